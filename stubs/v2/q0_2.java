// Stand-in for the document model the writer is attached to.
package v2;

import com.lowagie.text.Rectangle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;
import java.util.TreeMap;

public final class q0_2 {
  public Rectangle j;
  public float k, l, m, n, v, x, J;
  public H0_2 o;
  public Object p, z;
  public p2.a_2 q;
  public b1_2 r;
  public HashMap s, t, F, G;
  public int w, B;
  public Stack y;
  public ArrayList A, K;
  public o0_2 C;
  public p0_2 D;
  public TreeMap E;
  public C2.a_2 H;
  public boolean I;

  public boolean d(p2.o_2 element) {
    return true;
  }
}
