// Stand-in for the ICC profile parser.
package pdf;

public final class ICC_Profile {
  public static void getInstance(byte[] data) {}
}
