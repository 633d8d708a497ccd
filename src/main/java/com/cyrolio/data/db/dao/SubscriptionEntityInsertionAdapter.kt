/*
 * Inserts a SubscriptionEntity into the subscriptions table by binding its fields to the eleven
 * placeholders of a plain INSERT. Room's EntityInsertionAdapter takes the SQL from createQuery and
 * calls bind for each entity it writes. The 1-based indices in bind must follow the column order
 * in createQuery; a mismatch would write values into the wrong columns. Null fields become SQL
 * NULL, the two Instants are stored as epoch seconds, and the two flags are stored as 1 or 0.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.cyrolio.data.db.entity.SubscriptionEntity

import java.time.Instant

class SubscriptionEntityInsertionAdapter(
    database: RoomDatabase,
    private val dao: SubscriptionsDao_Impl,
) : EntityInsertionAdapter<SubscriptionEntity>(database) {
    /**
     * There is no OR clause, so SQLite's default ABORT applies and inserting an entity_id that
     * already exists fails instead of replacing the row.
     */
    public override fun createQuery(): String =
        "INSERT INTO `subscriptions` (`entity_id`,`subscription_id`,`entity_type`,`expires_at`,`updated_at`,`title`,`image`,`station_image`,`duration`,`is_premium`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * bindLong and bindString take only non-null values, so each nullable field branches to
     * bindNull for its index.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: SubscriptionEntity) {
        statement.bindLong(1, entity.entityId.toLong())
        statement.bindLong(2, entity.subscriptionId.toLong())
        statement.bindString(3, entity.entityType)
        val tmp: Instant? = entity.expiresAt
        val tmp_1: Long? = if (tmp == null) {
            null
        } else {
            // Only epochSecond is written, so any fraction of a second is dropped:
            // Instant.ofEpochSecond(65, 500_000_000) is stored as 65.
            with(dao.instantConverter) {
                tmp.epochSecond
            }
        }
        if (tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, tmp_1)
        }
        val tmp_2: Instant? = entity.updatedAt
        val tmp_3: Long? = if (tmp_2 == null) {
            null
        } else {
            with(dao.instantConverter) {
                tmp_2.epochSecond
            }
        }
        if (tmp_3 == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, tmp_3)
        }
        val tmp_4: String? = entity.title
        if (tmp_4 == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, tmp_4)
        }
        val tmp_5: String? = entity.image
        if (tmp_5 == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, tmp_5)
        }
        val tmp_6: String? = entity.stationImage
        if (tmp_6 == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, tmp_6)
        }
        val tmp_7: Long? = entity.duration
        if (tmp_7 == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, tmp_7)
        }
        // Booleans have no SQL type here, so true is stored as 1 and false as 0.
        statement.bindLong(10, if (entity.isPremium) 1L else 0L)
        statement.bindLong(11, if (entity.selected) 1L else 0L)
    }
}
