// Stand-in for the form template.
package v2;

import com.lowagie.text.Rectangle;

import java.io.ByteArrayOutputStream;

public class g1_2 {
  public Resources w;
  public int u;
  public Rectangle x;
  public c0_2 y;
  public Content j;

  public static final class Resources {
    public m0_2 b() {
      return new m0_2();
    }
  }

  public static final class Content extends ByteArrayOutputStream {
    public byte[] B() {
      return toByteArray();
    }
  }

  public E0_2 e0() {
    return null;
  }

  public void J() {}
}
