// Stand-in for the SQLite support library's open helper callback: the schema and its version.
package schema;

import android.database.sqlite.SQLiteDatabase;

public abstract class SchemaCallback {
  public final int version;

  protected SchemaCallback(int version) {
    this.version = version;
  }

  public abstract void onCreate(SQLiteDatabase db);

  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
