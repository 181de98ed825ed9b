// Stand-in for the encryption settings.
package pdf;

public final class PdfEncryption {
  public boolean encryptMetadata;
}
