// Stand-in for the consent SDK's emulator check: tells an emulator by its build properties.
package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

public final class zzcu {
  public static boolean zza(boolean unused) {
    return Build.FINGERPRINT.contains("generic") || Build.FINGERPRINT.contains("emulator")
        || Build.HARDWARE.contains("ranchu") || Build.HARDWARE.contains("goldfish") || Build.DEVICE.startsWith("generic");
  }
}
