// Stand-in for the document's annotation collector.
package pdf.internal;

import java.util.ArrayList;

public final class PdfAnnotationsImp {
  public ArrayList annotations;

  public PdfAnnotationsImp(int id) {}
}
