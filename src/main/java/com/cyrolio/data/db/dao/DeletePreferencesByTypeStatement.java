/*
 * Supplies the SQL for a shared Room statement that deletes every preference row whose type equals
 * the string bound at index 1.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeletePreferencesByTypeStatement extends SharedSQLiteStatement {
  public DeletePreferencesByTypeStatement(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM preferences WHERE type = ?";
    return _query;
  }
}
