// Stand-in for the post-quantum algorithm lookups: qTESLA categories and tree digest names to algorithm identifiers.
package pqc;

import Z4.m_2;

import f5.a_2;

import java.util.Map;

public final class Utils {
  private static final String P = "1.3.6.1.4.1.22554.2.4.", N = "2.16.840.1.101.3.4.2.";
  private static final Map<Object, String> QTESLA = Map.of(5, P + 11, 6, P + 12),
      SPHINCS = Map.of("SHA3-256", N + 8, "SHA-512/256", N + 6),
      XMSS = Map.of("SHA-256", N + 1, "SHA-512", N + 3, "SHAKE128", N + 11, "SHAKE256", N + 12);

  public static a_2 qTeslaLookupAlgID(int category) {
    return find(QTESLA, category, "unknown security category: ");
  }

  public static a_2 sphincs256LookupTreeAlgID(String treeDigest) {
    return find(SPHINCS, treeDigest, "unknown tree digest: ");
  }

  public static a_2 xmssLookupTreeAlgID(String treeDigest) {
    return find(XMSS, treeDigest, "unknown tree digest: ");
  }

  private static a_2 find(Map<Object, String> table, Object key, String error) {
    String oid = table.get(key);
    if (oid == null) {
      throw new IllegalArgumentException(error + key);
    }
    return new a_2(new m_2(oid));
  }
}
