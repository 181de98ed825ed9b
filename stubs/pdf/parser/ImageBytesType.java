// Stand-in for the kinds of bytes an image decoder holds.
package pdf.parser;

public enum ImageBytesType {
  JBIG2, JPG, JP2, CCITT, PNG
}
