// Stand-in for the SQLite support library's open helper factory.
package sqlite;

import config.HelperConfig;

public interface HelperFactory {
  OpenHelper create(HelperConfig config);
}
