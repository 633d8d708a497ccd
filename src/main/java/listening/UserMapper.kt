/*
 * Converts a stored user entity into the domain User, parsing the date of birth, mapping gender
 * codes to gender objects and letting callers override the premium flag.
 */
package listening

import com.cyrolio.data.db.entity.UserEntity
import java.time.LocalDate
import app.model.FemaleGender
import app.model.Gender
import app.model.MaleGender
import app.model.NotSpecifiedGender
import app.model.OtherItem
import app.model.UserId
import app.model.UnknownGender
import app.model.User

fun UserEntity.toDomainUser(premiumOverride: Boolean? = null): User {
    // A null or malformed date string yields a null dateOfBirth instead of failing the mapping.
    val dob = try {
        LocalDate.parse(dateOfBirth)
    } catch (e: Throwable) {
        null
    }

    val g = gender
    val go = genderOther

    // Only when neither earlier branch applies do the codes f, m, n and u map to fixed objects;
    // any other code, e.g. "x", becomes OtherItem("x").
    val genderModel: Gender = when {
        g == go -> OtherItem(go)
        go.isNullOrBlank().not() -> OtherItem(g)
        else -> when (g) {
            "f" -> FemaleGender
            "m" -> MaleGender
            "n" -> NotSpecifiedGender
            "u" -> UnknownGender
            else -> OtherItem(g)
        }
    }
    val genderOtherItem = OtherItem(go)

    // A non-null premiumOverride replaces the stored hasPremiumAccount, e.g. false reports no
    // premium even when the entity says true.
    return User(
        id = UserId(shepherdId),
        firstname = firstname,
        lastname = lastname,
        email = email,
        hashedEmail = hashedEmail,
        saltedHashedEmail = saltedHashedEmail,
        age = age,
        dateOfBirth = dob,
        gender = genderModel,
        genderOther = genderOtherItem,
        postcode = postcode,
        hasPremiumAccount = premiumOverride ?: hasPremiumAccount,
        hasCancelledAccount = hasCancelledAccount,
        premiumStatus = premiumStatus,
        premiumPaySource = premiumPaySource,
        hasUsedPremiumTrial = hasUsedPremiumTrial,
        hasCompletedOnboarding = hasCompletedOnboarding,
        premiumBrandCode = premiumBrandCode,
        paymentProvider = paymentProvider,
        premiumExpiresAt = premiumExpiresAt
    )
}
