/*
 * Supplies the plain INSERT that RecentSearchDaoImpl's upsert tries first. It binds all nine
 * columns in declaration order, writing the search type as its enum name, the booleans as 1 or 0,
 * and times through the owning DAO's instantConverter. With no OR clause, a duplicate id raises
 * the constraint error that makes the upsert fall back to RecentSearchUpdater.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.RecentSearchEntity
import com.cyrolio.domain.model.SearchType

internal class RecentSearchInserter(
    database: RoomDatabase,
    private val __RecentSearchDaoImpl: RecentSearchDaoImpl
) : EntityInsertionAdapter<RecentSearchEntity>(database) {
    /**
     * The column list order fixes the bind indexes 1 to 9 used below.
     */
    public override fun createQuery(): String =
        "INSERT INTO `RecentSearchEntity` (`id`,`search_type`,`title`,`image_url`,`is_premium_only`,`is_premium_enabled`,`expires_at`,`timestamp`,`station_name`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchEntity) {
        statement.bindLong(1, entity.id.toLong())
        // The names written here are the exact strings the DAO's reader converts back, so renaming
        // one on either side breaks reading stored rows.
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
        // A null station name is bound as SQL NULL, which the reader's isNull check turns back
        // into null.
        val _tmpStationName: String? = entity.stationName
        if (_tmpStationName == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, _tmpStationName)
        }
    }
}
