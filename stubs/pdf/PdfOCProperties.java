// Stand-in for the optional-content (layers) properties dictionary.
package pdf;

public final class PdfOCProperties extends PdfDictionary {}
