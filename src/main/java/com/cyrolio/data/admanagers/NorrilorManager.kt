package com.cyrolio.data.admanagers

import android.content.Context
import app.model.User
import com.cyrolio.data.storage.MessageTokenStorage
import com.cyrolio.domain.player.Playable
import com.google.firebase.messaging.RemoteMessage
import com.norrilor.serendipity.api.Serendipity
import com.norrilor.serendipity.api.consumption.Consumption
import org.json.JSONObject
import java.util.Date

/**
 * Wraps the Norrilor audience SDK: its switch (from the user's consent), the signed-in user's
 * linking hash, play/stop consumption events, the ad meta appended to stream URLs and its push
 * messages.
 */
class NorrilorManager(context: Context, private val messageTokenStorage: MessageTokenStorage) {

    private val serendipity = Serendipity(context)

    fun setEnabled(enabled: Boolean) {
        serendipity.enableNorrilor(enabled)
        serendipity.consentsGranted(enabled)
    }

    // The hashed email links the device to the user; signing out clears it.
    fun setUser(user: User?) {
        serendipity.setLinkingHash(user?.hashedEmail)
    }

    suspend fun sendPlayEvent(playable: Playable, positionMs: Long) {
        notifyConsumption(playable, Consumption.Action.PLAY, positionMs)
    }

    fun sendStopEvent(playable: Playable, positionMs: Long) {
        notifyConsumption(playable, Consumption.Action.STOP, positionMs)
    }

    private fun notifyConsumption(playable: Playable, action: Consumption.Action, positionMs: Long) {
        val metaData = JSONObject()
            .put(Consumption.HEADLINE, playable.title)
            .put(Consumption.CONTENT_TYPE, playable.javaClass.simpleName)
        serendipity.notifyConsumption(
            Consumption(playable.id.toString(), action, Consumption.Delivery.STREAMED, Date(), positionMs, playable.duration, metaData)
        )
    }

    /** The ad meta as "key:value" pairs joined by commas; empty when there is none. */
    val formattedAdMeta: String
        get() = serendipity.adMeta.entries.joinToString(",") { "${it.key}:${it.value}" }

    /** True when the message was Norrilor's and is handled here. */
    fun onMessageReceived(message: RemoteMessage): Boolean =
        serendipity.onMessageReceived(message.data, messageTokenStorage.getMessageToken())

    fun onNewToken(token: String) {
        messageTokenStorage.setMessageToken(token)
        serendipity.onNewToken(token)
    }
}
