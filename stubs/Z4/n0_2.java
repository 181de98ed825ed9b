// Stand-in for the BER parser's stream helper: the length limit of a content stream.
package Z4;

public final class n0_2 {
  public static int c(m0_2 in) {
    return in.limit;
  }
}
