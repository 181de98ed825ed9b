// Stand-in for the XMSS private key: hands on to BouncyCastle's key; keeps its tree digest and parameters.
package pqc;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.jcajce.util.MessageDigestUtils;

public class XMSSPrivateKeyParameters extends AsymmetricKeyParameter {
  public String treeDigest;
  public XMSSParameters params;
  private final org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters key;

  public XMSSPrivateKeyParameters(org.bouncycastle.pqc.crypto.xmss.XMSSPrivateKeyParameters key) {
    super(true);
    org.bouncycastle.pqc.crypto.xmss.XMSSParameters keyParams = key.getParameters();
    params = new XMSSParameters(keyParams.getHeight(), keyParams.getTreeDigestSize());
    treeDigest = MessageDigestUtils.getDigestName(keyParams.getTreeDigestOID());
    this.key = key;
  }

  // The index, the four n-byte values and the serialized BDS state.
  public byte[] getEncoded() throws IOException {
    return key.getEncoded();
  }
}
