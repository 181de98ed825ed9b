// Stand-in for the SQLite support library's open helper configuration.
package config;

public final class HelperConfig {
  public final Object context;
  public final Object name;
  public final Object callback;
  public final boolean useNoBackupDirectory;

  public HelperConfig(Object context, Object name, Object callback, boolean useNoBackupDirectory) {
    this.context = context;
    this.name = name;
    this.callback = callback;
    this.useNoBackupDirectory = useNoBackupDirectory;
  }
}
