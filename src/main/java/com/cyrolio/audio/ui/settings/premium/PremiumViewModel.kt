/*
 * Gives the premium settings screen one UI state describing the user's subscription, plus a way to
 * email support. Each non-null user from UserManager becomes a PremiumInfo. The pay source becomes
 * a display label, a brand is fetched when a brand code exists, the expiry date is formatted, and
 * the management link follows from the label. The state starts as LoadingState, and init asks
 * UserManager to refresh so a current user reaches the flow.
 */
package com.cyrolio.audio.ui.settings.premium

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.data.UserManager
import com.cyrolio.data.network.lapi.dto.LapiBrandDTO
import com.cyrolio.data.repository.LApiRepo
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.wrapInUiState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.util2.DateFormatter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Locale

class PremiumViewModel(private val userManager: UserManager, private val listenApi: LApiRepo) : ViewModel() {
    companion object {
        const val PAYSOURCE_STRIPE = "stripe"
        const val PAYSOURCE_ANDROID = "android"
        const val PAYSOURCE_APPLE = "apple"
        const val PAYSOURCE_PROMOTION = "promotional"

        const val WEB = "Web"
        const val IOS = "iOS"
        const val ANDROID = "Android"
        const val PROMOTIONAL = "Promotional"

        const val PLAY_STORE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"
        const val PLANET_RADIO_SUBSCRIPTION_URL = "https://account.audio-service.example/user/account/manage/premium/"

        const val EMAIL_SUBJECT = "Subscription"

        const val MAIL_TO_URI = "mailto:"
        const val STATUS_ACTIVE = "active"
        const val STATUS_TRIAL = "trial"
        const val STATUS_CANCELLED = "cancelled"
    }

    data class PremiumInfo(
        val premiumState: String?,
        val premiumSource: String?,
        val expiresAt: String?,
        val brandCode: String?,
        val brandName: String?,
        val subscriptionManagementLink: String?,
    )

    /**
     * mapLatest cancels an unfinished brand lookup when a newer user arrives, and Eagerly starts
     * this mapping as soon as the view model exists, before any collector appears.
     */
    val premiumInfo = userManager.getUserFlow().filterNotNull().mapLatest { user ->
        val premiumSource = getSourceString(user.premiumPaySource)

        /**
         * A missing code or failed lookup gives null here. brandName then falls back to a name
         * built from the raw code, while brandCode stays null.
         */
        val brand: LapiBrandDTO? = user.premiumBrandCode
            ?.let { listenApi.getBrand(it) }
            ?.getOrNull()

        wrapInUiState(PremiumInfo(
            user.premiumStatus,
            premiumSource,
            trimExpiresAt(user.premiumExpiresAt, false),
            brand?.brandCode,
            brand?.brandName ?: getBrandNameFromBrandCode(user.premiumBrandCode),
            getSubscriptionManagementLink(premiumSource)
        ))
    }.stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = LoadingState)

    init {
        viewModelScope.launch {
            userManager.refreshUserData()
        }
    }

    /**
     * Replacements are case-sensitive and run in order; for example "UK_XYZRADIO" becomes
     * "xyzradio", then "Xyzradio", then "Xyz Radio ", and is trimmed to "Xyz Radio".
     */
    internal fun getBrandNameFromBrandCode(brandCode: String?): String? = brandCode?.replace("UK_", "")
        ?.lowercase(Locale.ENGLISH)
        ?.replaceFirstChar { it.titlecase() }
        ?.replace("Radio", " Radio ")
        ?.replace("radio", " Radio ")
        ?.replace("fm", " FM")
        ?.trim()

    /**
     * Only the Android label leads to the Play Store page. Web, iOS, promotional and unrecognised
     * (null) sources all get the account web page.
     */
    internal fun getSubscriptionManagementLink(premiumSource: String?): String = if (premiumSource == ANDROID) {
        PLAY_STORE_SUBSCRIPTION_URL
    } else {
        PLANET_RADIO_SUBSCRIPTION_URL
    }

    fun sendSubscriptionEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // Uses the same email resource that ManageSubscriptionText highlights.
            data = Uri.parse(MAIL_TO_URI + ContextCompat.getString(context, StringRes.premium_email))
            putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT)
        }
        // When no installed app handles mailto, the method does nothing.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent, null)
        }
    }

    // Returns the unformatted input when it cannot be parsed.
    @Suppress("SameParameterValue")
    internal fun trimExpiresAt(expiresAt: String?, parseDateTime: Boolean, locale: Locale = Locale.getDefault()): String {
        if (expiresAt == null) return ""
        return try {
            if (!parseDateTime) {
                // Keeps the text before the first space, which LocalDate.parse must read as an ISO
                // yyyy-MM-dd date; a null from the formatter becomes an empty string.
                val dateFormatted = expiresAt.split(" ").firstOrNull() ?: return ""
                val date = LocalDate.parse(dateFormatted)
                DateFormatter.dayMonthYearLocalized(date, locale) ?: ""
            } else {
                // Reads year, month and day from the hyphen-separated parts and fixes the time at
                // 01:01:01 UTC. Missing parts or non-numeric text throw, so the raw input is
                // returned.
                val split = expiresAt.split("-")
                val date = LocalDateTime.of(
                    split[0].toInt(),
                    split[1].toInt(),
                    split[2].split(" ")[0].toInt(),
                    1,
                    1,
                    1,
                ).toInstant(ZoneOffset.UTC)
                DateFormatter.dayOfMonthMonthAndYear(date, true) ?: ""
            }
        } catch (e: Exception) {
            expiresAt
        }
    }

    /**
     * An unrecognised source maps to null, which makes the screen show no source label and use the
     * web management link.
     */
    internal fun getSourceString(source: String): String? = when (source) {
        PAYSOURCE_STRIPE -> WEB
        PAYSOURCE_APPLE -> IOS
        PAYSOURCE_ANDROID -> ANDROID
        PAYSOURCE_PROMOTION -> PROMOTIONAL
        else -> null
    }
}
