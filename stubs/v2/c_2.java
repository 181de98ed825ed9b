// Stand-in for a font program that writes itself into the file.
package v2;

public class c_2 {
  public void o(b1_2 writer, E0_2 ref, Object[] params) {}
}
