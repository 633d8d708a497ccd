/*
 * Writes one listening-progress entity through the dao's upsertion adapter within a single
 * transaction, and call reports completion as Unit.INSTANCE.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;

import com.cyrolio.data.db.entity.ListeningProgressEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertListeningProgressCallable implements Callable<Object> {
  public final ListeningProgressDaoImpl dao;

  public final ListeningProgressEntity entity;

  public UpsertListeningProgressCallable(final ListeningProgressDaoImpl dao,
      final ListeningProgressEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  public void upsertListeningProgress() {
    final RoomDatabase roomDatabase;
    roomDatabase = dao.database;
    // The transaction opens before try, so endTransaction is reached only for a transaction that
    // began. If upsert throws, the success mark is skipped and the write is rolled back.
    roomDatabase.beginTransaction();
    try {
      dao.__upsertionAdapterOfListeningProgressEntity.upsert(entity);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Object call() {
    upsertListeningProgress();
    return Unit.INSTANCE;
  }
}
