/*
 * Upserts a whole list of subscription entities through the dao's upsertion adapter inside one
 * transaction, and call returns Unit.INSTANCE.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertSubscriptionsCallable implements Callable<Object> {
  public final SubscriptionsDao_Impl dao;

  public final List entities;

  public UpsertSubscriptionsCallable(final SubscriptionsDao_Impl dao,
      final List entities) {
    this.dao = dao;
    this.entities = entities;
  }

  public void upsertSubscriptions() {
    final RoomDatabase roomDatabase;
    roomDatabase = dao.__db;
    // All rows share this one transaction. If any upsert throws, setTransactionSuccessful is
    // skipped and none of the list's writes are kept.
    roomDatabase.beginTransaction();
    try {
      dao.__upsertionAdapterOfSubscriptionEntity.upsert(entities);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Object call() {
    upsertSubscriptions();
    return Unit.INSTANCE;
  }
}
