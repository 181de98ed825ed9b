// Stand-in for the XMSS byte and serialization helpers; hands on to BouncyCastle's XMSSUtil.
package m1;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;

public final class c_2 {
  public static long b(int size, byte[] in) {
    return XMSSUtil.bytesToXBigEndian(in, 0, size);
  }

  public static boolean p(int height, long index) {
    return XMSSUtil.isIndexValid(height, index);
  }

  public static byte[] l(int offset, byte[] src, int length) {
    return XMSSUtil.extractBytesAtOffset(src, offset, length);
  }

  // Reads exactly one object of the given class; anything else is an IOException.
  public static Object i(byte[] data, Class<?> type) throws IOException, ClassNotFoundException {
    // The class is resolved through the given type itself, so it matches under any class loader.
    ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
      @Override
      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException {
        if (!desc.getName().equals(type.getName())) {
          throw new InvalidClassException(desc.getName(), "unexpected class in the state");
        }
        return type;
      }
    };
    Object state = in.readObject();
    if (in.available() != 0) {
      throw new IOException("unexpected data found at end of ObjectInputStream");
    }
    return state;
  }
}
