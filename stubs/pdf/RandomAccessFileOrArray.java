// Stand-in for the reader's random-access input: closing it closes the byte source.
package pdf;

import java.io.IOException;

public final class RandomAccessFileOrArray {
  final t2.i_2 source;

  RandomAccessFileOrArray(t2.i_2 source) {
    this.source = source;
  }

  public void close() throws IOException {
    source.close();
  }
}
