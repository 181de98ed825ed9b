// Stand-in for the consent SDK's form loader: the loaded form shows as a plain dialog.
package com.google.android.gms.internal.consent_sdk;

import android.app.Dialog;

import consentform.FormLoadSuccessListener;

import formerrors.FormErrorHandler;

public final class zzbo {
  public void zzb(FormLoadSuccessListener success, FormErrorHandler failure) {
    success.onConsentFormLoadSuccess((activity, dismissHandler) -> new Dialog(activity).show());
  }
}
