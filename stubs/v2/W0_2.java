// Stand-in for the reader's page list: the reference of each page, in page order.
package v2;

import java.util.ArrayList;
import java.util.List;

public final class W0_2 {
  public L_2 c;
  public int d;
  public boolean f;
  final List<L0_2> pages = new ArrayList<>();

  public int e() {
    return pages.size();
  }

  public L0_2 a(int pageNum) {
    return pages.get(pageNum - 1);
  }

  public void d(int pageNum) {}
}
