// Stand-in for the int-to-int hash table.
package v2;

public final class L_2 {
  public K_2[] j = new K_2[0];
  public int k;
}
