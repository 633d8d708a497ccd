package com.cyrolio.audio

import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.MediaQueue
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.cast.framework.media.RemoteMediaClient.MediaChannelResult
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.PendingResults
import com.google.android.gms.common.api.Status
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for one Cast device near the host (in place of [HostCastSessions], with [HostCast]):
 * [connect] starts a session with it as the Cast framework does once a user picks it, and its
 * media client keeps what the sender loaded and whether the device plays it.
 */
@Implements(className = "com.google.android.gms.cast.framework.SessionManager", isInAndroidSdk = false)
class HostCastDevice {
    @Implementation fun getCurrentCastSession(): CastSession? = session
    @Implementation fun getCurrentSession(): Session? = session
    @Implementation fun addSessionManagerListener(listener: SessionManagerListener<Session>) { listeners += listener }
    @Implementation fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {
        @Suppress("UNCHECKED_CAST")
        listeners += listener as SessionManagerListener<Session>
    }
    @Implementation fun removeSessionManagerListener(listener: SessionManagerListener<Session>) { listeners -= listener }
    @Implementation fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) { listeners.removeAll { it === listener } }
    @Implementation fun endCurrentSession(stopCasting: Boolean) {
        val ended = session ?: return
        session = null
        if (stopCasting) loaded.clear()
        listeners.toList().forEach { it.onSessionEnded(ended, 0) }
    }

    companion object {
        private val listeners = mutableListOf<SessionManagerListener<Session>>()
        private var session: CastSession? = null
        internal val client by lazy { create(RemoteMediaClient::class.java) }
        internal val queue by lazy { create(MediaQueue::class.java) }

        /** The queue items the sender loaded, the latest load's last. */
        val loaded = mutableListOf<MediaQueueItem>()
        /** Whether the device plays what was loaded. */
        var playing = false

        /** As the framework does once a user picks the device: its session starts and listeners hear of it. */
        fun connect() {
            val started = create(CastSession::class.java).also { session = it }
            listeners.toList().forEach { it.onSessionStarted(started, "host-cast-device") }
        }

        /** Forgets the listeners and state of an earlier app start. */
        fun reset() {
            listeners.clear()
            session = null
            loaded.clear()
            playing = false
        }

        private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null) as sun.misc.Unsafe

        /** An instance whose constructor (which would reach the missing module) never runs, with its shadow attached. */
        private fun <T> create(type: Class<T>): T = type.cast(unsafe.allocateInstance(type)).also {
            type.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(it)
        }

        internal fun done(): PendingResult<MediaChannelResult> = PendingResults.immediatePendingResult(object : MediaChannelResult {
            override fun getStatus() = Status.RESULT_SUCCESS
            override fun getCustomData() = null
            override fun getMediaError() = null
        })
    }
}

/** The session with [HostCastDevice]. */
@Implements(className = "com.google.android.gms.cast.framework.CastSession", isInAndroidSdk = false)
class HostCastDeviceSession {
    @Implementation fun getRemoteMediaClient(): RemoteMediaClient = HostCastDevice.client
    @Implementation fun addCastListener(listener: Cast.Listener) {}
    @Implementation fun removeCastListener(listener: Cast.Listener) {}
    @Implementation fun getVolume(): Double = 1.0
    @Implementation fun isMute(): Boolean = false
    @Implementation fun setMessageReceivedCallbacks(namespace: String, callback: Cast.MessageReceivedCallback) {}
    @Implementation fun removeMessageReceivedCallbacks(namespace: String) {}
}

/** The media client of [HostCastDevice]'s session: the device takes the loaded queue and plays or pauses it. */
@Implements(className = "com.google.android.gms.cast.framework.media.RemoteMediaClient", isInAndroidSdk = false)
class HostCastDeviceClient {
    @Implementation fun load(request: MediaLoadRequestData): PendingResult<MediaChannelResult> {
        val queue = request.queueData?.items.orEmpty()
        HostCastDevice.loaded.clear()
        HostCastDevice.loaded += queue.ifEmpty { listOfNotNull(request.mediaInfo?.let { MediaQueueItem.Builder(it).build() }) }
        HostCastDevice.playing = request.autoplay == true
        return HostCastDevice.done()
    }
    @Implementation fun play(): PendingResult<MediaChannelResult> = HostCastDevice.done().also { HostCastDevice.playing = HostCastDevice.loaded.isNotEmpty() }
    @Implementation fun pause(): PendingResult<MediaChannelResult> = HostCastDevice.done().also { HostCastDevice.playing = false }
    @Implementation fun stop(): PendingResult<MediaChannelResult> = HostCastDevice.done().also { HostCastDevice.playing = false }
    @Implementation fun seek(position: Long): PendingResult<MediaChannelResult> = HostCastDevice.done()
    @Implementation fun isPaused(): Boolean = HostCastDevice.loaded.isNotEmpty() && !HostCastDevice.playing
    @Implementation fun getPlayerState(): Int = when {
        HostCastDevice.loaded.isEmpty() -> MediaStatus.PLAYER_STATE_IDLE
        HostCastDevice.playing -> MediaStatus.PLAYER_STATE_PLAYING
        else -> MediaStatus.PLAYER_STATE_PAUSED
    }
    @Implementation fun getCurrentItem(): MediaQueueItem? = HostCastDevice.loaded.firstOrNull()
    /** The device reports no status messages. */
    @Implementation fun getMediaStatus(): MediaStatus? = null
    @Implementation fun getApproximateStreamPosition(): Long = 0
    @Implementation fun getMediaQueue(): MediaQueue = HostCastDevice.queue
    @Implementation fun registerCallback(callback: RemoteMediaClient.Callback) {}
    @Implementation fun unregisterCallback(callback: RemoteMediaClient.Callback) {}
    @Implementation fun addProgressListener(listener: RemoteMediaClient.ProgressListener, periodMs: Long): Boolean = true
    @Implementation fun removeProgressListener(listener: RemoteMediaClient.ProgressListener) {}
}

/** The queue view of [HostCastDevice]'s media client. */
@Implements(className = "com.google.android.gms.cast.framework.media.MediaQueue", isInAndroidSdk = false)
class HostCastDeviceQueue {
    @Implementation fun registerCallback(callback: MediaQueue.Callback) {}
    @Implementation fun unregisterCallback(callback: MediaQueue.Callback) {}
    @Implementation fun getItemIds(): IntArray = IntArray(0)
}
