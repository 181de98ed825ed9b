// Stand-in for the profile installer's diagnostics callback.
package installer;

public interface DiagnosticsListener {
  void logDiagnostic();

  void logResult(int code, Object data);
}
