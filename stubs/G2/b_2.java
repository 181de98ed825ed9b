// Stand-in for the XMP exception.
package G2;

public final class b_2 extends Exception {
  public b_2(Throwable cause) {
    super(cause);
  }
}
