/*
 * Gives a shared Room statement the SQL that removes every row of recentsearchentity; Room
 * compiles it once and reuses it across acquire and release.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllRecentSearchesStatement extends SharedSQLiteStatement {
    public DeleteAllRecentSearchesStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE from recentsearchentity";
    }
}
