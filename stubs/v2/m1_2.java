// Stand-in for the reader's random-access input: closing it closes the byte source.
package v2;

import java.io.IOException;

public final class m1_2 {
  final t2.i_2 source;

  m1_2(t2.i_2 source) {
    this.source = source;
  }

  public void close() throws IOException {
    source.close();
  }
}
