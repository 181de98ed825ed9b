// Stand-in for the XMP metadata factory; hands parsing and serialising on to xmpcore.
package G2;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMetaFactory;
import com.adobe.internal.xmp.options.SerializeOptions;

import java.io.IOException;
import java.io.OutputStream;

public final class c_2 {
  public static H2.g_2 a(byte[] buffer) throws b_2 {
    try {
      return new H2.g_2(XMPMetaFactory.parseFromBuffer(buffer));
    } catch (XMPException e) {
      throw new b_2(e);
    }
  }

  public static void b(H2.g_2 meta, OutputStream out, J2.d_2 options) throws b_2, IOException {
    try {
      XMPMetaFactory.serialize(meta.a, out, new SerializeOptions().setPadding(options.b));
    } catch (XMPException e) {
      throw new b_2(e);
    }
  }
}
