// Stand-in for the ASN.1 parse exception.
package asn1;

import java.io.IOException;

public class ASN1Exception extends IOException {
  public ASN1Exception(String message) {
    super(message);
  }

  public ASN1Exception(int variant, Throwable cause, String message) {
    super(message, cause);
  }
}
