/*
 * Stores ContainerPeripheral objects as Gson JSON in one table of an SQLCipher database, with
 * their timestamp and offset copied into their own columns. The constructor attaches the shared
 * migration hook only when the database file already exists. It takes the passphrase once into a
 * static field that every later instance reuses. savePeripheral and loadPeripherals each open the
 * database, do their work and close it in a finally block. Every exception is ignored, so a failed
 * save stores nothing and a failed load returns whatever rows were read before the error.
 */
package app.classification;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import com.norrilor.serendipity.internal.storage.model.ContainerPeripheral;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.visits.EventListFactory;
import app.preferences.InstanceNameProvider;
import app.util.StorageUtils;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

/**
 * <p> The container peripheral store. Stores serialised peripherals in an encrypted database.
 */
public final class PeripheralStore extends SQLiteOpenHelper {
  /**
   * Set from the first store's context and reused afterwards, so contexts passed to later stores
   * never change the key.
   */
  public static String sharedKey;

  /**
   * Passphrase passed to getReadableDatabase and getWritableDatabase.
   */
  public final String key;

  private static final String CVC_TABLE_NAME = "cvc_peripheral_table";

  static final String DATABASE_NAME = "cvc_peripheral.db";

  private static final String CVC_COL_ROW_ID = "_id";

  private static final String CVC_COL_TIME_STAMP = "timestamp";

  protected static final String CVC_COL_OFFSET = "offset";

  private static final String CVC_COL_SERIALISED = "serialised";

  private static final String DATABASE_CREATE = "create table " + CVC_TABLE_NAME
      + "(" + CVC_COL_ROW_ID + " integer primary key autoincrement, "
      + CVC_COL_TIME_STAMP + " integer default 0, "
      + CVC_COL_OFFSET + " integer default 0, "
      + CVC_COL_SERIALISED + " text not null);";

  private static final String DATABASE_DROP = "DROP TABLE IF EXISTS " + CVC_TABLE_NAME;

  /**
   * Raising this makes onUpgrade drop and recreate the table, which discards all stored rows.
   */
  private static final int DATABASE_VERSION = 2;

  /**
   * Holds the handle from the last openReadable or openWritable call. Each save or load closes it
   * before returning.
   */
  public SQLiteDatabase database;

  /**
   * Order matters: loadPeripherals reads the JSON by index 3, the serialised column.
   */
  public static final String[] columns = {
      CVC_COL_ROW_ID,
      CVC_COL_TIME_STAMP,
      CVC_COL_OFFSET,
      CVC_COL_SERIALISED
  };

  /**
   * <p> Instantiate the peripheral store with a context.
   *
   * @param context the context.
   */
  public PeripheralStore(final Context context) {
    super(context, DATABASE_NAME, null, PeripheralStore.DATABASE_VERSION, migrationHookFor(context));
    if (sharedKey == null) {
      sharedKey = InstanceNameProvider.get(context).first;
      key = sharedKey;
    } else {
      key = sharedKey;
    }
    context.getDatabasePath(DATABASE_NAME).getPath();
  }

  /**
   * Returns the shared migration hook bound to the context when the database file already exists.
   */
  private static CipherMigrationHook migrationHookFor(final Context context) {
    if (!StorageUtils.hasDatabaseFile(context, DATABASE_NAME)) {
      return null;
    }
    CipherMigrationHook hook = StorageLocks.migrationHook;
    // The single hook held by StorageLocks is shared, so each new store overwrites its context.
    // The application context is stored, not the caller's.
    hook.context = context.getApplicationContext();
    return hook;
  }

  public void openReadable() {
    database = getReadableDatabase(key);
  }

  public void openWritable() {
    database = getWritableDatabase(key);
  }

  @Override
  public void close() {
    if (database != null) {
      database.close();
    }
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    db.execSQL(DATABASE_CREATE);
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    // Every upgrade empties the table rather than converting old rows.
    db.execSQL(DATABASE_DROP);
    db.execSQL(DATABASE_CREATE);
  }

  public void savePeripheral(ContainerPeripheral containerPeripheral) {
    System.nanoTime();
    try {
      openWritable();
      // If the database is not open, nothing is inserted and no error is raised.
      if (database.isOpen()) {
        //noinspection SpellCheckingInspection
        final SQLiteStatement statement = database.compileStatement(
            "insert into " + CVC_TABLE_NAME + " (" +
                CVC_COL_TIME_STAMP + ", " +
                CVC_COL_OFFSET + ", " +
                CVC_COL_SERIALISED +
                ") values (?, ?, ?)");

        statement.bindLong(1, containerPeripheral.getTimestamp());
        statement.bindLong(2, containerPeripheral.getOffset());

        Gson gson = new Gson();
        // The whole object goes into the JSON. The separate timestamp column exists so loads can
        // sort by it.
        statement.bindString(3, gson.toJson(containerPeripheral, ContainerPeripheral.class));

        statement.executeInsert();
      }
    } catch (final IllegalStateException e) {
      // ignored
    } catch (final SQLException e) {
      // ignored
    } catch (final Exception e) {
      // ignored
    } finally {
      try {
        // If opening failed before any handle was assigned, isOpen throws here and the inner catch
        // absorbs it.
        if (database.isOpen()) {
          database.close();
        }
      } catch (final Exception e) {
        // ignored
      }
    }
  }

  public ArrayList loadPeripherals() {
    ArrayList containers = EventListFactory.create();
    Gson gson = new Gson();
    try {
      openReadable();
      if (database.isOpen()) {
        // Newest first: rows with timestamps 5 and 9 come back as 9, then 5.
        Cursor cursor =
            database.query(CVC_TABLE_NAME, PeripheralStore.columns, null, null, null, null,
                CVC_COL_TIME_STAMP + " DESC");
        try {
          // On an empty table moveToFirst fails and isAfterLast is true, so the loop is skipped
          // and the list stays empty.
          cursor.moveToFirst();
          while (!cursor.isAfterLast()) {
            // A row whose JSON fails to parse throws and ends the loop. Rows added before it are
            // kept.
            containers.add(gson.fromJson(cursor.getString(3), ContainerPeripheral.class));
            cursor.moveToNext();
          }
        } finally {
          cursor.close();
        }
      }
    } catch (final IllegalStateException e) {
      // ignored
    } catch (final SQLException e) {
      // ignored
    } catch (final Exception e) {
      // ignored
    } finally {
      try {
        if (database.isOpen()) {
          database.close();
        }
      } catch (final Exception e) {
        // ignored
      }
    }
    return containers;
  }
}
