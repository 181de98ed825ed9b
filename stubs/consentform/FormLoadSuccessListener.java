// Stand-in for the consent SDK's listener of a successfully loaded consent form.
package consentform;

public interface FormLoadSuccessListener {
  void onConsentFormLoadSuccess(LoadedConsentForm form);
}
