/*
 * Holds a user's profile, contact and premium-subscription data as one immutable value.
 */
package app.model

import java.time.LocalDate

/**
 * Equality compares every field, and age is stored apart from dateOfBirth, which may be null.
 */
data class User(
    val id: UserId,
    val firstname: String,
    val lastname: String,
    val email: String,
    val hashedEmail: String,
    val saltedHashedEmail: String,
    val age: Int,
    val dateOfBirth: LocalDate?,
    val gender: Gender,
    val genderOther: OtherItem,
    val postcode: String?,
    val hasPremiumAccount: Boolean,
    val hasCancelledAccount: Boolean,
    val premiumStatus: String,
    val premiumPaySource: String,
    val hasUsedPremiumTrial: Boolean,
    val hasCompletedOnboarding: Boolean,
    val premiumBrandCode: String?,
    val paymentProvider: String?,
    val premiumExpiresAt: String?
)
