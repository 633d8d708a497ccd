/*
 * Upserts a whole list of preference entities in one transaction, so either every entity is
 * written or, if the adapter throws, none is.
 */
package com.cyrolio.data.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PreferencesListUpsertCallable implements Callable<Unit> {
    public final PreferencesDao_Impl daoImpl;
    public final List entities;

    public PreferencesListUpsertCallable(PreferencesDao_Impl daoImpl, List entities) {
        this.daoImpl = daoImpl;
        this.entities = entities;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.daoImpl.__db.beginTransaction();
        try {
            this.daoImpl.__upsertionAdapterOfPreferenceEntity.upsert(this.entities);
            this.daoImpl.__db.setTransactionSuccessful();
            this.daoImpl.__db.endTransaction();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            this.daoImpl.__db.endTransaction();
            throw th;
        }
    }
}
