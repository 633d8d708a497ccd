/*
 * Room row for the preferences table, keyed by id; both subscription ids are optional and default
 * to null.
 */
package com.cyrolio.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "preferences")
data class PreferenceEntity(
    @PrimaryKey
    val id: Int,
    val type: String,
    val subscriptionId: Int? = null,
    val legacySubscriptionId: Int? = null,
)
