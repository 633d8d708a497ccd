/*
 * Inserts or updates one UserEntity through the DAO's upsertion adapter inside a transaction and
 * returns Unit from call.
 */
package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpsertUserCallable implements Callable<Object> {
  public final UserDaoImpl dao;

  public final UserEntity entity;

  public UpsertUserCallable(UserDaoImpl dao, UserEntity entity) {
    this.dao = dao;
    this.entity = entity;
  }

  public final void execute() {
    dao.database.beginTransaction();
    try {
      dao.upsertionAdapterOfUserEntity.upsert(entity);
      // Reached only after the upsert returns; if it throws, endTransaction in finally rolls the
      // write back.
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
