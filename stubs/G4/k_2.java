// Stand-in for the JSON path tombstone: marks a token that prints nothing.
package G4;

public final class k_2 {
  public static final k_2 a = new k_2();
}
