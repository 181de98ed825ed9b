// Stand-in for a metadata element of the document (type and content).
package p2;

public final class o_2 {
  public o_2(int type, String content) {}
}
