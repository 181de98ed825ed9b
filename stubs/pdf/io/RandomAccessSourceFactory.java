// Stand-in for the byte-source factory: opens the named file.
package pdf.io;

import java.io.IOException;

public final class RandomAccessSourceFactory {
  public boolean forceRead;

  public RandomAccessSource createBestSource(String filename) throws IOException {
    return new RandomAccessSource(filename);
  }
}
