// Stand-in for the unchecked wrapper of a checked exception.
package p2;

public final class h extends RuntimeException {
  public h(Exception cause) {
    super(cause);
  }
}
