// Stand-in for the compiler's synthesized string concatenation.
package i0;

public final class a_2 {
  public static String h(int value, String prefix, String suffix) {
    return prefix + value + suffix;
  }
}
