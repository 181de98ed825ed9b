// Stand-in for the random-access byte source over a file.
package t2;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

public class i_2 extends RandomAccessFile {
  public i_2(String filename) throws FileNotFoundException {
    super(filename, "r");
  }
}
