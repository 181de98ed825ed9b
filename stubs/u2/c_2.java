// Stand-in for the logger factory.
package u2;

public final class c_2 {
  public static f2.a_2 a() {
    return new f2.a_2();
  }
}
