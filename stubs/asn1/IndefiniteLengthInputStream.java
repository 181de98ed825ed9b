// Stand-in for the BER parser's indefinite-length content stream: reads the parent up to the 00 00 end of contents.
package asn1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class IndefiniteLengthInputStream extends LimitedInputStream {
  public boolean eofOn00 = true;
  private int b1, b2;
  private boolean end;

  public IndefiniteLengthInputStream(InputStream in, int limit) throws IOException {
    super(in, limit);
    b1 = in.read();
    b2 = in.read();
    if (b2 < 0) {
      throw new EOFException();
    }
    checkForEof();
  }

  public boolean checkForEof() {
    if (!end && eofOn00 && b1 == 0 && b2 == 0) {
      end = true;
      setParentEofDetect();
    }
    return end;
  }

  @Override
  public int read() throws IOException {
    if (checkForEof()) {
      return -1;
    }
    int x = in.read();
    if (x < 0) {
      throw new EOFException();
    }
    int r = b1;
    b1 = b2;
    b2 = x;
    return r;
  }
}
