/*
 * Defines the Room open-helper delegate for schema version 18, covering six tables.
 * createAllTables builds the tables and records an identity hash in room_master_table.
 * dropAllTables removes the six tables and then notifies every registered callback. onCreate and
 * onOpen forward to database.callbacks, and onOpen attaches the database first. onValidateSchema
 * rebuilds each expected table description and compares it with the live one. The SQL in
 * createAllTables and the column maps in onValidateSchema must change together, because any gap
 * between them, even in a default's text, fails validation.
 */
package app.database.migrations

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cyrolio.data.db.AppDatabase_Impl

/**
 * Creates, drops and validates the tables of [AppDatabase_Impl] at schema version 18.
 */
internal class AppDatabaseSchemaCallback(val database: AppDatabase_Impl) :
  RoomOpenHelper.Delegate(18) {
  /**
   * IF NOT EXISTS lets this run over an existing table without error, but a table of the wrong
   * shape is left as it is and is only caught by onValidateSchema. Each DEFAULT written here must
   * match, character for character, the default string given for that column in onValidateSchema.
   */
  public override fun createAllTables(db: SupportSQLiteDatabase) {
    // Boolean-like flags are INTEGER columns whose default is the literal false, so validation
    // expects the default string "false" and not "0". Nullable columns such as date_of_birth and
    // postcode have no NOT NULL.
    db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER NOT NULL, `shepherd_id` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL, `hashed_email` TEXT NOT NULL DEFAULT '', `salted_hashed_email` TEXT NOT NULL DEFAULT '', `age` INTEGER NOT NULL DEFAULT 0, `date_of_birth` TEXT, `gender` TEXT, `gender_other` TEXT DEFAULT '', `postcode` TEXT, `has_premium_account` INTEGER NOT NULL DEFAULT false, `has_cancelled_account` INTEGER NOT NULL DEFAULT false, `premium_status` TEXT NOT NULL DEFAULT '', `premium_payment_source` TEXT NOT NULL DEFAULT '', `has_used_premium_trial` INTEGER NOT NULL DEFAULT false, `has_completed_onboarding` INTEGER NOT NULL DEFAULT false, `premium_brand_code` TEXT NOT NULL DEFAULT '', `payment_provider` TEXT NOT NULL DEFAULT '', `premium_expires_at` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
    // The expires_at default is repeated as the string "31556889864403199" in onValidateSchema,
    // and the quoted 'ONDEMAND_EPISODE' default keeps its quotes there too.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ListeningProgressEntity` (`id` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `last_update` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL DEFAULT 31556889864403199, `hidden` INTEGER NOT NULL DEFAULT 0, `type` TEXT NOT NULL DEFAULT 'ONDEMAND_EPISODE', PRIMARY KEY(`id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `RecentSearchEntity` (`id` INTEGER NOT NULL, `search_type` TEXT NOT NULL, `title` TEXT NOT NULL, `image_url` TEXT NOT NULL, `is_premium_only` INTEGER NOT NULL, `is_premium_enabled` INTEGER NOT NULL, `expires_at` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `station_name` TEXT, PRIMARY KEY(`id`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `subscription_id` INTEGER, `legacy_subscription_id` INTEGER, PRIMARY KEY(`id`))")
    // Only baseId is the primary key, so each baseId holds at most one splitId row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `stationSplits` (`baseId` INTEGER NOT NULL, `splitId` INTEGER NOT NULL, PRIMARY KEY(`baseId`))")
    db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`entity_id` INTEGER NOT NULL, `subscription_id` INTEGER NOT NULL DEFAULT 0, `entity_type` TEXT NOT NULL, `expires_at` INTEGER, `updated_at` INTEGER, `title` TEXT, `image` TEXT, `station_image` TEXT, `duration` INTEGER, `is_premium` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`entity_id`))")
    // This bookkeeping table is created but never dropped by dropAllTables.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on the fixed id 42 overwrites the single row, so the table never holds
    // more than one hash.
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e8c303fc863e13fb4ea2c658bac9911c')")
  }

  /**
   * Only the six entity tables are dropped, and room_master_table survives. Callbacks are told
   * about the destructive migration only after every drop has run.
   */
  public override fun dropAllTables(db: SupportSQLiteDatabase) {
    db.execSQL("DROP TABLE IF EXISTS `UserEntity`")
    db.execSQL("DROP TABLE IF EXISTS `ListeningProgressEntity`")
    db.execSQL("DROP TABLE IF EXISTS `RecentSearchEntity`")
    db.execSQL("DROP TABLE IF EXISTS `preferences`")
    db.execSQL("DROP TABLE IF EXISTS `stationSplits`")
    db.execSQL("DROP TABLE IF EXISTS `subscriptions`")
    // A null callback list means no one is notified, and the drops still stand.
    val _callbacks: List<RoomDatabase.Callback>? = database.callbacks
    if (_callbacks != null) {
      for (_callback: RoomDatabase.Callback in _callbacks) {
        with(_callback) {
          onDestructiveMigration(db)
        }
      }
    }
  }

  /**
   * No tables are made here, because createAllTables does that. This only passes the event to each
   * callback, in list order.
   */
  public override fun onCreate(db: SupportSQLiteDatabase) {
    val _callbacks: List<RoomDatabase.Callback>? = database.callbacks
    if (_callbacks != null) {
      for (_callback: RoomDatabase.Callback in _callbacks) {
        with(_callback) {
          onCreate(db)
        }
      }
    }
  }

  public override fun onOpen(db: SupportSQLiteDatabase) {
    // The attach call comes before any callback's onOpen runs, so callbacks see a database that
    // already holds db.
    database.attach(db)
    val _callbacks: List<RoomDatabase.Callback>? = database.callbacks
    if (_callbacks != null) {
      for (_callback: RoomDatabase.Callback in _callbacks) {
        with(_callback) {
          onOpen(db)
        }
      }
    }
  }

  /**
   * Removes full-text-search sync triggers before migrations run. None of the six tables here is
   * created as an FTS table.
   */
  public override fun onPreMigrate(db: SupportSQLiteDatabase) {
    dropFtsSyncTriggers(db)
  }

  /**
   * Left empty, so no work is done after migrations apart from what the caller does.
   */
  public override fun onPostMigrate(db: SupportSQLiteDatabase) {
  }

  /**
   * Checks the tables in a fixed order and returns at the first mismatch, so only one difference
   * is reported per call. The order is UserEntity, ListeningProgressEntity, RecentSearchEntity,
   * preferences, stationSplits, then subscriptions. In each Column, the third argument is the
   * not-null flag, the fourth is the position in the primary key (0 when not a key), and the fifth
   * is the default's SQL text.
   */
  public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
    // The initial capacity 21 equals the number of UserEntity columns put below.
    val _columnsUserEntity: MutableMap<String, TableInfo.Column> = HashMap<String,
        TableInfo.Column>(21)
    // id is the whole primary key, at position 1, matching PRIMARY KEY(`id`) in createAllTables.
    _columnsUserEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsUserEntity.put("shepherd_id", TableInfo.Column("shepherd_id", "TEXT", true, 0, null,
        1))
    _columnsUserEntity.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, 1))
    _columnsUserEntity.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, 1))
    _columnsUserEntity.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
    // The default is kept as SQL text, so the empty string appears with its quotes as "''".
    _columnsUserEntity.put("hashed_email", TableInfo.Column("hashed_email", "TEXT", true, 0, "''",
        1))
    _columnsUserEntity.put("salted_hashed_email", TableInfo.Column("salted_hashed_email", "TEXT",
        true, 0, "''", 1))
    _columnsUserEntity.put("age", TableInfo.Column("age", "INTEGER", true, 0, "0", 1))
    // This is false because date_of_birth is nullable in the CREATE statement and has no default.
    _columnsUserEntity.put("date_of_birth", TableInfo.Column("date_of_birth", "TEXT", false, 0,
        null, 1))
    _columnsUserEntity.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
    // gender_other is nullable yet still has a default of '', unlike gender and postcode.
    _columnsUserEntity.put("gender_other", TableInfo.Column("gender_other", "TEXT", false, 0, "''",
        1))
    _columnsUserEntity.put("postcode", TableInfo.Column("postcode", "TEXT", false, 0, null, 1))
    // "false" mirrors DEFAULT false in the SQL, and writing "0" here would fail the comparison.
    _columnsUserEntity.put("has_premium_account", TableInfo.Column("has_premium_account", "INTEGER",
        true, 0, "false", 1))
    _columnsUserEntity.put("has_cancelled_account", TableInfo.Column("has_cancelled_account",
        "INTEGER", true, 0, "false", 1))
    _columnsUserEntity.put("premium_status", TableInfo.Column("premium_status", "TEXT", true, 0,
        "''", 1))
    _columnsUserEntity.put("premium_payment_source", TableInfo.Column("premium_payment_source",
        "TEXT", true, 0, "''", 1))
    _columnsUserEntity.put("has_used_premium_trial", TableInfo.Column("has_used_premium_trial",
        "INTEGER", true, 0, "false", 1))
    _columnsUserEntity.put("has_completed_onboarding", TableInfo.Column("has_completed_onboarding",
        "INTEGER", true, 0, "false", 1))
    _columnsUserEntity.put("premium_brand_code", TableInfo.Column("premium_brand_code", "TEXT",
        true, 0, "''", 1))
    _columnsUserEntity.put("payment_provider", TableInfo.Column("payment_provider", "TEXT", true, 0,
        "''", 1))
    _columnsUserEntity.put("premium_expires_at", TableInfo.Column("premium_expires_at", "TEXT",
        true, 0, "''", 1))
    // The empty foreign key and index sets mean that an index added to the live table also fails
    // validation unless it is listed here.
    val _foreignKeysUserEntity: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
    val _indicesUserEntity: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
    val _infoUserEntity: TableInfo = TableInfo("UserEntity", _columnsUserEntity,
        _foreignKeysUserEntity, _indicesUserEntity)
    // Reads the table as it actually exists in db, for comparison with the expected description.
    val _existingUserEntity: TableInfo = TableInfo.read(db, "UserEntity")
    // The failure message names the table and entity class, then prints the expected and found
    // descriptions so the gap can be read off.
    if (!_infoUserEntity.equals(_existingUserEntity)) {
      return RoomOpenHelper.ValidationResult(false, """
              |UserEntity(com.cyrolio.data.db.entity.UserEntity).
              | Expected:
              |""".trimMargin() + _infoUserEntity + """
              |
              | Found:
              |""".trimMargin() + _existingUserEntity)
    }
    // Capacity 7 matches the seven ListeningProgressEntity columns.
    val _columnsListeningProgressEntity: MutableMap<String, TableInfo.Column> = HashMap<String,
        TableInfo.Column>(7)
    _columnsListeningProgressEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsListeningProgressEntity.put("progress", TableInfo.Column("progress", "INTEGER", true, 0,
        null, 1))
    _columnsListeningProgressEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
        null, 1))
    _columnsListeningProgressEntity.put("last_update", TableInfo.Column("last_update", "INTEGER",
        true, 0, null, 1))
    // The default text must equal the DEFAULT literal in createAllTables exactly.
    _columnsListeningProgressEntity.put("expires_at", TableInfo.Column("expires_at", "INTEGER", true,
        0, "31556889864403199", 1))
    _columnsListeningProgressEntity.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, "0",
        1))
    // The quotes belong to the stored default text, so 'ONDEMAND_EPISODE' is compared with its
    // quotes.
    _columnsListeningProgressEntity.put("type", TableInfo.Column("type", "TEXT", true, 0,
        "'ONDEMAND_EPISODE'", 1))
    val _foreignKeysListeningProgressEntity: MutableSet<TableInfo.ForeignKey> =
        HashSet<TableInfo.ForeignKey>(0)
    val _indicesListeningProgressEntity: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
    val _infoListeningProgressEntity: TableInfo = TableInfo("ListeningProgressEntity",
        _columnsListeningProgressEntity, _foreignKeysListeningProgressEntity,
        _indicesListeningProgressEntity)
    val _existingListeningProgressEntity: TableInfo = TableInfo.read(db,
        "ListeningProgressEntity")
    if (!_infoListeningProgressEntity.equals(_existingListeningProgressEntity)) {
      return RoomOpenHelper.ValidationResult(false, """
              |ListeningProgressEntity(com.cyrolio.data.db.entity.ListeningProgressEntity).
              | Expected:
              |""".trimMargin() + _infoListeningProgressEntity + """
              |
              | Found:
              |""".trimMargin() + _existingListeningProgressEntity)
    }
    // None of the nine columns has a default here, matching the CREATE statement.
    val _columnsRecentSearchEntity: MutableMap<String, TableInfo.Column> = HashMap<String,
        TableInfo.Column>(9)
    _columnsRecentSearchEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsRecentSearchEntity.put("search_type", TableInfo.Column("search_type", "TEXT", true, 0,
        null, 1))
    _columnsRecentSearchEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
    _columnsRecentSearchEntity.put("image_url", TableInfo.Column("image_url", "TEXT", true, 0, null,
        1))
    _columnsRecentSearchEntity.put("is_premium_only", TableInfo.Column("is_premium_only", "INTEGER",
        true, 0, null, 1))
    _columnsRecentSearchEntity.put("is_premium_enabled", TableInfo.Column("is_premium_enabled",
        "INTEGER", true, 0, null, 1))
    _columnsRecentSearchEntity.put("expires_at", TableInfo.Column("expires_at", "INTEGER", true, 0,
        null, 1))
    _columnsRecentSearchEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
        null, 1))
    // station_name is the only nullable column of RecentSearchEntity.
    _columnsRecentSearchEntity.put("station_name", TableInfo.Column("station_name", "TEXT", false,
        0, null, 1))
    val _foreignKeysRecentSearchEntity: MutableSet<TableInfo.ForeignKey> =
        HashSet<TableInfo.ForeignKey>(0)
    val _indicesRecentSearchEntity: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
    val _infoRecentSearchEntity: TableInfo = TableInfo("RecentSearchEntity",
        _columnsRecentSearchEntity, _foreignKeysRecentSearchEntity, _indicesRecentSearchEntity)
    val _existingRecentSearchEntity: TableInfo = TableInfo.read(db, "RecentSearchEntity")
    if (!_infoRecentSearchEntity.equals(_existingRecentSearchEntity)) {
      return RoomOpenHelper.ValidationResult(false, """
              |RecentSearchEntity(com.cyrolio.data.db.entity.RecentSearchEntity).
              | Expected:
              |""".trimMargin() + _infoRecentSearchEntity + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearchEntity)
    }
    // The preferences table has a lowercase name, and that name is what TableInfo.read looks up
    // below.
    val _columnsPreferences: MutableMap<String, TableInfo.Column> = HashMap<String,
        TableInfo.Column>(4)
    _columnsPreferences.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsPreferences.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
    // Here subscription_id is nullable with no default, unlike the not-null column of the same
    // name in subscriptions.
    _columnsPreferences.put("subscription_id", TableInfo.Column("subscription_id", "INTEGER", false,
        0, null, 1))
    _columnsPreferences.put("legacy_subscription_id",
        TableInfo.Column("legacy_subscription_id", "INTEGER", false, 0, null, 1))
    val _foreignKeysPreferences: MutableSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
    val _indicesPreferences: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
    val _infoPreferences: TableInfo = TableInfo("preferences", _columnsPreferences,
        _foreignKeysPreferences, _indicesPreferences)
    val _existingPreferences: TableInfo = TableInfo.read(db, "preferences")
    if (!_infoPreferences.equals(_existingPreferences)) {
      return RoomOpenHelper.ValidationResult(false, """
              |preferences(com.cyrolio.data.db.entity.PreferenceEntity).
              | Expected:
              |""".trimMargin() + _infoPreferences + """
              |
              | Found:
              |""".trimMargin() + _existingPreferences)
    }
    val _columnsStationSplits: MutableMap<String, TableInfo.Column> = HashMap<String,
        TableInfo.Column>(2)
    // Column names here are camelCase, so a rename to snake_case would need the SQL and this map
    // to change together.
    _columnsStationSplits.put("baseId", TableInfo.Column("baseId", "INTEGER", true, 1, null, 1))
    _columnsStationSplits.put("splitId", TableInfo.Column("splitId", "INTEGER", true, 0, null, 1))
    val _foreignKeysStationSplits: MutableSet<TableInfo.ForeignKey> =
        HashSet<TableInfo.ForeignKey>(0)
    val _indicesStationSplits: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
    val _infoStationSplits: TableInfo = TableInfo("stationSplits", _columnsStationSplits,
        _foreignKeysStationSplits, _indicesStationSplits)
    val _existingStationSplits: TableInfo = TableInfo.read(db, "stationSplits")
    if (!_infoStationSplits.equals(_existingStationSplits)) {
      return RoomOpenHelper.ValidationResult(false, """
              |stationSplits(com.cyrolio.data.db.entity.StationSplitEntity).
              | Expected:
              |""".trimMargin() + _infoStationSplits + """
              |
              | Found:
              |""".trimMargin() + _existingStationSplits)
    }
    // Capacity 11 matches the eleven subscriptions columns.
    val _columnsSubscriptions: MutableMap<String, TableInfo.Column> = HashMap<String,
        TableInfo.Column>(11)
    _columnsSubscriptions.put("entity_id", TableInfo.Column("entity_id", "INTEGER", true, 1, null,
        1))
    // Not null with default "0", matching DEFAULT 0 in the CREATE statement.
    _columnsSubscriptions.put("subscription_id", TableInfo.Column("subscription_id", "INTEGER",
        true, 0, "0", 1))
    _columnsSubscriptions.put("entity_type", TableInfo.Column("entity_type", "TEXT", true, 0, null,
        1))
    _columnsSubscriptions.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0,
        null, 1))
    _columnsSubscriptions.put("updated_at", TableInfo.Column("updated_at", "INTEGER", false, 0,
        null, 1))
    _columnsSubscriptions.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
    _columnsSubscriptions.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
    _columnsSubscriptions.put("station_image", TableInfo.Column("station_image", "TEXT", false, 0,
        null, 1))
    _columnsSubscriptions.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, 1))
    _columnsSubscriptions.put("is_premium", TableInfo.Column("is_premium", "INTEGER", true, 0, null,
        1))
    // selected and is_premium are the only not-null columns without a default besides entity_type.
    _columnsSubscriptions.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, 1))
    val _foreignKeysSubscriptions: MutableSet<TableInfo.ForeignKey> =
        HashSet<TableInfo.ForeignKey>(0)
    val _indicesSubscriptions: MutableSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
    val _infoSubscriptions: TableInfo = TableInfo("subscriptions", _columnsSubscriptions,
        _foreignKeysSubscriptions, _indicesSubscriptions)
    val _existingSubscriptions: TableInfo = TableInfo.read(db, "subscriptions")
    if (!_infoSubscriptions.equals(_existingSubscriptions)) {
      return RoomOpenHelper.ValidationResult(false, """
              |subscriptions(com.cyrolio.data.db.entity.SubscriptionEntity).
              | Expected:
              |""".trimMargin() + _infoSubscriptions + """
              |
              | Found:
              |""".trimMargin() + _existingSubscriptions)
    }
    // The schema counts as valid only after all six tables have matched.
    return RoomOpenHelper.ValidationResult(true, null)
  }
}
