// Stand-in for the filter handler that records the name of a filter it leaves undecoded.
package E2;

import v2.E_2;
import v2.H0_2;
import v2.L0_2;
import v2.m0_2;

public final class b_2 implements E_2.H {
  public H0_2 a;

  @Override
  public byte[] d(byte[] bytes, H0_2 filter, L0_2 parms, m0_2 stream) {
    a = filter;
    return bytes;
  }
}
