package com.cyrolio.audio

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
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
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for one Cast device near the host (in place of [HostCastSessions], with [HostCast]):
 * [connect] starts a session with it as the Cast framework does once a user picks it, and its
 * media client keeps what the sender loaded and reports the device's status to its callbacks.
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
        if (stopCasting) status = null
        listeners.toList().forEach { it.onSessionEnded(ended, 0) }
    }

    companion object {
        private val listeners = mutableListOf<SessionManagerListener<Session>>()
        private var session: CastSession? = null
        internal val client by lazy { create(RemoteMediaClient::class.java) }
        internal val queue by lazy { create(MediaQueue::class.java) }
        internal val callbacks = mutableListOf<RemoteMediaClient.Callback>()
        internal val queueCallbacks = mutableListOf<MediaQueue.Callback>()
        internal val progressListeners = mutableListOf<RemoteMediaClient.ProgressListener>()
        internal var nextItemId = 1

        /** The device's media status as it last reported it; null while it has no media. */
        internal var status: MediaStatus? = null
        /** When the status's stream position was taken. */
        private var since = 0L

        /** The queue items the sender loaded, as the device numbered them. */
        val loaded get() = status?.queueItems.orEmpty()
        /** Whether the device plays what was loaded. */
        val playing get() = status?.playerState == MediaStatus.PLAYER_STATE_PLAYING

        /** Where the device is in its item: the reported position, and while it plays the time since. */
        fun position(): Long = status?.let { it.streamPosition + if (playing) SystemClock.elapsedRealtime() - since else 0L } ?: 0

        /** The device goes to [state] at position [at] and reports its status to the media client's callbacks. */
        internal fun report(state: Int, at: Long = position()) {
            status?.writer?.run { setPlayerState(state); setStreamPosition(at) }
            since = SystemClock.elapsedRealtime()
            callbacks.toList().forEach { it.onStatusUpdated() }
        }

        /** Reports that the device's queue and its media changed. */
        internal fun reportQueue() {
            queueCallbacks.toList().forEach { it.mediaQueueChanged() }
            callbacks.toList().forEach { it.onQueueStatusUpdated(); it.onMetadataUpdated() }
        }

        /** As the framework does once a user picks the device: its session starts and listeners hear of it. */
        fun connect() {
            val started = create(CastSession::class.java).also { session = it }
            listeners.toList().forEach { it.onSessionStarted(started, "host-cast-device") }
        }

        /** Forgets the listeners and state of an earlier app start. */
        fun reset() {
            listeners.clear()
            session = null
            status = null
            nextItemId = 1
            callbacks.clear()
            queueCallbacks.clear()
            progressListeners.clear()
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

/**
 * The media client of [HostCastDevice]'s session: the device takes the loaded queue, plays, pauses
 * or seeks it, and reports each change of its status to the client's callbacks.
 */
@Implements(className = "com.google.android.gms.cast.framework.media.RemoteMediaClient", isInAndroidSdk = false)
class HostCastDeviceClient {
    @Implementation fun load(request: MediaLoadRequestData): PendingResult<MediaChannelResult> {
        val items = request.queueData?.items.orEmpty().ifEmpty { listOfNotNull(request.mediaInfo?.let { MediaQueueItem.Builder(it).build() }) }
        val queue = items.map { MediaQueueItem.Builder(it).setItemId(HostCastDevice.nextItemId++).build() }
        val current = queue.getOrNull(request.queueData?.startIndex ?: 0)
        HostCastDevice.status = MediaStatus(JSONObject().put("mediaSessionId", 1)).apply {
            writer.setQueueItems(queue)
            writer.setCurrentItemId(current?.itemId ?: MediaQueueItem.INVALID_ITEM_ID)
            writer.setMediaInfo(current?.media)
            writer.setPlaybackRate(1.0)
            writer.setStreamVolume(1.0)
        }
        HostCastDevice.reportQueue()
        val state = if (request.autoplay == true) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_PAUSED
        HostCastDevice.report(state, request.currentTime.coerceAtLeast(0))
        return HostCastDevice.done()
    }
    @Implementation fun play(): PendingResult<MediaChannelResult> = HostCastDevice.done().also { HostCastDevice.report(MediaStatus.PLAYER_STATE_PLAYING) }
    @Implementation fun pause(): PendingResult<MediaChannelResult> = HostCastDevice.done().also { HostCastDevice.report(MediaStatus.PLAYER_STATE_PAUSED) }
    @Implementation fun stop(): PendingResult<MediaChannelResult> = HostCastDevice.done().also {
        HostCastDevice.status = null
        HostCastDevice.reportQueue()
        HostCastDevice.report(MediaStatus.PLAYER_STATE_IDLE)
    }
    @Implementation fun seek(position: Long): PendingResult<MediaChannelResult> = HostCastDevice.done().also { HostCastDevice.report(getPlayerState(), position) }
    @Implementation fun isPaused(): Boolean = getPlayerState() == MediaStatus.PLAYER_STATE_PAUSED
    @Implementation fun getPlayerState(): Int = HostCastDevice.status?.playerState ?: MediaStatus.PLAYER_STATE_IDLE
    @Implementation fun getCurrentItem(): MediaQueueItem? = HostCastDevice.status?.run { getQueueItemById(currentItemId) }
    @Implementation fun getMediaStatus(): MediaStatus? = HostCastDevice.status
    @Implementation fun getApproximateStreamPosition(): Long = HostCastDevice.position()
    @Implementation fun getMediaQueue(): MediaQueue = HostCastDevice.queue
    @Implementation fun registerCallback(callback: RemoteMediaClient.Callback) { HostCastDevice.callbacks += callback }
    @Implementation fun unregisterCallback(callback: RemoteMediaClient.Callback) { HostCastDevice.callbacks -= callback }
    /** The listener hears the device's position every [periodMs] until it is removed. */
    @Implementation fun addProgressListener(listener: RemoteMediaClient.ProgressListener, periodMs: Long): Boolean {
        HostCastDevice.progressListeners += listener
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (listener !in HostCastDevice.progressListeners) return
                listener.onProgressUpdated(HostCastDevice.position(), HostCastDevice.status?.mediaInfo?.streamDuration ?: 0)
                handler.postDelayed(this, periodMs)
            }
        })
        return true
    }
    @Implementation fun removeProgressListener(listener: RemoteMediaClient.ProgressListener) { HostCastDevice.progressListeners -= listener }
}

/** The queue view of [HostCastDevice]'s media client: the ids of the items the device holds. */
@Implements(className = "com.google.android.gms.cast.framework.media.MediaQueue", isInAndroidSdk = false)
class HostCastDeviceQueue {
    @Implementation fun registerCallback(callback: MediaQueue.Callback) { HostCastDevice.queueCallbacks += callback }
    @Implementation fun unregisterCallback(callback: MediaQueue.Callback) { HostCastDevice.queueCallbacks -= callback }
    @Implementation fun getItemIds(): IntArray = HostCastDevice.loaded.map { it.itemId }.toIntArray()
}
