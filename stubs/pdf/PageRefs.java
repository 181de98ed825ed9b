// Stand-in for the reader's page list: the reference of each page, in page order.
package pdf;

import java.util.ArrayList;
import java.util.List;

public final class PageRefs {
  public IntHashtable refsp;
  public int lastPageRead;
  public boolean keepPages;
  final List<PdfObject> pages = new ArrayList<>();

  public int size() {
    return pages.size();
  }

  public PdfObject getPageOrigRef(int pageNum) {
    return pages.get(pageNum - 1);
  }

  public void releasePage(int pageNum) {}
}
