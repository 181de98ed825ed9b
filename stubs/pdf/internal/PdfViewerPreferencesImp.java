// Stand-in for the viewer preferences.
package pdf.internal;

public final class PdfViewerPreferencesImp {}
