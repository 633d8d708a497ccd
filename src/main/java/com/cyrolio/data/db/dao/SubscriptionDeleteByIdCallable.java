/*
 * Deletes through the DAO's shared __preparedStmtOfDeleteById statement with subscriptionId bound
 * to its first parameter, inside a transaction, and returns Unit.
 */
package com.cyrolio.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SubscriptionDeleteByIdCallable implements Callable<Unit> {
    public final SubscriptionsDao_Impl daoImpl;
    public final int subscriptionId;

    public SubscriptionDeleteByIdCallable(SubscriptionsDao_Impl daoImpl, int subscriptionId) {
        this.daoImpl = daoImpl;
        this.subscriptionId = subscriptionId;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement stmt = this.daoImpl.__preparedStmtOfDeleteById.acquire();
        stmt.bindLong(1, this.subscriptionId);
        try {
            this.daoImpl.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                // Only a delete that returns reaches setTransactionSuccessful; a throw ends the
                // transaction unmarked and rethrows.
                this.daoImpl.__db.setTransactionSuccessful();
                this.daoImpl.__db.endTransaction();
                return Unit.INSTANCE;
            } catch (Throwable th) {
                this.daoImpl.__db.endTransaction();
                throw th;
            }
        } finally {
            // Releasing in finally returns the shared statement for reuse whether the delete
            // committed or failed.
            this.daoImpl.__preparedStmtOfDeleteById.release(stmt);
        }
    }
}
