// Stand-in for a metadata element of the document (type and content).
package pdf.text;

public final class Meta {
  public Meta(int type, String content) {}
}
