// Stand-in for the BER parser's length-limited content stream; can switch the parent's end-of-contents check back on.
package asn1;

import java.io.InputStream;

public abstract class LimitedInputStream extends InputStream {
  protected final InputStream in;
  final int limit;

  LimitedInputStream(InputStream in, int limit) {
    this.in = in;
    this.limit = limit;
  }

  void setParentEofDetect() {
    if (in instanceof IndefiniteLengthInputStream) {
      ((IndefiniteLengthInputStream) in).eofOn00 = true;
      ((IndefiniteLengthInputStream) in).checkForEof();
    }
  }
}
