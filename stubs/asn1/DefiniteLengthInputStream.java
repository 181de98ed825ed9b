// Stand-in for the BER parser's definite-length content stream: exactly length bytes of the parent.
package asn1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

public class DefiniteLengthInputStream extends LimitedInputStream {
  private final int length;
  private int left;

  public DefiniteLengthInputStream(InputStream in, int length, int limit) {
    super(in, limit);
    if (length < 0) {
      throw new IllegalArgumentException("negative lengths not allowed");
    }
    this.length = left = length;
    if (length == 0) {
      setParentEofDetect();
    }
  }

  @Override
  public int read() throws IOException {
    if (left == 0) {
      return -1;
    }
    int x = in.read();
    if (x < 0) {
      throw truncated();
    }
    if (--left == 0) {
      setParentEofDetect();
    }
    return x;
  }

  public byte[] toByteArray() throws IOException {
    byte[] d = new byte[left];
    if (left > 0) {
      if (left >= limit) {
        throw new IOException("corrupted stream - out of bounds length found: " + left + " >= " + limit);
      }
      if ((left -= Streams.readFully(in, d)) != 0) {
        throw truncated();
      }
      setParentEofDetect();
    }
    return d;
  }

  private EOFException truncated() {
    return new EOFException("DEF length " + length + " object truncated by " + left);
  }
}
