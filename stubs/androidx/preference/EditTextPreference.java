// Stand-in for the preference library's EditTextPreference.
package androidx.preference;

import android.content.Context;

public class EditTextPreference extends Preference {
  public EditTextPreference(Context context) {
    super(context);
  }
}
