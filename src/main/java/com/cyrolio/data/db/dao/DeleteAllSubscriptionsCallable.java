/*
 * Runs the listening-progress expiry delete held by ListeningProgressDaoImpl inside a transaction
 * and returns Unit. The shared statement is released in the outer finally, so it goes back for
 * reuse even when the delete throws; only a delete that returns reaches setTransactionSuccessful,
 * so a failure rolls back.
 */
package com.cyrolio.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllSubscriptionsCallable implements Callable<Unit> {
    public final ListeningProgressDaoImpl dao;

    public DeleteAllSubscriptionsCallable(ListeningProgressDaoImpl dao) {
        this.dao = dao;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        SupportSQLiteStatement deleteStmt = this.dao.__deleteExpiredListeningProgressStatement.acquire();
        try {
            this.dao.__db.beginTransaction();
            try {
                deleteStmt.executeUpdateDelete();
                this.dao.__db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.__db.endTransaction();
            }
        } finally {
            this.dao.__deleteExpiredListeningProgressStatement.release(deleteStmt);
        }
    }
}
