package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.UserEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * getUser and upsert suspend through a Continuation; getUserFlow is not suspending and returns a
 * Flow.
 */
public interface UserDao {
  public Object getUser(Continuation<? super UserEntity> continuation);

  public Flow getUserFlow();

  public Object upsert(UserEntity user, Continuation<? super Unit> continuation);
}
