// Stand-in for a stream read from the file: its raw (still encoded) bytes are held in bytes.
package pdf;

public final class PRStream extends PdfStream {
  public long offset;
  public int length;

  PRStream(byte[] raw, long offset) {
    bytes = raw;
    this.offset = offset;
    length = raw.length;
  }
}
