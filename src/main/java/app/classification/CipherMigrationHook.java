package app.classification;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Map;

import app.preferences.PreferencesStore;
import app.util.StringUtils;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

public final class CipherMigrationHook implements SQLiteDatabaseHook {
  public Context context;

  public CipherMigrationHook() {
    // no-op
  }

  public CipherMigrationHook(int i) {
    // no-op
  }

  @Override public void preKey(SQLiteDatabase database) {
    //NO-OP
  }

  @Override public void postKey(SQLiteDatabase database) {
    database.getPath();
    String databasePath = database.getPath();

    if (!StringUtils.hasText(databasePath)) {
      return;
    }

    // Only the last path segment is used as the map key, so a path ending in
    // databases/cvc_peripheral.db is stored under cvc_peripheral.db.
    String dbFileName = Uri.parse(databasePath).getLastPathSegment();
    if (!StringUtils.hasText(dbFileName)) {
      return;
    }

    try {
      String migrateStatusQuery = "PRAGMA cipher_migrate";
      Cursor cursor = database.rawQuery(migrateStatusQuery, new String[] {});
      try {
        if (cursor != null && cursor.moveToFirst()) {
          String migrationStatus = cursor.getString(0);
          if (!cursor.isClosed()) {
            cursor.close();
          }
          // record the migration status for this database file
          if (!"0".equals(migrationStatus) && context != null) {
            PreferencesStore store = new PreferencesStore(context);
            Map<String, Integer> statusMap = store.getDbMigrationStatus();
            statusMap.put(dbFileName, 2);
            store.setDbMigrationStatus(statusMap);
          }
        }
      } finally {
        if (cursor != null && !cursor.isClosed()) {
          cursor.close();
        }
      }
    } catch (Exception e) {
      // Failures are printed and swallowed so that opening the database carries on.
      e.printStackTrace();
    }
  }
}
