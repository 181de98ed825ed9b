// Stand-in for the library version: the project's own producer text.
package pdf.text;

public final class Version {
  private static final Version INSTANCE = new Version();
  public final String version = "app PDF compressor 1.0";

  public static Version getInstance() {
    return INSTANCE;
  }
}
