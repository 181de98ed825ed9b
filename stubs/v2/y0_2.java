// Stand-in for the form field helper that merges resource dictionaries.
package v2;

public final class y0_2 {
  public static void C(m0_2 result, m0_2 source, b1_2 writer) {
    source.l.forEach(result.l::putIfAbsent);
  }
}
