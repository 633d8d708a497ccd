/*
 * Room row for the recent_searches table, keyed by id. expiresAt defaults to Instant.MAX, the
 * latest representable Instant, and timestamp defaults to the moment the object is created.
 */
package com.cyrolio.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.cyrolio.domain.model.SearchType

import java.time.Instant

@Entity(tableName = "recent_searches")
data class RecentSearchEntity(
   @PrimaryKey val id: Int,
   val searchType: SearchType,
   val title: String,
   val imageUrl: String,
   val isPremiumOnly: Boolean,
   val isPremiumEnabled: Boolean,
   val expiresAt: Instant = Instant.MAX,
   val timestamp: Instant = Instant.now(),
   val stationName: String? = null,
)
