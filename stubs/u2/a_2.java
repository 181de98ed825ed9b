// Stand-in for the usage counter factory.
package u2;

public final class a_2 {
  public static final a_2 b = new a_2();
  public final b_2 a = new b_2();
}
