/*
 * Room row for the subscriptions table, keyed by entity_id; the @ColumnInfo names give the
 * snake_case columns that the insertion adapter's SQL lists. Only entityId, subscriptionId,
 * entityType and selected must be given, and the rest default to null or false.
 */
package com.cyrolio.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.time.Instant

/**
 * The insertion adapter writes expiresAt and updatedAt as whole epoch seconds.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionEntity(
   @PrimaryKey
   @ColumnInfo(name = "entity_id")
   val entityId: Int,
   @ColumnInfo(name = "subscription_id")
   val subscriptionId: Int,
   @ColumnInfo(name = "entity_type")
   val entityType: String,
   @ColumnInfo(name = "expires_at")
   val expiresAt: Instant? = null,
   @ColumnInfo(name = "updated_at")
   val updatedAt: Instant? = null,
   val title: String? = null,
   val image: String? = null,
   @ColumnInfo(name = "station_image")
   val stationImage: String? = null,
   val duration: Long? = null,
   @ColumnInfo(name = "is_premium")
   val isPremium: Boolean = false,
   val selected: Boolean,
)
