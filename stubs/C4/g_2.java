// Stand-in for the serial descriptor: f is its kind, h an element name.
package C4;

public interface g_2 {
  Object f();

  String h(int index);
}
