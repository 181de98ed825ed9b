// Stand-in for the library version: the project's own producer text.
package p2;

public final class w_2 {
  private static final w_2 INSTANCE = new w_2();
  public final String a = "app PDF compressor 1.0";

  public static w_2 b() {
    return INSTANCE;
  }
}
