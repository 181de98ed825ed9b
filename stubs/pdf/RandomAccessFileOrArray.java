// Stand-in for the reader's random-access input: closing it closes the byte source.
package pdf;

import java.io.IOException;

import pdf.io.RandomAccessSource;

public final class RandomAccessFileOrArray {
  final RandomAccessSource source;

  RandomAccessFileOrArray(RandomAccessSource source) {
    this.source = source;
  }

  public void close() throws IOException {
    source.close();
  }
}
