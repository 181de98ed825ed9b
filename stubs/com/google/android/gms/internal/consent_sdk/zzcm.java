// Stand-in for the consent SDK's hashed device id: MD5 of ANDROID_ID ("emulator" on an emulator).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class zzcm {
  public static String zza(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (id == null || zzcu.zza(true)) {
      id = "emulator";
    }
    try {
      return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(id.getBytes())));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
