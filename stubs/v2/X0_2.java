// Stand-in for the PDF reader: parses the file with OpenPDF into the v2 object model.
package v2;

import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfBoolean;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfIndirectReference;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfNumber;
import com.lowagie.text.pdf.PdfObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfString;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

public final class X0_2 {
  public static f2.a_2 y = u2.c_2.a();
  public static u2.b_2 C = u2.a_2.b.a;
  private static final H0_2 ROOT = new H0_2("Root"), PARMS = new H0_2("DecodeParms"),
      DP = new H0_2("DP");
  public Tokens a;
  public ArrayList<L0_2> d;
  public m0_2 f;
  public m0_2 g;
  public W0_2 h;
  public boolean i, j, k, n;
  public char l;
  public ArrayList o;
  public int u_3, x;
  public Object w;

  public static final class Tokens {
    public m1_2 b;
  }

  public static Tokens f(t2.i_2 source) {
    Tokens t = new Tokens();
    t.b = new m1_2(source);
    return t;
  }

  public void t() throws IOException {
    t2.i_2 source = a.b.source;
    byte[] bytes = new byte[(int) source.length()];
    source.seek(0);
    source.readFully(bytes);
    PdfReader r = new PdfReader(bytes);
    l = r.getPdfVersion();
    i = r.isEncrypted();
    n = r.isOwnerPasswordUsed();
    d = new ArrayList<>();
    for (int k = 0; k < r.getXrefSize(); k++) {
      d.add(convert(r.getPdfObject(k)));
    }
    f = (m0_2) convert(r.getTrailer());
    g = (m0_2) i(f.s(ROOT));
    h = new W0_2();
    for (int k = 1; k <= r.getNumberOfPages(); k++) {
      h.pages.add(convert(r.getPageOrigRef(k)));
    }
    r.close();
  }

  private L0_2 convert(PdfObject o) throws IOException {
    if (o == null) {
      return null;
    }
    switch (o.type()) {
      case PdfObject.BOOLEAN:
        return ((PdfBoolean) o).booleanValue() ? e0_2.m : new e0_2(false);
      case PdfObject.NUMBER:
        return new J0_2(((PdfNumber) o).doubleValue());
      case PdfObject.STRING:
        return new d1_2(((PdfString) o).getBytes());
      case PdfObject.NAME:
        return new H0_2(PdfName.decodeName(o.toString()));
      case PdfObject.ARRAY:
        c0_2 array = new c0_2();
        for (PdfObject e : ((PdfArray) o).getElements()) {
          array.s(convert(e));
        }
        return array;
      case PdfObject.DICTIONARY:
      case PdfObject.STREAM:
        PdfDictionary dict = (PdfDictionary) o;
        m0_2 m = o.isStream()
            ? new V_2(PdfReader.getStreamBytesRaw((PRStream) o), ((PRStream) o).getOffset())
            : new m0_2();
        for (PdfName key : dict.getKeys()) {
          m.A((H0_2) convert(key), convert(dict.get(key)));
        }
        return m;
      case PdfObject.INDIRECT:
        PdfIndirectReference ref = (PdfIndirectReference) o;
        return new U(this, ref.getNumber(), ref.getGeneration());
      default:
        return L0_2.NULL;
    }
  }

  public L0_2 h(int idx) {
    return idx >= 0 && idx < d.size() ? d.get(idx) : null;
  }

  public int y() {
    boolean[] used = new boolean[d.size()];
    Deque<L0_2> todo = new ArrayDeque<>();
    todo.push(f);
    while (!todo.isEmpty()) {
      L0_2 o = todo.pop();
      if (o instanceof U) {
        int number = ((U) o).l;
        if (number < used.length && !used[number] && d.get(number) != null) {
          used[number] = true;
          todo.push(d.get(number));
        }
      } else if (o instanceof m0_2) {
        ((m0_2) o).l.values().forEach(todo::push);
      } else if (o instanceof c0_2) {
        ((c0_2) o).l.forEach(todo::push);
      }
    }
    int removed = 0;
    for (int k = 0; k < used.length; k++) {
      if (!used[k] && d.get(k) != null) {
        d.set(k, null);
        removed++;
      }
    }
    return removed;
  }

  public static byte[] m(V_2 stream) {
    return stream.j;
  }

  public static byte[] l(V_2 stream) throws IOException {
    return b(m(stream), stream, E_2.a);
  }

  public static byte[] b(byte[] bytes, m0_2 stream, Map<?, ?> handlers) throws IOException {
    List<L0_2> filters = list(stream.y(H0_2.h1));
    L0_2 parms = stream.y(PARMS);
    List<L0_2> params = list(parms != null ? parms : stream.y(DP));
    for (int k = 0; k < filters.size(); k++) {
      L0_2 name = i(filters.get(k));
      E_2.H handler = (E_2.H) handlers.get(name);
      if (handler == null) {
        throw new s2.b_2(1, null, r2.a_2.b("the.filter.1.is.not.supported", name));
      }
      bytes = handler.d(bytes, (H0_2) name, k < params.size() ? i(params.get(k)) : null, stream);
    }
    return bytes;
  }

  private static List<L0_2> list(L0_2 o) {
    return o == null ? List.of() : o instanceof c0_2 ? ((c0_2) o).l : List.of(o);
  }

  public static L0_2 i(L0_2 o) {
    return o instanceof E0_2 ? ((E0_2) o).g() : o;
  }

  public static L0_2 j(L0_2 o, L0_2 parent) {
    return i(o);
  }

  public static L0_2 k(L0_2 o) {
    return i(o);
  }

  public static L0_2 o(L0_2 o) {
    L0_2 target = i(o);
    if (target != null && o instanceof U) {
      ((U) o).reader.d.set(((U) o).l, null);
    }
    return target;
  }
}
