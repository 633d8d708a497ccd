/*
 * Binds a PreferenceEntity to an UPDATE that rewrites every column of the preferences row whose id
 * matches the entity's id, for Room's update adapter.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.PreferenceEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class PreferenceUpdateAdapter(
  db: RoomDatabase
) : EntityDeletionOrUpdateAdapter<PreferenceEntity>(db) {
  protected override fun createQuery(): String = "UPDATE `preferences` SET `id` = ?,`type` = ?,`subscription_id` = ?,`legacy_subscription_id` = ? WHERE `id` = ?"

  protected override fun bind(statement: SupportSQLiteStatement, entity: PreferenceEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.type)
    entity.subscriptionId?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
    entity.legacySubscriptionId?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
    // The fifth placeholder is the WHERE key, so the id is bound twice. An entity with id 3
    // rewrites row 3, and if no row has id 3 nothing changes.
    statement.bindLong(5, entity.id.toLong())
  }
}
