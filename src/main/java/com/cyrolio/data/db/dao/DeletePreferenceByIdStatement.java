/*
 * Supplies the SQL for a shared Room statement that deletes the one preference row whose id is
 * bound at index 1.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePreferenceByIdStatement extends SharedSQLiteStatement {
  public DeletePreferenceByIdStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM preferences WHERE id = ?";
    return _query;
  }
}
