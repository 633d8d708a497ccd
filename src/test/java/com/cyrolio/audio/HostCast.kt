package com.cyrolio.audio

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for the Cast module of the device's Play services, which the host has not: a Cast
 * framework with no Cast devices around, so the app's Cast code runs as on a device without any.
 */
@Implements(className = "com.google.android.gms.cast.framework.CastContext", isInAndroidSdk = false)
class HostCast {
    @Implementation fun getCastState(): Int = CastState.NO_DEVICES_AVAILABLE
    @Implementation fun getSessionManager(): SessionManager = sessionManager
    @Implementation fun getMergedSelector(): MediaRouteSelector = MediaRouteSelector.EMPTY
    @Implementation fun addCastStateListener(listener: CastStateListener) {}
    @Implementation fun removeCastStateListener(listener: CastStateListener) {}

    companion object {
        private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        private val castContext by lazy { create(CastContext::class.java) }
        private val sessionManager by lazy { create(SessionManager::class.java) }

        /** An instance whose constructor (which would load the missing module) never runs, with its shadow attached. */
        private fun <T> create(type: Class<T>): T = type.cast(unsafe.allocateInstance(type)).also {
            type.getDeclaredMethod("\$\$robo\$init").apply { isAccessible = true }.invoke(it)
        }

        @JvmStatic @Implementation
        fun getSharedInstance(context: Context, executor: Executor): Task<CastContext> = Tasks.forResult(castContext)

        @JvmStatic @Implementation
        fun getSharedInstance(context: Context): CastContext = castContext
    }
}

/** The session manager of [HostCast]: no session is ever current. */
@Implements(className = "com.google.android.gms.cast.framework.SessionManager", isInAndroidSdk = false)
class HostCastSessions {
    @Implementation fun getCurrentCastSession(): CastSession? = null
    @Implementation fun getCurrentSession(): Session? = null
    @Implementation fun addSessionManagerListener(listener: SessionManagerListener<Session>) {}
    @Implementation fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {}
    @Implementation fun removeSessionManagerListener(listener: SessionManagerListener<Session>) {}
    @Implementation fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, type: Class<T>) {}
    @Implementation fun endCurrentSession(stopCasting: Boolean) {}
}
