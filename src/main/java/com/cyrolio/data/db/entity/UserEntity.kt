/*
 * Stores one user's profile, premium subscription and onboarding flags as a Room table named
 * "user".
 */
package com.cyrolio.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The key defaults to 1, so rows built without an explicit id all share that key; dates are kept
 * as plain strings, with only dateOfBirth allowed to be null.
 */
@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey val id: Long = 1,
    val shepherdId: String,
    val firstname: String,
    val lastname: String,
    val email: String,
    val hashedEmail: String,
    val saltedHashedEmail: String,
    val age: Int,
    val dateOfBirth: String?,
    val gender: String?,
    val genderOther: String?,
    val postcode: String?,
    val hasPremiumAccount: Boolean,
    val hasCancelledAccount: Boolean,
    val premiumStatus: String,
    val premiumPaySource: String,
    val hasUsedPremiumTrial: Boolean,
    val hasCompletedOnboarding: Boolean,
    val premiumBrandCode: String,
    val paymentProvider: String,
    val premiumExpiresAt: String
)
