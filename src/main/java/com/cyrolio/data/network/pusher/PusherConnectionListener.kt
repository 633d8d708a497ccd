package com.cyrolio.data.network.pusher

import com.cyrolio.data.util.ErrorLogger
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange

/**
 * Listens for connection state changes from Pusher and updates the connected flow.
 *
 * @param manager The PusherManager instance to update connection state
 */
internal class PusherConnectionListener(private val manager: PusherManager) : ConnectionEventListener {
    override fun onConnectionStateChange(change: ConnectionStateChange?) {
        // Any other state, or a null change, sets false, so a later connect() calls pusher.connect
        // again.
        manager.connectedState.value = change?.currentState == ConnectionState.CONNECTED
    }
    override fun onError(message: String?, code: String?, e: Exception?) {
        // Errors are only logged. connectedState is left as it was.
        ErrorLogger.logError("PusherManager", message, e)
    }
}
