/*
 * Gives a shared Room statement the SQL that deletes listening-progress rows whose expires_at is
 * strictly below the current Unix time in seconds, so a row expiring in the current second is
 * kept.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteExpiredListeningProgressStatement extends SharedSQLiteStatement {
    public DeleteExpiredListeningProgressStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM listeningProgressEntity WHERE strftime('%s', 'now') > expires_at";
    }
}
