/*
 * Dagger module that wires local storage. It builds a StorageManager on encrypted
 * SharedPreferences, falling back to plain preferences if encryption setup throws. Those
 * preferences are exposed directly and also serve as the migration source for a Preferences
 * DataStore. The Room database is opened through SQLCipher with a key from SecretKeyStorage,
 * unless the StorageManager reports that a reset is needed. In that case an in-memory database is
 * used instead.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.cyrolio.data.DataStorageClearer
import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.dao.UserDao
import com.cyrolio.data.storage.SecretKeyStorage
import com.cyrolio.data.storage.StorageManager
import com.cyrolio.data.util.ErrorLogger
import com.cyrolio.domain.SignOutHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Module
object DatabaseModule {

    const val ENCRYPTED_PREFS: String = "encrypted_prefs"
    @Provides
    fun provideAppDatabase(
        @ApplicationContext appContext: Context,
        factory: SupportSQLiteOpenHelper.Factory,
        storageManager: StorageManager,
    ): AppDatabase =
        if (storageManager.isResetNeeded()) {
            // No open-helper factory is set here, so this database is not SQLCipher-encrypted and
            // its contents are lost when the process ends.
            Room.inMemoryDatabaseBuilder(appContext, AppDatabase::class.java).build()
        } else {
            AppDatabase::class.java
                .let { dbClass ->
                    Room.databaseBuilder(appContext, dbClass, "rayo.db")
                }.apply {
                    // Routes Room's file access through the SQLCipher SupportFactory from
                    // provideFactory, so the database file is opened with the stored key.
                    openHelperFactory(factory)
                    // If no migration covers a schema version change, Room drops and recreates the
                    // tables, and stored rows are lost.
                    fallbackToDestructiveMigration()
                }
                .build()
        }
    @Provides
    fun provideDataStorageInteractor(dataStorageClearer: DataStorageClearer): SignOutHandler = dataStorageClearer

    /**
     * Turns the stored key string into chars, then into bytes via SQLCipher's
     * SQLiteDatabase.getBytes, and wraps those bytes in a SupportFactory used as Room's open
     * helper.
     */
    @Provides
    fun provideFactory(
        secretsStorage: SecretKeyStorage,
    ): SupportSQLiteOpenHelper.Factory =
        secretsStorage.getKey()
            .let(String::toCharArray)
            .let(SQLiteDatabase::getBytes)
            .let(::SupportFactory)

    /**
     * Only the three listed keys are copied from the injected SharedPreferences into the
     * "preferences" DataStore file when the migration runs; any other keys stay where they are.
     */
    @Provides
    fun providePreferencesDataStore(
        @ApplicationContext appContext: Context,
        sharedPreferences: SharedPreferences,
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create(
        migrations = listOf(
            SharedPreferencesMigration(
                produceSharedPreferences = { sharedPreferences },
                keysToMigrate = setOf("times_launched_key", "has_opted_out_of_battery_settings_prompt_key", "has_opted_out_of_marketing_prompt_key"),
            ),
        ),
        produceFile = { appContext.preferencesDataStoreFile("preferences") },
    )
    @Provides
    fun provideSharedPreferences(storageManager: StorageManager): SharedPreferences = storageManager.preferences
    @Provides
    fun provideStorageManager(
        @ApplicationContext appContext: Context,
    ): StorageManager = runCatching {
        MasterKey.Builder(appContext, "_androidx_security_master_key_")
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
            .let { masterKey ->
                EncryptedSharedPreferences.create(
                    appContext,
                    ENCRYPTED_PREFS,
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
            }.let { preferences ->
                StorageManager(
                    isEncrypted = true,
                    preferences = preferences,
                )
            }
    }.getOrElse { error ->
        ErrorLogger.logError(
            "EncryptedSharedPreferences",
            null,
            error,
            true,
        )
        // Fallback after any failure in building the master key or encrypted preferences: the
        // error is logged and an unencrypted private "default_prefs" file is used, with
        // isEncrypted set to false.
        StorageManager(
            isEncrypted = false,
            preferences = appContext.getSharedPreferences(
                "default_prefs",
                Context.MODE_PRIVATE,
            ),
        )
    }
    @Provides
    fun provideUserDao(db: AppDatabase): UserDao = db.userDao()

}
