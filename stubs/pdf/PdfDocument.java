// Stand-in for the document model the writer is attached to.
package pdf;

import com.lowagie.text.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.TreeMap;

public final class PdfDocument {
  public Rectangle pageSize;
  public float marginLeft, marginRight, marginTop, marginBottom, leading, currentHeight, imageEnd;
  public PdfName role;
  public Object accessibleAttributes, line;
  public p2.a_2 id;
  public PdfStamperImp writer;
  public HashMap structElements, structParentIndices, documentLevelJS, documentFileAttachment;
  public int alignment, lastElementType;
  public Stack leadingStack;
  public ArrayList lines, floatingElements;
  public Indentation indentation;
  public PdfInfo info;
  public TreeMap localDestinations;
  public C2.a_2 annotationsImp;
  public boolean pageEmpty;

  public boolean add(p2.o_2 element) {
    return true;
  }
}
