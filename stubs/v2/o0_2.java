// Stand-in for the document's two-value indentation record.
package v2;

public final class o0_2 {
  public float a, b;
}
