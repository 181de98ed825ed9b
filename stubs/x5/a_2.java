// Stand-in for the SPHINCS-256 private key: tree digest name j and key data k.
package x5;

public class a_2 extends l5.a_2 {
  public String j;
  public byte[] k;

  public a_2(String treeDigest, byte[] keyData) {
    j = treeDigest;
    k = keyData;
  }
}
