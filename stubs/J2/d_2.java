// Stand-in for the XMP serialising options.
package J2;

public final class d_2 {
  public int b;
}
