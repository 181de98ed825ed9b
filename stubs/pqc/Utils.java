// Stand-in for the post-quantum algorithm lookups: qTESLA categories and tree digest names to algorithm identifiers.
package pqc;

import static org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha256;
import static org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha3_256;
import static org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512;
import static org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_sha512_256;
import static org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake128;
import static org.bouncycastle.asn1.nist.NISTObjectIdentifiers.id_shake256;
import static org.bouncycastle.pqc.asn1.PQCObjectIdentifiers.qTESLA_p_I;
import static org.bouncycastle.pqc.asn1.PQCObjectIdentifiers.qTESLA_p_III;

import java.util.Map;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class Utils {
  // qTESLA security categories 5 and 6 are PROVABLY_SECURE_I and PROVABLY_SECURE_III.
  private static final Map<Object, ASN1ObjectIdentifier> QTESLA = Map.of(5, qTESLA_p_I, 6, qTESLA_p_III),
      SPHINCS = Map.of("SHA3-256", id_sha3_256, "SHA-512/256", id_sha512_256),
      XMSS = Map.of("SHA-256", id_sha256, "SHA-512", id_sha512, "SHAKE128", id_shake128, "SHAKE256", id_shake256);

  public static AlgorithmIdentifier qTeslaLookupAlgID(int securityCategory) {
    return find(QTESLA, securityCategory, "unknown security category: ");
  }

  public static AlgorithmIdentifier sphincs256LookupTreeAlgID(String treeDigest) {
    return find(SPHINCS, treeDigest, "unknown tree digest: ");
  }

  public static AlgorithmIdentifier xmssLookupTreeAlgID(String treeDigest) {
    return find(XMSS, treeDigest, "unknown tree digest: ");
  }

  private static AlgorithmIdentifier find(Map<Object, ASN1ObjectIdentifier> table, Object key, String error) {
    ASN1ObjectIdentifier oid = table.get(key);
    if (oid == null) {
      throw new IllegalArgumentException(error + key);
    }
    return new AlgorithmIdentifier(oid);
  }
}
