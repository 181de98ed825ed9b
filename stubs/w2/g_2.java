// Stand-in for a TIFF directory entry: tag, field type, count, value bytes and out-of-line offset.
package w2;

public final class g_2 {
  public int a, b, c, e;
  public byte[] d;

  public g_2(int tag, int fieldType, int count, boolean unused) {
    a = tag;
    b = fieldType;
    c = count;
  }

  public g_2(int tag, int value, int kind) {
    this(tag, kind == 4 ? 3 : 4, 1, false);
    d = new byte[kind == 4 ? 2 : 4];
    for (int k = 0; k < d.length; k++) {
      d[k] = (byte) (value >> (8 * (d.length - 1 - k)));
    }
  }

  public g_2(int tag, int[] fraction) {
    this(tag, 5, 1, false);
    d = new byte[8];
    for (int k = 0; k < 8; k++) {
      d[k] = (byte) (fraction[k / 4] >> (24 - 8 * (k % 4)));
    }
  }
}
