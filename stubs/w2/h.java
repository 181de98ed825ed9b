// Stand-in for the TIFF writer: the image file directory and big-endian number output.
package w2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.TreeMap;

public final class h {
  public TreeMap a;

  public void a(g_2 field) {
    a.put(field.a, field);
  }

  public static void b(int v, OutputStream s) throws IOException {
    c(v >>> 16, s);
    c(v, s);
  }

  public static void c(int v, OutputStream s) throws IOException {
    s.write(v >>> 8);
    s.write(v);
  }
}
