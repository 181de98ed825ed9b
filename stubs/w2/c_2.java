// Stand-in for the LZW string table: codes hashed by (prefix, byte) into 9973 slots.
package w2;

import java.util.Arrays;

public final class c_2 {
  public byte[] a;
  public short[] b, c;
  public int[] e;
  private int next;

  public int a(short prefix, byte last) {
    if (next >= 4096) {
      return 0xFFFF;
    }
    int hash = (((short) (last << 8) ^ prefix) & 0xffff) % 9973;
    while (c[hash] != -1) {
      hash = (hash + 2039) % 9973;
    }
    c[hash] = (short) next;
    a[next] = last;
    b[next] = prefix;
    e[next] = prefix == -1 ? 1 : e[prefix] + 1;
    return next++;
  }

  public void b(int codeSize) {
    next = 0;
    Arrays.fill(c, (short) -1);
    for (int k = 0; k < (1 << codeSize) + 2; k++) {
      a((short) -1, (byte) k);
    }
  }
}
