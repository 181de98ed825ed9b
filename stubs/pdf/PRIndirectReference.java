// Stand-in for a reference read from the file: it resolves through its reader.
package pdf;

public final class PRIndirectReference extends PdfIndirectReference {
  final PdfReader reader;

  PRIndirectReference(PdfReader reader, int number, int generation) {
    super(number, generation);
    this.reader = reader;
  }

  @Override
  PdfObject resolve() {
    return reader.getPdfObject(number);
  }
}
