// Stand-in for the post-quantum object identifiers: SPHINCS-256, NewHope, XMSS and XMSS^MT.
package q5;

import Z4.m_2;

public final class e_2 {
  public static final m_2 d = new m_2("1.3.6.1.4.1.22554.2.1"), e = new m_2("1.3.6.1.4.1.22554.3.1"),
      f = new m_2("1.3.6.1.4.1.22554.2.2"), g = new m_2("1.3.6.1.4.1.22554.2.3");
}
