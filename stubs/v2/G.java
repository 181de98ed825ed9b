// Stand-in for the writer's font usage record.
package v2;

public final class G {
  public E0_2 a;
  public c_2 c;
  public byte[] f;
  public Object g, h, k;
  public int i;
}
