// Stand-in for the random-access byte source over a file.
package pdf.io;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class RandomAccessSource extends RandomAccessFile {
  public RandomAccessSource(String filename) throws FileNotFoundException {
    super(filename, "r");
  }
}
