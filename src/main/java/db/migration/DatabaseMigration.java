/*
 * Abstract base for one schema migration step, which carries the version it starts from and the
 * version it produces.
 */
package db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseMigration {

  public final int startVersion;
  public final int endVersion;
  /**
   * Subclasses apply the schema changes that take the database from startVersion to endVersion.
   */
  public abstract void migrate(SupportSQLiteDatabase db);

  public DatabaseMigration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }
}
