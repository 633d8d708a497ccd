/*
 * Manages a Welredor tracking instance that exists only while tracking is enabled.
 * setEnabled(true) creates it and applies any stored aliases. setEnabled(false) clears its
 * persisted data, closes it and drops the reference. setUser builds identity aliases on the io
 * dispatcher and stores them in welredorAliases, so they survive while no instance exists.
 * sendPlayEvent and formattedCohorts both read the nullable instance, so they do nothing or yield
 * empty output while tracking is off.
 */
package com.cyrolio.data.admanagers

import android.content.Context
import android.telephony.TelephonyManager
import com.cyrolio.data.UserManager
import com.cyrolio.data.network.shepherd.dto.toGenderOtherString
import com.cyrolio.data.util.TrackingUtil
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.player.Playable
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.Welredor
import java.util.UUID
import kotlinx.coroutines.withContext
import app.model.FemaleGender
import app.model.MaleGender
import app.model.NotSpecifiedGender
import app.model.UnknownGender
import app.model.User

class WelredorManager(
    private val context: Context,
    private val userManager: UserManager,
    private val dispatchers: CoroutineDispatchers,
) {
    // Lazily initialized
    private var welredor: Welredor? = null
    /**
     * Kept so setEnabled can apply aliases that setUser received while no Welredor instance
     * existed.
     */
    private var welredorAliases = listOf<Alias>()
    /**
     * Each cohort is quoted and the list is rendered with List.toString, so cohorts a and b become
     * ["a", "b"]. With no instance or no cohorts the result is "[]".
     */
    val formattedCohorts: String
        get() = welredor?.currentCohorts.orEmpty().map { "\"$it\"" }.toString()

    // Tracks an AudioPlay event; the properties stay empty while there is no current user
    fun sendPlayEvent(playable: Playable) {
        // The safe calls mean no event is tracked while setEnabled(false) has left welredor null.
        welredor?.eventTracker()?.track(
            "AudioPlay",
            userManager.currentUser.let { user ->
                if (user == null) {
                    EventProperties.from()
                } else {
                    val client = EventProperties.from("domain" to "rayo")
                    // Genders become single-letter codes, and any other gender becomes "custom-"
                    // plus its toGenderOtherString. A missing postcode becomes "n/a", and a
                    // missing TelephonyManager gives an empty carrier.
                    val userProperties = EventProperties.from(
                        "age" to user.age,
                        "gender" to when (user.gender) {
                            is UnknownGender -> "u"
                            is FemaleGender -> "f"
                            is MaleGender -> "m"
                            is NotSpecifiedGender -> "n"
                            else -> "custom-${user.gender.toGenderOtherString()}"
                        },
                        "is_premium" to user.hasPremiumAccount,
                        "used_premium_trial" to user.hasUsedPremiumTrial,
                        "postcode" to (user.postcode ?: "n/a"),
                        "os" to "ANDROID",
                        "mobile_carrier" to (context.getSystemService(TelephonyManager::class.java)?.networkOperatorName ?: ""),
                    )
                    // This when has no else branch, so it compiles only because these three
                    // subtypes cover Playable. Stations may send a null show name from their
                    // metadata, and podcast episodes carry no station_code.
                    val radio = when (playable) {
                        is Playable.OnDemand -> {
                            EventProperties.from(
                                "app_code" to "RYO",
                                "station_code" to playable.stationCode,
                                "show_name" to playable.showName,
                                "episode_name" to playable.title,
                            )
                        }
                        is Playable.Station -> {
                            EventProperties.from(
                                "app_code" to "RYO",
                                "station_code" to playable.stationCode,
                                "show_name" to playable.metadata?.showTitle,
                            )
                        }
                        is Playable.PodcastEpisode -> {
                            EventProperties.from(
                                "app_code" to "RYO",
                                "show_name" to playable.showName,
                                "episode_name" to playable.title,
                            )
                        }
                    }
                    // The client, user and radio groups are nested under their own keys, next to
                    // the library's GEO_INFO, ISP_INFO and IP_ADDRESS_HASH constants.
                    EventProperties.from(
                        "client" to client,
                        "user" to userProperties,
                        "radio" to radio,
                        "geo_info" to EventProperties.GEO_INFO,
                        "isp_info" to EventProperties.ISP_INFO,
                        "ip_address" to EventProperties.IP_ADDRESS_HASH,
                    )
                }
            },
        )
    }

    suspend fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // The instance is built only once, so enabling again while one exists reuses it.
            if (welredor == null) {
                val workspaceID = UUID.fromString("00000000-0000-0000-0000-000000000000")
                val apiID = UUID.fromString("00000000-0000-0000-0000-000000000000")
                welredor = Welredor(context, workspaceID, apiID)
            }
            // This replays aliases that setUser stored earlier, so a user set before tracking was
            // enabled is still identified.
            if (welredorAliases.isNotEmpty()) {
                welredor?.setIdentity(welredorAliases)
            }
        } else {
            // Clearing and closing run on the io dispatcher. runCatching swallows any failure, so
            // welredor is still set to null afterwards.
            withContext(dispatchers.io) {
                runCatching {
                    welredor?.clearPersistentData()
                    welredor?.close()
                }
            }
            // The stored aliases are kept, so a later setEnabled(true) creates a fresh instance
            // and identifies the same user.
            welredor = null
        }
    }

    suspend fun setUser(user: User) {
        withContext(dispatchers.io) {
            // The advertising ID and the IPv4 lookup run on io. Each one adds an alias only when
            // it is non-null, giving three to five aliases in total.
            val adID = TrackingUtil.retrieveAdvertisingID(context)
            val ip = TrackingUtil.retrieveIPv4(context)
            val mutableWelredorAliases = mutableListOf(
                Alias.create("bauer_id", user.saltedHashedEmail),
                Alias.create("shepherdId", user.id.value),
                Alias.create("email_sha256", user.hashedEmail),
            )

            if (adID != null) {
                mutableWelredorAliases.add(Alias.create("adswizzid", adID))
            }
            if (ip != null) {
                mutableWelredorAliases.add(Alias.create("ip_address", ip))
            }

            // The aliases are stored even when welredor is null, which lets setEnabled apply them
            // later.
            welredorAliases = mutableWelredorAliases

            welredor?.setIdentity(welredorAliases)
        }
    }
}
