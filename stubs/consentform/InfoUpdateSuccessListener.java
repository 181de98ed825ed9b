// Stand-in for the consent SDK's listener of a successful consent information update.
package consentform;

public interface InfoUpdateSuccessListener {
  void onConsentInfoUpdateSuccess();
}
