// Stand-in for the app's handler of a dismissed consent form.
package dismiss;

import app.consent.ConsentFlow;

public final class FormDismissHandler {
  public final ConsentFlow flow;
  public final int tag;

  public FormDismissHandler(ConsentFlow flow, int tag) {
    this.flow = flow;
    this.tag = tag;
  }
}
