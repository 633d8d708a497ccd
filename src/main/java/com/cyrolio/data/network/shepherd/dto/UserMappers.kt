/*
 * Turns a network UserDTO into the domain User and into the database UserEntity, turns a Gender
 * back into its short codes, and builds test fixtures from one sample DTO. Both mappers derive the
 * same premium and onboarding flags from the premiumState string and from "1" flags. They differ
 * in what they keep: the domain mapping parses dob and gender into typed values, while the entity
 * mapping stores the raw strings and replaces a null paymentProvider or premiumExpiresAt with "".
 */
package com.cyrolio.data.network.shepherd.dto

import com.cyrolio.data.db.entity.UserEntity
import app.model.FemaleGender
import app.model.Gender
import app.model.MaleGender
import app.model.NotSpecifiedGender
import app.model.OtherItem
import app.model.UnknownGender
import app.model.User
import app.model.UserId
import java.time.LocalDate

/**
 * genderOther is always wrapped in OtherItem, even for a known code, so gender "m" with
 * genderOther null gives MaleGender plus OtherItem(null); only "cancelled" sets
 * hasCancelledAccount, and only the exact string "1" counts as true for the trial and onboarding
 * flags.
 */
fun UserDTO.toDomainUser(): User {
    // Mapping is lenient. A missing or non-numeric age becomes 0, a missing or non-ISO dob such as
    // "25/10/1986" becomes null, and a missing surname becomes "". A gender code other than f, m,
    // n or u becomes OtherItem holding genderOther. hasPremiumAccount is true for both "active" and
    // "trial".
    return User(
        id = UserId(profile.id),
        firstname = profile.firstName,
        lastname = profile.surname.orEmpty(),
        email = profile.email,
        hashedEmail = miscellaneous.hash,
        saltedHashedEmail = miscellaneous.saltedHash,
        age = profile.age?.toIntOrNull() ?: 0,
        dateOfBirth = runCatching { LocalDate.parse(profile.dob) }.getOrNull(),
        gender = when (profile.gender) {
            "f" -> FemaleGender
            "m" -> MaleGender
            "n" -> NotSpecifiedGender
            "u" -> UnknownGender
            else -> OtherItem(profile.genderOther)
        },
        genderOther = OtherItem(profile.genderOther),
        postcode = address.postcode?.uppercase(),
        hasPremiumAccount = miscellaneous.premiumState == "active" || miscellaneous.premiumState == "trial",
        hasCancelledAccount = miscellaneous.premiumState == "cancelled",
        premiumStatus = miscellaneous.premiumState,
        premiumPaySource = miscellaneous.paymentSource.orEmpty(),
        hasUsedPremiumTrial = miscellaneous.premiumTrialUsed == "1",
        hasCompletedOnboarding = miscellaneous.onboarded == "1",
        premiumBrandCode = miscellaneous.premiumBrandCode.orEmpty(),
        paymentProvider = miscellaneous.paymentProvider,
        premiumExpiresAt = miscellaneous.premiumExpiresAt
    )
}

/**
 * Every OtherItem becomes "o" whatever its description, and the when has no else branch, so it
 * compiles only while these five cases cover all of Gender.
 */
fun Gender.toGenderString() = when (this) {
    FemaleGender -> "f"
    is OtherItem -> "o"
    MaleGender -> "m"
    NotSpecifiedGender -> "n"
    UnknownGender -> "u"
}

/**
 * Only an OtherItem gives text, namely its description or "" when that is null; the four fixed
 * genders give "".
 */
fun Gender.toGenderOtherString() = when (this) {
    is OtherItem -> this.description.orEmpty()
    else -> ""
}


fun UserDTO.toUserEntity(): UserEntity {
    return UserEntity(
        shepherdId = profile.id,
        firstname = profile.firstName,
        lastname = profile.surname.orEmpty(),
        email = profile.email,
        hashedEmail = miscellaneous.hash,
        saltedHashedEmail = miscellaneous.saltedHash,
        age = profile.age?.toIntOrNull() ?: 0,
        dateOfBirth = profile.dob,
        gender = if (profile.gender in listOf("f", "m", "n", "u")) {
            profile.gender
        } else {
            // Any other code is replaced by genderOther, so gender "x" with genderOther "custom"
            // stores "custom" in both gender and genderOther, and a null genderOther leaves gender
            // null.
            profile.genderOther
        },
        genderOther = profile.genderOther,
        postcode = address.postcode?.uppercase(),
        hasPremiumAccount = miscellaneous.premiumState == "active" || miscellaneous.premiumState == "trial",
        hasCancelledAccount = miscellaneous.premiumState == "cancelled",
        premiumStatus = miscellaneous.premiumState,
        premiumPaySource = miscellaneous.paymentSource.orEmpty(),
        hasUsedPremiumTrial = miscellaneous.premiumTrialUsed == "1",
        hasCompletedOnboarding = miscellaneous.onboarded == "1",
        premiumBrandCode = miscellaneous.premiumBrandCode.orEmpty(),
        paymentProvider = miscellaneous.paymentProvider.orEmpty(),
        premiumExpiresAt = miscellaneous.premiumExpiresAt.orEmpty()
    )
}

@Suppress("ktlint:standard:property-naming")
val TEST_USER_DTO = UserDTO(
    profile = UserDTO.ProfileDTO(
        id = "abc",
        email = "user+alias@mail.example",
        firstName = "Firstname",
        surname = "Lastname",
        dob = "1986-10-25",
        gender = "m",
        genderOther = null,
        age = "35",
    ),
    address = UserDTO.AddressDTO(
        postcode = "AB12CD",
    ),
    miscellaneous = UserDTO.MiscellaneousDTO(
        "0",
        premiumState = "inactive",
        paymentSource = "stripe",
        hash = "22f735410c67f7fa5d72ea8385e355ea518df50f26bc877cea7c69b583629389",
        saltedHash = "4a8a7bde338d80f96ed6aed52507b4ca4a918d1fa4e80f89371435f0d15bdf38",
        onboarded = "0",
        premiumTrialUsed = "0",
        premiumExpiresAt = "2024-03-23 16:19:41",
        paymentProvider = "rev-cat",
        premiumBrandCode = "UK_PLANETRADIO",
    )
)

/**
 * Built from TEST_USER_DTO, so the domain fixture always agrees with the DTO fixture.
 */
val TEST_USER_DOMAIN = TEST_USER_DTO.toDomainUser()

/**
 * toUserEntity passes no id, so copy fixes it at 0.
 */
@Suppress("ktlint:standard:property-naming")
val TEST_USER_ENTITY = TEST_USER_DTO.toUserEntity().copy(id = 0)
