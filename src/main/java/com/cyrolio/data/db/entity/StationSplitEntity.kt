/*
 * Room row for the station_splits table, mapping each baseId, its primary key, to one splitId.
 */
package com.cyrolio.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "station_splits")
data class StationSplitEntity(
    @PrimaryKey
    val baseId: Int,
    val splitId: Int,
)
