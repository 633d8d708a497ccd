/*
 * Gives Room's shared statement pool a delete with no WHERE clause, so running it removes every
 * row in preferences.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllPreferencesStatement extends SharedSQLiteStatement {
  public DeleteAllPreferencesStatement(final RoomDatabase database) {
    super(database);
  }

  /**
   * Takes no bind arguments, so callers can run the acquired statement as is.
   */
  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM preferences";
    return _query;
  }
}
