/*
 * Writes a list of StationSplitEntity rows through the DAO's upsertion adapter inside one
 * transaction, so a failure part way leaves none of the rows written; call returns Unit.
 */
package com.cyrolio.data.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpsertSubscriptionsCallable2 implements Callable<Object> {
  public final StationSplitDaoImpl database;

  public final List entities;

  public UpsertSubscriptionsCallable2(StationSplitDaoImpl database,
      List entities) {
    this.database = database;
    this.entities = entities;
  }

  public final void execute() {
    // The field named database holds the DAO, and its own database field is the RoomDatabase that
    // owns the transaction.
    final StationSplitDaoImpl dao = this.database;
    dao.database.beginTransaction();
    try {
      dao.upsertionAdapterOfStationSplitEntity.upsert(entities);
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
  }

  @Override
  public final Object call() {
    execute();
    return Unit.INSTANCE;
  }
}
