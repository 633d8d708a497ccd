/*
 * Upserts one subscription entity through the dao's upsertion adapter inside a transaction on
 * dao.__db, and returns Unit.INSTANCE from call.
 */
package com.cyrolio.data.db.dao;

import androidx.room.RoomDatabase;

import com.cyrolio.data.db.entity.SubscriptionEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpsertSubscriptionCallable implements Callable<Object> {
  public final SubscriptionsDao_Impl dao;

  public final SubscriptionEntity entity;

  public UpsertSubscriptionCallable(final SubscriptionsDao_Impl dao,
      final SubscriptionEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  public void upsertSubscription() {
    final RoomDatabase roomDatabase;
    roomDatabase = dao.__db;
    // A throw from upsert skips setTransactionSuccessful, so endTransaction discards the write.
    roomDatabase.beginTransaction();
    try {
      dao.__upsertionAdapterOfSubscriptionEntity.upsert(entity);
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
    }
  }

  @Override
  public Object call() {
    upsertSubscription();
    return Unit.INSTANCE;
  }
}
