// Stand-in for the HTTP protocol enum.
package J4;

public enum E_2 {
  HTTP_1_0, HTTP_1_1
}
