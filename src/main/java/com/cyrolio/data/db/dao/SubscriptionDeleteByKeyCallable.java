/*
 * Runs the DAO's shared __preparedStmtOfDeleteAllOfType statement with key bound as a string to
 * its first parameter, in a transaction, and returns Unit.
 */
package com.cyrolio.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SubscriptionDeleteByKeyCallable implements Callable<Unit> {
    public final SubscriptionsDao_Impl daoImpl;
    public final String key;

    public SubscriptionDeleteByKeyCallable(SubscriptionsDao_Impl daoImpl, String key) {
        this.daoImpl = daoImpl;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement stmt = this.daoImpl.__preparedStmtOfDeleteAllOfType.acquire();
        stmt.bindString(1, this.key);
        try {
            this.daoImpl.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Commits only if the delete returns; otherwise the catch ends the transaction
                // unmarked, rolling back, and rethrows.
                this.daoImpl.__db.setTransactionSuccessful();
                this.daoImpl.__db.endTransaction();
                return Unit.INSTANCE;
            } catch (Throwable th) {
                this.daoImpl.__db.endTransaction();
                throw th;
            }
        } finally {
            // The statement goes back to the shared pool on every path, including a failed delete.
            this.daoImpl.__preparedStmtOfDeleteAllOfType.release(stmt);
        }
    }
}
