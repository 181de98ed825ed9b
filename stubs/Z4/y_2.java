// Stand-in for the BER factory: the empty BER SEQUENCE.
package Z4;

public final class y_2 {
  public static final C_2 a = new C_2(new e_2());
}
