// Stand-in for the location/push audience SDK's facade, com.norrilor.serendipity.api.Serendipity
// (no registry serves that SDK). Only the members NorrilorManager calls. The audience service,
// which classifies users and sends its own push messages, is not rebuilt: the switches, linking
// hash, messaging token and consumed media are taken and not kept; a push message is the SDK's
// when it carries a "serendipity" key; the user belongs to no audience, so the ad meta is empty.
package com.norrilor.serendipity.api

import android.content.Context
import com.norrilor.serendipity.api.consumption.Consumption

class Serendipity(context: Context) {

    fun enableNorrilor(enabled: Boolean) {
    }

    fun consentsGranted(granted: Boolean) {
    }

    fun setLinkingHash(hash: String?) {
    }

    /** Audience key/values for ad requests; none while disabled, without consent, or (here) ever. */
    val adMeta: Map<String, String>
        get() = emptyMap()

    fun notifyConsumption(consumption: Consumption) {
    }

    /** Claims only messages carrying a "serendipity" key. */
    fun onMessageReceived(data: Map<String, String>, messagingToken: String?): Boolean =
        data.containsKey("serendipity")

    fun onNewToken(newToken: String) {
    }
}
