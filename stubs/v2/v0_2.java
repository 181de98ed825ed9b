// Stand-in for the encryption settings.
package v2;

public final class v0_2 {
  public boolean q;
}
