// Stand-in for the SPHINCS-256 private key: tree digest name and key data.
package pqc;

public class SPHINCSPrivateKeyParameters extends l5.a_2 {
  public String treeDigest;
  public byte[] keyData;

  public SPHINCSPrivateKeyParameters(String treeDigest, byte[] keyData) {
    this.treeDigest = treeDigest;
    this.keyData = keyData;
  }
}
