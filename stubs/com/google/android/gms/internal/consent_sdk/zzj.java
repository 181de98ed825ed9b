// Stand-in for the consent SDK's consent information: a status and whether a form is available.
package com.google.android.gms.internal.consent_sdk;

public final class zzj {
  private final int consentStatus;
  private final boolean formAvailable;

  public zzj(int consentStatus, boolean formAvailable) {
    this.consentStatus = consentStatus;
    this.formAvailable = formAvailable;
  }

  public int getConsentStatus() {
    return consentStatus;
  }

  public boolean isConsentFormAvailable() {
    return formAvailable;
  }
}
