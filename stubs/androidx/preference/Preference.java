// Stand-in for the preference library's Preference: only its context.
package androidx.preference;

import android.content.Context;

public class Preference {
  public final Context mContext;

  public Preference(Context context) {
    this.mContext = context;
  }
}
