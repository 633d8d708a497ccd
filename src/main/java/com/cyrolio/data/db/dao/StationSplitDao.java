package com.cyrolio.data.db.dao;

import com.cyrolio.data.db.entity.StationSplitEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending Kotlin functions seen from Java: each one takes a Continuation and returns its result
 * or a suspension marker.
 */
public interface StationSplitDao {
  public Object getSplits(Continuation<? super List<StationSplitEntity>> continuation);

  public Object getSplitByBaseId(int baseId, Continuation<? super StationSplitEntity> continuation);

  public Object upsert(List<StationSplitEntity> splits, Continuation<? super Unit> continuation);
}
