// Stand-in for Kotlin's non-null parameter check.
package checks;

public final class ParameterChecks {
  public static void checkNotNull(Object value, String paramName) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
    }
  }
}
