// Stand-in for the document information dictionary.
package pdf;

public final class PdfInfo extends PdfDictionary {}
