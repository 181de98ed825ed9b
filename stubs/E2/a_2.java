// Stand-in for the kinds of bytes an image decoder holds.
package E2;

public enum a_2 {
  JBIG2, JPG, JP2, CCITT, PNG
}
