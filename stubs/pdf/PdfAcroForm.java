// Stand-in for the AcroForm builder.
package pdf;

public final class PdfAcroForm {}
