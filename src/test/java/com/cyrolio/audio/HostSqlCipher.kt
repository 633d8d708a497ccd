package com.cyrolio.audio

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for SQLCipher's native library, which exists only for device ABIs: under Robolectric
 * the app's SQLCipher open-helper factory opens its database through the host's SQLite
 * (unencrypted), so the app's storage works as it does on a device.
 */
@Implements(className = "net.sqlcipher.database.SupportFactory", isInAndroidSdk = false)
class HostSqlCipher {
    @Implementation
    fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)
}
