// Stand-in for the BER parser's stream helper: the length limit of a content stream.
package asn1;

public final class StreamUtil {
  public static int findLimit(LimitedInputStream in) {
    return in.limit;
  }
}
