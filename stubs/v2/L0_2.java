// Stand-in for the PDF object base class: type tests, reference resolution and PDF syntax output.
package v2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class L0_2 {
  static final L0_2 NULL = new L0_2() {};

  public boolean o() {
    return this instanceof c1_2;
  }

  public boolean k() {
    return this instanceof m0_2;
  }

  public boolean l() {
    return this instanceof E0_2;
  }

  public boolean p() {
    return this instanceof d1_2;
  }

  void out(OutputStream o) throws IOException {
    text(o, "null");
  }

  static void text(OutputStream o, String s) throws IOException {
    o.write(s.getBytes(StandardCharsets.ISO_8859_1));
  }

  static <T> T as(L0_2 o, Class<T> type) {
    o = X0_2.i(o);
    return type.isInstance(o) ? type.cast(o) : null;
  }

  @Override
  public String toString() {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    try {
      out(b);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return b.toString(StandardCharsets.ISO_8859_1);
  }
}
