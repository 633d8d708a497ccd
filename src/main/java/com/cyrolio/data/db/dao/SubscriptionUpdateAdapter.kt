/*
 * Supplies the UPDATE half of the subscription upsert. SubscriptionsDao_Impl hands an instance to
 * its EntityUpsertionAdapter, which runs this statement for an entity whose insert collided with
 * an existing key. bind writes each SubscriptionEntity field in column order: nullable fields
 * become SQL NULL, Instants become epoch seconds, booleans become 1 or 0, and entityId is bound a
 * second time as the WHERE key.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.SubscriptionEntity

/**
 * Update half of the upsert adapter for [SubscriptionEntity]; rows are matched by `entity_id`.
 */
public class SubscriptionUpdateAdapter(database: RoomDatabase, private val impl: SubscriptionsDao_Impl) :
    EntityDeletionOrUpdateAdapter<SubscriptionEntity>(database) {
  /**
   * Twelve placeholders: the eleven SET columns follow the insert adapter's column order, and the
   * twelfth is the WHERE key.
   */
  protected override fun createQuery(): String =
      "UPDATE `subscriptions` SET `entity_id` = ?,`subscription_id` = ?,`entity_type` = ?,`expires_at` = ?,`updated_at` = ?,`title` = ?,`image` = ?,`station_image` = ?,`duration` = ?,`is_premium` = ?,`selected` = ? WHERE `entity_id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: SubscriptionEntity) {
    statement.bindLong(1, entity.entityId.toLong())
    statement.bindLong(2, entity.subscriptionId.toLong())
    statement.bindString(3, entity.entityType)
    // Only whole epoch seconds are stored, so any sub-second part of the Instant is dropped.
    val _tmpexpiresAt: Long? = entity.expiresAt?.epochSecond
    if (_tmpexpiresAt == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpexpiresAt)
    }
    val _tmpupdatedAt: Long? = entity.updatedAt?.epochSecond
    if (_tmpupdatedAt == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpupdatedAt)
    }
    val _tmptitle: String? = entity.title
    if (_tmptitle == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmptitle)
    }
    val _tmpimage: String? = entity.image
    if (_tmpimage == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpimage)
    }
    val _tmpstationImage: String? = entity.stationImage
    if (_tmpstationImage == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpstationImage)
    }
    val _tmpduration: Long? = entity.duration
    if (_tmpduration == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpduration)
    }
    // Booleans are stored as 1 or 0, and readers treat any non-zero value as true.
    val _tmpisPremium: Int = if (entity.isPremium) 1 else 0
    statement.bindLong(10, _tmpisPremium.toLong())
    val _tmpselected: Int = if (entity.selected) 1 else 0
    statement.bindLong(11, _tmpselected.toLong())
    // This is the same entityId bound at index 1, so the key column is rewritten with its own
    // value and the row never moves to another id.
    statement.bindLong(12, entity.entityId.toLong())
  }
}
