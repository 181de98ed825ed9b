// Stand-in for the SQLite support library's open helper.
package sqlite;

public interface OpenHelper {}
