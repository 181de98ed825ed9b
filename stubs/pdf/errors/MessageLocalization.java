// Stand-in for the message composer: the key as text, with its arguments in place of 1, 2, ...
package pdf.errors;

public final class MessageLocalization {
  public static String getComposedMessage(int p1, String key) {
    return getComposedMessage(key, p1);
  }

  public static String getComposedMessage(String key, Object... args) {
    String s = key.replace('.', ' ');
    for (int k = 0; k < args.length; k++) {
      s = s.replace(String.valueOf(k + 1), String.valueOf(args[k]));
    }
    return s.trim();
  }
}
