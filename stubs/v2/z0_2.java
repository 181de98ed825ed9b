// Stand-in for the form XObject stream.
package v2;

public final class z0_2 extends c1_2 {
  public static final J0_2 q = new J0_2(1);
  public static final c0_2 r = new c0_2();

  static {
    for (int v : new int[] {1, 0, 0, 1, 0, 0}) {
      r.s(new J0_2(v));
    }
  }

  public void C(int compressionLevel) {}
}
