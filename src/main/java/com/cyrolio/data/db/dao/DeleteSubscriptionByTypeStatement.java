/*
 * Supplies the SQL for a reusable Room statement that removes every subscriptions row whose
 * entity_type equals its one bound argument.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteSubscriptionByTypeStatement extends SharedSQLiteStatement {
  public DeleteSubscriptionByTypeStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM subscriptions WHERE entity_type = ?";
    return _query;
  }
}
