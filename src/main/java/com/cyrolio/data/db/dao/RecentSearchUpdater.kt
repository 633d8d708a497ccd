/*
 * Supplies the full-row UPDATE that the recent-search upsert falls back to on an existing id. It
 * encodes every column exactly as RecentSearchInserter does, including the enum-name search type,
 * 1 or 0 booleans, converter-encoded times and a nullable station name, so updated and inserted
 * rows read back the same way. The id is bound both as the new value and as the WHERE key.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.RecentSearchEntity
import com.cyrolio.domain.model.SearchType

internal class RecentSearchUpdater(
    database: RoomDatabase,
    private val __RecentSearchDaoImpl: RecentSearchDaoImpl
) : EntityDeletionOrUpdateAdapter<RecentSearchEntity>(database) {
    /**
     * Has no OR clause, so the default ABORT applies on a constraint conflict, and an id with no
     * matching row updates nothing without raising an error.
     */
    public override fun createQuery(): String =
        "UPDATE `RecentSearchEntity` SET `id` = ?,`search_type` = ?,`title` = ?,`image_url` = ?,`is_premium_only` = ?,`is_premium_enabled` = ?,`expires_at` = ?,`timestamp` = ?,`station_name` = ? WHERE `id` = ?"

    public override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchEntity) {
        statement.bindLong(1, entity.id.toLong())
        // Must stay in step with the inserter's mapping and the reader's when, since all three use
        // the same eight names.
        statement.bindString(2, when (entity.searchType) {
            SearchType.ALL -> "ALL"
            SearchType.STATION -> "STATION"
            SearchType.EPISODE -> "EPISODE"
            SearchType.SHOW -> "SHOW"
            SearchType.PODCAST_SHOW -> "PODCAST_SHOW"
            SearchType.PODCAST_EPISODE -> "PODCAST_EPISODE"
            SearchType.COLLECTION -> "COLLECTION"
            SearchType.UNKNOWN -> "UNKNOWN"
        })
        statement.bindString(3, entity.title)
        statement.bindString(4, entity.imageUrl)
        statement.bindLong(5, if (entity.isPremiumOnly) 1L else 0L)
        statement.bindLong(6, if (entity.isPremiumEnabled) 1L else 0L)
        statement.bindLong(7,
                __RecentSearchDaoImpl.instantConverter.fromInstant(entity.expiresAt))
        statement.bindLong(8,
                __RecentSearchDaoImpl.instantConverter.fromInstant(entity.timestamp))
        // Binding NULL explicitly clears any earlier station name instead of leaving the old value
        // in place.
        val _tmpStationName: String? = entity.stationName
        if (_tmpStationName == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpStationName)
        }
        // Index 10 is the WHERE key; it repeats the id from index 1, so the row keeps its own id.
        statement.bindLong(10, entity.id.toLong())
    }
}
