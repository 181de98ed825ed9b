// Stand-in for the LIST structure kind.
package C4;

public final class l_2 {
  public static final l_2 c = new l_2();
}
