/*
 * Stores area classification rows in an encrypted SQLCipher table and serves lookups, tile
 * filtering, bulk inserts and clearing over it. The constructor fixes the password and an optional
 * cipher migration hook, and each data method then follows the same cycle: it opens the database
 * with that password into the shared database field, does its work, swallows any exception and
 * closes the handle in a finally block. Callers therefore get a default result (null, 0 or the
 * list unchanged) on failure instead of an exception.
 */
package app.classification;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import app.preferences.InstanceNameProvider;
import app.util.DbFileCheck;

import com.norrilor.serendipity.internal.storage.model.ContainerClassification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sqlcipher.DatabaseUtils;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * Database used for classification data storage.
 */
public final class ClassificationDatabase extends SQLiteOpenHelper {

  private static final String CLASSIFICATION_DATABASE = "cv_classification.db";
  private static final String CLASSIFICATION_TABLE = "cv_classification_table";
  /**
   * Cursor indices used below follow this order: 1 is classification_id, 6 is tile_id, and 12 is
   * last_used.
   */
  public static final String[] columns = new String[] {
      "_id",
      "classification_id",
      "postcode",
      "acorn_code",
      "ons_code",
      "experian_code",
      "tile_id",
      "nuts_1",
      "nuts_2",
      "nuts_3",
      "lau_1",
      "lau_2",
      "last_used"
  };
  /**
   * Raising this makes onUpgrade drop and recreate the table on existing installs.
   */
  private static final int DATABASE_VERSION = 2;
  /**
   * Each data method reassigns this field and closes it in its finally block, so close() only acts
   * on the handle opened most recently.
   */
  public SQLiteDatabase database;
  public final String password;
  /**
   * Static, so the first constructor call resolves the password and every later instance reuses
   * it.
   */
  public static String cachedPassword;

  /**
   * Database creation sql statement
   */
  private static final String DATABASE_CREATE = "create table cv_classification_table("
      + "_id integer primary key autoincrement, "
      + "classification_id text not null, "
      + "postcode text not null, "
      + "acorn_code integer default 0, "
      + "ons_code text not null, "
      + "experian_code text not null, "
      + "tile_id text not null, "
      + "nuts_1 text not null, "
      + "nuts_2 text not null, "
      + "nuts_3 text not null, "
      + "lau_1 text not null, "
      + "lau_2 text not null, "
      + "last_used integer default 0"
      + ");";

  public ClassificationDatabase(Context context) {
    super(context, CLASSIFICATION_DATABASE, null, DATABASE_VERSION,
        createHook(context));
    if (cachedPassword == null) {
      cachedPassword =
          InstanceNameProvider.resolveName(context).first;
    }
    password = cachedPassword;
    context.getDatabasePath(CLASSIFICATION_DATABASE).getPath();
  }

  /**
   * Returns null unless DbFileCheck.checkFile passes for this database file; otherwise it returns
   * the shared holder hook after setting its context to the application context.
   */
  private static CipherMigrationHook createHook(Context context) {
    CipherMigrationHook hook  = null;
    if (DbFileCheck.checkFile(context, CLASSIFICATION_DATABASE)) {
      hook = CipherSettingsHolder.hook;
      hook.context = context.getApplicationContext();
    }
    return hook;
  }

  @Override public final void close() {
    if (database != null) {
      database.close();
    }
  }

  @Override public final void onCreate(SQLiteDatabase database) {
    database.execSQL(DATABASE_CREATE);
  }

  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Upgrading keeps no stored rows; the table is dropped and rebuilt empty.
      database.execSQL("DROP TABLE IF EXISTS " + CLASSIFICATION_TABLE);
      database.execSQL(DATABASE_CREATE);
  }

  public final ContainerClassification findClassification(String acornCode) {
    ContainerClassification classification = null;
    try {
      this.database = this.getReadableDatabase(password);
      if (this.database.isOpen()) {
        // Matches rows whose classification_id is "acorn" and whose postcode matches the argument,
        // limited to one row; LIKE also treats % and _ in the argument as wildcards.
        Cursor cursor =
            this.database.query(CLASSIFICATION_TABLE, columns,
                "classification_id LIKE ? AND postcode LIKE ?",
                new String[]{"acorn",
                    acornCode}, null, null, null, "1");
        if (cursor.moveToFirst()) {
          // last_used (index 12) is passed as the seventh constructor argument, ahead of the nuts
          // and lau columns at indices 7 to 11.
          classification =
              new ContainerClassification(cursor.getString(1),
                  cursor.getString(2), cursor.getInt(3), cursor.getString(4),
                  cursor.getString(5), cursor.getString(6), cursor.getLong(12),
                  cursor.getString(7), cursor.getString(8), cursor.getString(9),
                  cursor.getString(10), cursor.getString(11));
        }
        cursor.close();
      }
    } catch (IllegalStateException e) {
      // Ignored
    } catch (SQLException e) {
      // Ignored
    } catch (Exception e) {
      // Ignored
    } finally {
      try {
        if (this.database.isOpen()) {
          this.database.close();
        }
      } catch (Exception e) {
        // Ignored
      }
    }
    // Null when nothing matched or when any step threw.
    return classification;
  }

  public final List removeStoredTileIds(ArrayList tileIds) {
    try {
      this.database = this.getReadableDatabase(password);
      if (this.database.isOpen()) {
        Cursor cursor = this.database.query(CLASSIFICATION_TABLE, columns,
            "classification_id LIKE ?",
            new String[]{"acorn"}, null,
            null, null);
        // Stops early once the list is empty, since no later row could remove anything more.
        for (cursor.moveToFirst(); !cursor.isAfterLast() && tileIds.size() > 0;
             cursor.moveToNext()) {
          // ArrayList.remove(Object) drops only the first equal entry, so a list holding tile "A"
          // twice with one stored "A" row keeps one "A".
          tileIds.remove(cursor.getString(6));
        }
        cursor.close();
      }
    } catch (IllegalStateException e) {
      // Ignored
    } catch (SQLException e) {
      // Ignored
    } catch (Exception e) {
      // Ignored
    } finally {
      try {
        if (this.database.isOpen()) {
          this.database.close();
        }
      } catch (Exception e) {
        // Ignored
      }
    }
    // The same list object that was passed in, now holding only tile ids with no "acorn" row.
    return tileIds;
  }

  public final long insertClassifications(
      ArrayList classificationArrayList) {
    long recordCount = 0;
    try {
      this.database = this.getWritableDatabase(password);
      if (this.database.isOpen()) {
        // All inserts share one transaction, so an exception before setTransactionSuccessful means
        // endTransaction rolls back the whole batch.
        this.database.beginTransaction();
        String INSERT = "insert into cv_classification_table ("
            + "classification_id, postcode, acorn_code, ons_code, "
            + "experian_code, tile_id, nuts_1, nuts_2, nuts_3, lau_1, lau_2, "
            + "last_used) values (?, ?, ?, ?, ?, ?, ?"
            + ", ?, ?, ?, ?, ?)";
        SQLiteStatement sqLiteStatement =
            this.database.compileStatement(INSERT);
        Iterator iterator = classificationArrayList.iterator();
        while (iterator.hasNext()) {
          ContainerClassification classification =
              (ContainerClassification) iterator.next();
          sqLiteStatement.bindString(1,
              classification.getClassificationId());
          sqLiteStatement.bindString(2,
              classification.getPostcode());
          sqLiteStatement.bindLong(3,
              classification.getAcornCode());
          sqLiteStatement.bindString(4,
              classification.getOnsCode());
          sqLiteStatement.bindString(5,
              classification.getExperianCode());
          sqLiteStatement.bindString(6,
              classification.getTileId());
          sqLiteStatement.bindString(7,
              classification.getNuts1());
          sqLiteStatement.bindString(8,
              classification.getNuts2());
          sqLiteStatement.bindString(9,
              classification.getNuts3());
          sqLiteStatement.bindString(10,
              classification.getLau1());
          sqLiteStatement.bindString(11,
              classification.getLau2());
          // last_used is bound as a double although the column is declared integer.
          sqLiteStatement.bindDouble(12,
              classification.getLastUsed());
          sqLiteStatement.executeInsert();
          // Clearing the bindings lets the compiled statement be reused for the next row without
          // carrying over earlier values.
          sqLiteStatement.clearBindings();
        }
        this.database.setTransactionSuccessful();
        // This is the table's total row count after the commit point, not the number inserted: 5
        // existing rows plus 3 new gives 8.
        recordCount = DatabaseUtils.queryNumEntries(database,
            CLASSIFICATION_TABLE);
      }
    } catch (IllegalStateException e) {
      // Ignored
    } catch (SQLException e) {
      // Ignored
    } catch (Exception e) {
      // Ignored
    } finally {
      try {
        if (this.database.isOpen()) {
          this.database.endTransaction();
          this.database.close();
        }
      } catch (Exception e) {
        // Ignored
      }
    }
    // 0 if any step threw, even when the exception came after the transaction was marked
    // successful.
    return recordCount;
  }

  /**
   * Deletes all rows of the classification table.
   */
  public final void closeDatabase() {
    try {
      this.database = this.getWritableDatabase(password);
      if (this.database.isOpen()) {
        // A null where clause deletes every row but keeps the table and the database file.
        database.delete(CLASSIFICATION_TABLE, null, null);
      }
    } catch (IllegalStateException e) {
      // Ignored
    } catch (SQLException e) {
      // Ignored
    } catch (Exception e) {
      // Ignored
    } finally {
      try {
        if (this.database.isOpen()) {
          this.database.close();
        }
      } catch (Exception e) {
        // Ignored
      }
    }
  }
}
