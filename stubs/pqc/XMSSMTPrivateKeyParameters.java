// Stand-in for the XMSS^MT private key: hands on to BouncyCastle's key; keeps its tree digest and parameters.
package pqc;

import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.jcajce.util.MessageDigestUtils;

public class XMSSMTPrivateKeyParameters extends AsymmetricKeyParameter {
  public String treeDigest;
  public XMSSMTParameters params;
  private final org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters key;

  public XMSSMTPrivateKeyParameters(org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters key) {
    super(true);
    org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters keyParams = key.getParameters();
    params = new XMSSMTParameters(keyParams.getHeight(), keyParams.getLayers(), keyParams.getTreeDigestSize());
    treeDigest = MessageDigestUtils.getDigestName(keyParams.getTreeDigestOID());
    this.key = key;
  }

  // The index in ceil(height / 8) bytes, the four n-byte values and the serialized BDS state map.
  public byte[] getEncoded() throws IOException {
    return key.getEncoded();
  }
}
