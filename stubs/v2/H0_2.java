// Stand-in for the PDF name, compared by its text, and the names the PDF code uses.
package v2;

import com.lowagie.text.pdf.PdfName;

import java.io.IOException;
import java.io.OutputStream;

public final class H0_2 extends L0_2 {
  public static final H0_2 o = n("AcroForm"), y = n("Annots"), C = n("AS"), I = n("BaseFont"),
      J = n("BBox"), L = n("BitsPerComponent"), i0 = n("ColorSpace"), s0 = n("CreationDate"),
      v0 = n("Crypt"), w0 = n("D"), x0 = n("DA"), y0 = n("DCTDecode"), z0 = n("Decode"),
      E0 = n("DestOutputProfile"), F0 = n("Dests"), H0 = n("DeviceRGB"), I0 = n("DeviceCMYK"),
      M0 = n("Div"), O0 = n("DR"), T0 = n("EmbeddedFiles"), V0 = n("Encoding"), d1 = n("Export"),
      h1 = n("Filter"), n1 = n("Font"), u1 = n("Form"), v1 = n("FormType"), G1 = n("Height"),
      H1 = n("Helv"), I1 = n("Helvetica"), N1 = n("ICCBased"), Q1 = n("Image"), U1 = n("Info"),
      Y1 = n("JavaScript"), Z1 = n("JBIG2Decode"), b2 = n("JPXDecode"), f2 = n("Kids"),
      m2 = n("Length"), o2 = n("Limits"), r2_2 = n("ListMode"), s2 = n("Locked"), u2 = n("Matrix"),
      w2 = n("Marked"), x2 = n("MarkInfo"), C2 = n("Metadata"), D2 = n("ModDate"), E2 = n("N"),
      F2 = n("Name"), G2 = n("Names"), N2 = n("OCGs"), O2 = n("OCProperties"), Q2 = n("OFF"),
      R2 = n("Order"), T2 = n("OutputIntents"), e3 = n("Print"), g3 = n("Producer"),
      m3 = n("RBGroups"), r3 = n("Resources"), T3 = n("StructTreeRoot"), X3 = n("Subtype"),
      w4 = n("Type"), y4 = n("Type1"), E4 = n("Version"), F4 = n("View"), G4 = n("VisiblePages"),
      K4 = n("Widget"), L4 = n("Width"), N4 = n("WinAnsiEncoding"), R4 = n("XML"),
      S4 = n("XObject"), W4 = n("ZaDb"), X4 = n("ZapfDingbats"), Y4 = n("Zoom");

  final String v;

  public H0_2(String name) {
    v = new PdfName(name, false).toString();
  }

  private static H0_2 n(String name) {
    return new H0_2(name);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof H0_2 && ((H0_2) other).v.equals(v);
  }

  @Override
  public int hashCode() {
    return v.hashCode();
  }

  @Override
  void out(OutputStream out) throws IOException {
    text(out, v);
  }
}
