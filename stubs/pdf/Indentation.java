// Stand-in for the document's two-value indentation record.
package pdf;

public final class Indentation {
  public float first, second;
}
