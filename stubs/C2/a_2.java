// Stand-in for the document's annotation collector.
package C2;

import java.util.ArrayList;

public final class a_2 {
  public ArrayList b;

  public a_2(int id) {}
}
