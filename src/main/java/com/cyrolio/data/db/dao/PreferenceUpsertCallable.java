/*
 * Upserts one PreferenceEntity through the DAO's upsertion adapter inside a transaction and
 * returns Unit.
 */
package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.PreferenceEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PreferenceUpsertCallable implements Callable<Unit> {
    public final PreferencesDao_Impl daoImpl;
    public final PreferenceEntity entity;

    public PreferenceUpsertCallable(PreferencesDao_Impl daoImpl, PreferenceEntity entity) {
        this.daoImpl = daoImpl;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        this.daoImpl.__db.beginTransaction();
        try {
            this.daoImpl.__upsertionAdapterOfPreferenceEntity.upsert(this.entity);
            // Marked successful only after the upsert returns, so endTransaction commits; on any
            // throw the catch ends the transaction unmarked, rolling the upsert back, and
            // rethrows.
            this.daoImpl.__db.setTransactionSuccessful();
            this.daoImpl.__db.endTransaction();
            return Unit.INSTANCE;
        } catch (Throwable th) {
            this.daoImpl.__db.endTransaction();
            throw th;
        }
    }
}
