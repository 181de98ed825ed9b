// Stand-in for the TIFF writer: the image file directory and big-endian number output.
package pdf.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.util.TreeMap;

public final class TiffWriter {
  public TreeMap ifd;

  public void addField(FieldBase field) {
    ifd.put(field.tag, field);
  }

  public static void writeLong(int v, OutputStream s) throws IOException {
    writeShort(v >>> 16, s);
    writeShort(v, s);
  }

  public static void writeShort(int v, OutputStream s) throws IOException {
    s.write(v >>> 8);
    s.write(v);
  }
}
