// Stand-in for the HSS private key: level count j, the LMS keys l (top first) and its encoding.
package r5;

import java.util.List;

public class b_2 extends l5.a_2 {
  public int j;
  public List<h> l;
  private final byte[] encoded;

  public b_2(int levels, List<h> keys, byte[] encoded) {
    j = levels;
    l = keys;
    this.encoded = encoded;
  }

  public byte[] getEncoded() {
    return encoded;
  }
}
