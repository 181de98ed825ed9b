// Stand-in for a stream read from the file: its raw (still encoded) bytes are held in j.
package v2;

public final class V_2 extends c1_2 {
  public long r;
  public int s;

  V_2(byte[] raw, long offset) {
    j = raw;
    r = offset;
    s = raw.length;
  }
}
