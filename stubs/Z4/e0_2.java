// Stand-in for the DER factory: the empty DER SEQUENCE.
package Z4;

public final class e0_2 {
  public static final V_2 a = new V_2(new e_2(), 1);
}
