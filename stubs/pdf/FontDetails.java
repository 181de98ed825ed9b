// Stand-in for the writer's font usage record.
package pdf;

public final class FontDetails {
  public PdfIndirectReference indirectReference;
  public BaseFont baseFont;
  public byte[] shortTag;
  public Object longTag, cjkTag, subset;
  public int fontType;
}
