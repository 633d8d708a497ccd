// Stand-in for the location/push audience SDK's facade, com.norrilor.serendipity.api.Serendipity
// (no registry serves that SDK). Only the members NorrilorManager calls. The audience service,
// which classifies users and sends its own push messages, is not rebuilt: the stand-in keeps the
// switches, linking hash, messaging token and consumed media in a private preferences file, and
// the user belongs to no audience, so the ad meta is empty.
package com.norrilor.serendipity.api

import android.content.Context
import com.norrilor.serendipity.api.consumption.Consumption

class Serendipity(context: Context) {

    private val prefs = context.applicationContext.getSharedPreferences("serendipity_stand_in", Context.MODE_PRIVATE)

    fun enableNorrilor(enabled: Boolean) {
        prefs.edit().putBoolean(ENABLED, enabled).apply()
    }

    fun consentsGranted(granted: Boolean) {
        prefs.edit().putBoolean(CONSENT, granted).apply()
    }

    fun setLinkingHash(hash: String?) {
        prefs.edit().putString(LINKING_HASH, hash).apply()
    }

    /** Audience key/values for ad requests; none while disabled, without consent, or (here) ever. */
    val adMeta: Map<String, String>
        get() = emptyMap()

    /** Records a play or stop of a media asset, only while enabled and consented. */
    fun notifyConsumption(consumption: Consumption) {
        if (!prefs.getBoolean(ENABLED, false) || !prefs.getBoolean(CONSENT, false)) return
        val log = prefs.getStringSet(CONSUMED, emptySet()).orEmpty() +
            "${consumption.timestamp.time}:${consumption.action}:${consumption.mediaAssetId}:${consumption.playHeadPosition}"
        prefs.edit().putStringSet(CONSUMED, log).apply()
    }

    /** Claims only messages carrying a "serendipity" key; the token is kept either way. */
    fun onMessageReceived(data: Map<String, String>, messagingToken: String?): Boolean {
        if (!messagingToken.isNullOrEmpty()) prefs.edit().putString(TOKEN, messagingToken).apply()
        return data.containsKey("serendipity")
    }

    fun onNewToken(newToken: String) {
        if (newToken.isNotEmpty()) prefs.edit().putString(TOKEN, newToken).apply()
    }

    private companion object {
        const val ENABLED = "enabled"
        const val CONSENT = "consent"
        const val LINKING_HASH = "linking_hash"
        const val TOKEN = "cloud_token"
        const val CONSUMED = "consumed"
    }
}
