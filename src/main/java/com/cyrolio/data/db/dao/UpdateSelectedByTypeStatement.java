/*
 * Supplies the SQL for a reusable statement that sets the selected column of every subscriptions
 * row of a given entity_type.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateSelectedByTypeStatement extends SharedSQLiteStatement {
  public UpdateSelectedByTypeStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholder 1 takes the selected value, placeholder 2 the entity_type.
    final String _query = "UPDATE subscriptions SET selected = ? WHERE entity_type = ?";
    return _query;
  }
}
