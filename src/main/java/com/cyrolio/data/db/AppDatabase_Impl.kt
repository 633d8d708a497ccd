/*
 * Room database implementation that builds the SQLite open helper, registers the version
 * migrations and hands out one lazily created DAO for each table group. Every DAO receives this
 * instance, so their queries, transactions and change notifications all go through the same open
 * helper and invalidation tracker. The tracker watches six tables, and a DAO Flow that names one
 * of them re-queries after a write to it. clearAllTables empties those same six tables in one
 * transaction, then checkpoints the write-ahead log and vacuums.
 */
package com.cyrolio.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.cyrolio.data.db.dao.ListeningProgressDao
import com.cyrolio.data.db.dao.ListeningProgressDaoImpl
import com.cyrolio.data.db.dao.PreferencesDao
import com.cyrolio.data.db.dao.PreferencesDao_Impl
import com.cyrolio.data.db.dao.RecentSearchDaoImpl
import com.cyrolio.data.db.dao.RecentSearchesDao
import com.cyrolio.data.db.dao.StationSplitDao
import com.cyrolio.data.db.dao.StationSplitDaoImpl
import com.cyrolio.data.db.dao.SubscriptionsDao
import com.cyrolio.data.db.dao.SubscriptionsDao_Impl
import com.cyrolio.data.db.dao.UserDao
import com.cyrolio.data.db.dao.UserDaoImpl
import app.database.migrations.AddListeningProgressExpiryMigration
import app.database.migrations.AddRecentSearchStationNameMigration
import app.database.migrations.AddSubscriptionColumnsMigration
import app.database.migrations.AddUserAccountCancellationMigration
import app.database.migrations.AddUserAgeAndStationCodesMigration
import app.database.migrations.AddUserGenderOtherMigration
import app.database.migrations.AddUserOnboardingFlagMigration
import app.database.migrations.AddUserPremiumStatusMigration
import app.database.migrations.AppDatabaseSchemaCallback
import app.database.migrations.CreateListeningProgressTableMigration
import app.database.migrations.CreatePreferencesTableMigration
import app.database.migrations.CreateRecentSearchTableMigration
import app.database.migrations.CreateStationSplitsTableMigration
import app.database.migrations.CreateStationTableMigration
import app.database.migrations.CreateSubscriptionsTableMigration

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first access, and Kotlin's default lazy is synchronized, so concurrent
   * callers share one instance per database.
   */
  private val userDaoLazy: Lazy<UserDao> = lazy {
    UserDaoImpl(this)
  }

  private val listeningProgressDaoLazy: Lazy<ListeningProgressDao> = lazy {
    ListeningProgressDaoImpl(this)
  }

  private val recentSearchesDaoLazy: Lazy<RecentSearchesDao> = lazy {
    RecentSearchDaoImpl(this)
  }

  private val preferencesDaoLazy: Lazy<PreferencesDao> = lazy {
    PreferencesDao_Impl(this)
  }

  private val stationSplitDaoLazy: Lazy<StationSplitDao> = lazy {
    StationSplitDaoImpl(this)
  }

  private val subscriptionsDaoLazy: Lazy<SubscriptionsDao> = lazy {
    SubscriptionsDao_Impl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two hash strings fill RoomOpenHelper's identity-hash and legacy-hash parameters, which
    // Room compares with what the opened database has stored.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, AppDatabaseSchemaCallback(this), "e8c303fc863e13fb4ea2c658bac9911c", "a80764948f66eb2038d80ed19145749f")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The double-bang throws a NullPointerException if the configuration carries no open-helper
    // factory.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    return _helper
  }

  /**
   * Room keys each returned Migration by its start and end versions, so list position does not set
   * the upgrade order. The spec map is not read, because the two local migrations create their own
   * spec instances.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    _autoMigrations.add(CreateStationTableMigration())
    _autoMigrations.add(AddUserAgeAndStationCodesMigration())
    _autoMigrations.add(AddUserPremiumStatusMigration())
    _autoMigrations.add(CreateListeningProgressTableMigration())
    _autoMigrations.add(Migration6To7())
    _autoMigrations.add(AddUserOnboardingFlagMigration())
    _autoMigrations.add(CreateRecentSearchTableMigration())
    _autoMigrations.add(AddUserAccountCancellationMigration())
    _autoMigrations.add(Migration10To11())
    _autoMigrations.add(CreatePreferencesTableMigration())
    _autoMigrations.add(CreateStationSplitsTableMigration())
    _autoMigrations.add(AddListeningProgressExpiryMigration())
    _autoMigrations.add(CreateSubscriptionsTableMigration())
    _autoMigrations.add(AddSubscriptionColumnsMigration())
    _autoMigrations.add(AddRecentSearchStationNameMigration())
    _autoMigrations.add(AddUserGenderOtherMigration())
    return _autoMigrations
  }

  /**
   * The set is empty, so the builder does not have to be given any AutoMigrationSpec instance
   * before the database opens.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // Observers and Flows can only name these six tables, with no shadow-table or view mappings.
    // The Flows in PreferencesDao_Impl name "preferences", which is in this list.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity", "ListeningProgressEntity", "RecentSearchEntity", "preferences", "stationSplits", "subscriptions")
  }

  public override fun clearAllTables() {
    // Rejects main-thread calls unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all six deletes, so no table is left half-cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `UserEntity`")
      _db.execSQL("DELETE FROM `ListeningProgressEntity`")
      _db.execSQL("DELETE FROM `RecentSearchEntity`")
      _db.execSQL("DELETE FROM `preferences`")
      _db.execSQL("DELETE FROM `stationSplits`")
      _db.execSQL("DELETE FROM `subscriptions`")
      super.setTransactionSuccessful()
    } finally {
      // This runs whether or not the deletes succeeded, so the checkpoint below also follows a
      // rolled-back attempt.
      super.endTransaction()
      // Flush the WAL and reclaim space once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // An enclosing caller transaction keeps inTransaction true after endTransaction. VACUUM,
      // which SQLite rejects inside a transaction, is then skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares, so Room can
   * check that the required converters were supplied. PreferencesDao_Impl declares none.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(UserDao::class.java, UserDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ListeningProgressDao::class.java, ListeningProgressDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchesDao::class.java, RecentSearchDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(PreferencesDao::class.java, PreferencesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StationSplitDao::class.java, StationSplitDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(SubscriptionsDao::class.java, SubscriptionsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Repeated calls return the same DAO instance held by the lazy field.
   */
  public override fun userDao(): UserDao = userDaoLazy.value

  public override fun listeningProgressDao(): ListeningProgressDao = listeningProgressDaoLazy.value

  public override fun recentSearchesDao(): RecentSearchesDao = recentSearchesDaoLazy.value

  public override fun preferencesDao(): PreferencesDao = preferencesDaoLazy.value

  public override fun stationSplitDao(): StationSplitDao = stationSplitDaoLazy.value

  public override fun subscriptionsDao(): SubscriptionsDao = subscriptionsDaoLazy.value

  @Suppress("DEPRECATION_ERROR")
  internal val callbacks: List<Callback>? get() = mCallbacks

  @Suppress("DEPRECATION_ERROR")
  internal fun attach(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
  }
}
