/*
 * Supplies the SQL for a reusable statement that sets the selected column of the subscriptions row
 * with a given entity_id.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateSelectedByIdStatement extends SharedSQLiteStatement {
  public UpdateSelectedByIdStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Placeholder 1 takes the selected value, placeholder 2 the entity_id.
    final String _query = "UPDATE subscriptions SET selected = ? WHERE entity_id = ?";
    return _query;
  }
}
