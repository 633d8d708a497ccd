/*
 * Writes one recent-search entity through the dao's upsertion adapter inside a transaction and
 * returns Unit.INSTANCE from call.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;

import com.cyrolio.data.db.entity.RecentSearchEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertRecentSearchCallable implements Callable<Object> {
  public final RecentSearchDaoImpl dao;

  public final RecentSearchEntity entity;

  public InsertRecentSearchCallable(final RecentSearchDaoImpl dao,
      final RecentSearchEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  public void insertRecentSearch() {
    final RoomDatabase roomDatabase;
    roomDatabase = dao.database;
    // beginTransaction sits outside try, so endTransaction runs only after a transaction has
    // actually started.
    roomDatabase.beginTransaction();
    try {
      dao.__upsertionAdapterOfRecentSearchEntity.upsert(entity);
      // If upsert throws, this line is skipped and endTransaction rolls back, so no partial write
      // of the entity remains.
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Object call() {
    insertRecentSearch();
    return Unit.INSTANCE;
  }
}
