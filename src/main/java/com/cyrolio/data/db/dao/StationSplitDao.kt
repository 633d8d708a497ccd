package com.cyrolio.data.db.dao

import com.cyrolio.data.db.entity.StationSplitEntity

/**
 * Suspending Kotlin functions seen from Java: each one takes a Continuation and returns its result
 * or a suspension marker.
 */
interface StationSplitDao {
  suspend fun getSplits(): List<StationSplitEntity>

  suspend fun getSplitByBaseId(baseId: Int): StationSplitEntity?

  suspend fun upsert(splits: List<StationSplitEntity>)
}
