// Stand-in for the writer's ISO-conformance check.
package v2;

public final class k1_2 {
  public static void g(b1_2 writer, int key, Object obj) {}
}
