// Stand-in for the ICC profile parser.
package v2;

public final class J_2 {
  public static void b(byte[] data) {}
}
