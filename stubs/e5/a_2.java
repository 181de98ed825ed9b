// Stand-in for the PKCS object identifiers: the HSS/LMS hash-based signature algorithm.
package e5;

import Z4.m_2;

public final class a_2 {
  public static final m_2 a = new m_2("1.2.840.113549.1.9.16.3.17");
}
