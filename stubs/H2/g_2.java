// Stand-in for the XMP metadata object; hands on to xmpcore's XMPMeta.
package H2;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.XMPMeta;

public final class g_2 {
  public final XMPMeta a;

  public g_2(XMPMeta meta) {
    a = meta;
  }

  public void b(String schemaNs, String property, Object value) throws G2.b_2 {
    try {
      a.setProperty(schemaNs, property, value);
    } catch (XMPException e) {
      throw new G2.b_2(e);
    }
  }
}
