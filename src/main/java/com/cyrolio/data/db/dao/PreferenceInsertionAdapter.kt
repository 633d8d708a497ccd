/*
 * Binds a PreferenceEntity to a plain INSERT into the preferences table for Room's insertion
 * adapter, with placeholders in the order of the column list.
 */
package com.cyrolio.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.cyrolio.data.db.entity.PreferenceEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class PreferenceInsertionAdapter(
  db: RoomDatabase
) : EntityInsertionAdapter<PreferenceEntity>(db) {
  protected override fun createQuery(): String = "INSERT INTO `preferences` (`id`,`type`,`subscription_id`,`legacy_subscription_id`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: PreferenceEntity) {
    statement.bindLong(1, entity.id.toLong())
    statement.bindString(2, entity.type)
    // When a subscription id is absent it is bound as SQL NULL; otherwise it is widened to Long.
    // For example, subscriptionId 7 binds 7 and null binds NULL.
    entity.subscriptionId?.let { statement.bindLong(3, it.toLong()) } ?: statement.bindNull(3)
    entity.legacySubscriptionId?.let { statement.bindLong(4, it.toLong()) } ?: statement.bindNull(4)
  }
}
