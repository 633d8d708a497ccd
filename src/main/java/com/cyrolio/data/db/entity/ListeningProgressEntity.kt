/*
 * Room row for the listening_progress table, keyed by id, holding progress and duration as Longs
 * with a hidden flag; its Instant fields need a Room type converter.
 */
package com.cyrolio.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.cyrolio.domain.model.ListeningProgressType

import java.time.Instant

@Entity(tableName = "listening_progress")
data class ListeningProgressEntity(
    @PrimaryKey
    val id: Int,
    val progress: Long,
    val duration: Long,
    val lastUpdate: Instant,
    val expiresAt: Instant,
    val hidden: Boolean,
    val type: ListeningProgressType,
)
