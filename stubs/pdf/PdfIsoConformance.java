// Stand-in for the writer's ISO-conformance check.
package pdf;

public final class PdfIsoConformance {
  public static void checkPdfIsoConformance(PdfStamperImp writer, int key, Object obj) {}
}
