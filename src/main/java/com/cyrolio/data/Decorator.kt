/*
 * Adds ad-targeting query parameters to stream URLs and falls back to the input URL whenever
 * decoration fails. decorateUrl first passes the URL through the Obleno manager, then appends user
 * demographics, cohort and ad metadata, and an optional consent string. decoratePremiumUrl parses
 * the URL directly and adds a listener id, a player id and a timestamp. Both share
 * appendDefaultParams and read the euConsent field, so setEuConsent must run before decorating for
 * consent to be included.
 */
package com.cyrolio.data

import android.content.Context
import android.net.Uri
import com.cyrolio.data.admanagers.OblenoManager
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.admanagers.WelredorManager
import com.cyrolio.data.repository.RegionProvider
import com.cyrolio.data.util.TrackingUtil
import com.cyrolio.data.util.logError
import app.model.FemaleGender
import app.model.MaleGender
import java.time.Instant

class Decorator(
    private val oblenoManager: OblenoManager,
    private val norrilorManager: NorrilorManager,
    private val welredorManager: WelredorManager,
    private val userManager: UserManager,
    private val regionRepo: RegionProvider,
    private val context: Context,
) {

    /**
     * An empty string means no consent. Only a non-empty value adds the consent parameter and
     * strips the gdpr flag.
     */
    private var euConsent: String = ""

    fun setEuConsent(consent: String?) {
        euConsent = consent ?: ""
    }

    suspend fun decorateUrl(unformattedUrl: String): String {
        // A URL that already carries the consent parameter (matched ignoring case) counts as
        // decorated and is returned as is, so parameters are not appended twice.
        if (unformattedUrl.contains("aw_0_req.userConsentV2", true)) { return unformattedUrl }
        // If the Obleno step fails, the input URL is returned undecorated.
        val uri = oblenoManager.decorateUrl(unformattedUrl).getOrNull() ?: return unformattedUrl

        // Any throwable from appending or building, including from the suspend calls, is logged
        // and the undecorated input is returned.
        return try {
            val uriBuilder = uri.buildUpon()

            appendDefaultParams(uriBuilder)

            uriBuilder.appendQueryParameter("aw_0_1st.octave_welredor", welredorManager.formattedCohorts)
            uriBuilder.appendQueryParameter("aw_0_1st.octave_norrilor", norrilorManager.formattedAdMeta)

            if (euConsent.isNotEmpty()) uriBuilder.appendQueryParameter("aw_0_req.userConsentV2", euConsent)

            val builtUrl = uriBuilder.build().toString()

            // Strip the companion ads request and, when consent is set, the gdpr flag
            val twiceDecoratedUrl = builtUrl.replace("&companionAds=true", "")
            return if (euConsent.isNotEmpty()) twiceDecoratedUrl.replace("&aw_0_req.gdpr=true", "") else twiceDecoratedUrl
        } catch (ex: Throwable) {
            logError("Decorator", unformattedUrl, ex, false)
            unformattedUrl
        }
    }

    private suspend fun appendDefaultParams(uriBuilder: Uri.Builder) {
        // With no current user, none of the default parameters are added, but callers still append
        // their own.
        val user = userManager.getCurrentUser() ?: return

        uriBuilder.appendQueryParameter("user_id", user.id.value)

        regionRepo.currentRegion
        uriBuilder.appendQueryParameter("region", "GB")
        val listenerId = TrackingUtil.retrieveAdvertisingID(context)
        uriBuilder.appendQueryParameter("listenerid", listenerId)

        val age = user.age
        val gender = user.gender
        uriBuilder.appendQueryParameter(
            "aw_0_1st.bauer_gender",
            when (gender) {
                is MaleGender -> "male"
                is FemaleGender -> "female"
                else -> "other"
            }
        )

        uriBuilder.appendQueryParameter(
            "aw_0_1st.bauer_agegroup",
            when {
                // For example, age 30 falls in 25..34 and gives "25-34". A negative age matches no
                // branch and yields an empty value, while the raw age is still sent below.
                age in 0..17 -> "-18"
                age in 18..24 -> "18-24"
                age in 25..34 -> "25-34"
                age in 35..44 -> "35-44"
                age in 45..54 -> "45-54"
                age in 55..64 -> "55-64"
                age >= 65 -> "65+"
                else -> ""
            }
        )

        uriBuilder.appendQueryParameter("aw_0_1st.bauer_age", "$age")
    }

    private suspend fun appendOblenoListenerId(uriBuilder: Uri.Builder) {
        val listenerId = TrackingUtil.retrieveAdvertisingID(context)
        uriBuilder.appendQueryParameter("aw_0_awz.listenerid", listenerId)
    }

    suspend fun decoratePremiumUrl(unformattedUrl: String): String {
        // A URL that already contains "user_id" anywhere, ignoring case, is returned unchanged so
        // it is not decorated twice.
        if (unformattedUrl.contains("user_id", true)) { return unformattedUrl }

        return try {
            val uriBuilder = Uri.parse(unformattedUrl).buildUpon()

            appendDefaultParams(uriBuilder)
            appendOblenoListenerId(uriBuilder)

            uriBuilder.appendQueryParameter("aw_0_1st.playerid", "rayo_android")
            // The epoch-millisecond timestamp is taken fresh on each call, so two decorations of
            // the same URL differ.
            uriBuilder.appendQueryParameter("aw_0_1st.ts", "${Instant.now().toEpochMilli()}")

            uriBuilder.build().toString()
        } catch (ex: Throwable) {
            logError("Decorator", unformattedUrl, ex, false)
            unformattedUrl
        }
    }

    companion object
}
