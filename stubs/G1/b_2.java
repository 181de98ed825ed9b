// Stand-in for the byte-source factory: opens the named file.
package G1;

import java.io.IOException;

public final class b_2 {
  public boolean a;

  public t2.i_2 b(String filename) throws IOException {
    return new t2.i_2(filename);
  }
}
