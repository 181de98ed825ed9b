// Stand-in for the consent SDK's component: hands out the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {
  public static zza zza(Context context) {
    return new zza();
  }

  public zzbo zzc() {
    return new zzbo();
  }
}
