// Stand-in for the compiler's synthesized string concatenation.
package synthetic;

public final class StringConcat {
  public static String concat(int value, String prefix, String suffix) {
    return prefix + value + suffix;
  }
}
