// Stand-in for the preference library's summary provider.
package summary;

import androidx.preference.Preference;

public interface SummarySource {
  CharSequence getSummary(Preference preference);
}
