// Stand-in for the document exception (unchecked).
package p2;

public final class f_2 extends RuntimeException {
  public f_2(String message) {
    super(message);
  }
}
