// Stand-in for the SPHINCS-256 private key: tree digest name and key data.
package pqc;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class SPHINCSPrivateKeyParameters extends AsymmetricKeyParameter {
  public String treeDigest;
  public byte[] keyData;

  public SPHINCSPrivateKeyParameters(String treeDigest, byte[] keyData) {
    super(true);
    this.treeDigest = treeDigest;
    this.keyData = keyData;
  }
}
