// Stand-in for the consent SDK's loaded consent form.
package consentform;

import android.app.Activity;

import dismiss.FormDismissHandler;

public interface LoadedConsentForm {
  void show(Activity activity, FormDismissHandler dismissHandler);
}
