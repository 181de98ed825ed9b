// Stand-in for a usage counter (counts nothing).
package u2;

public final class b_2 {
  public void a() {}
}
