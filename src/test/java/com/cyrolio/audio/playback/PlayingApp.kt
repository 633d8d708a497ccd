package com.cyrolio.audio.playback

import android.os.Looper
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.Hilt_RayoApplication
import com.cyrolio.audio.HostAudio
import com.cyrolio.audio.HostServices
import java.util.concurrent.TimeUnit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started as its host does (the stand-in server must be running), with the playback
 * singletons of its own DI and the service the host bound.
 */
class PlayingApp {
    val component: AppComponentImpl
    val controller: PlayerController
    val service: AudioPlaybackService get() = HostServices.created(AudioPlaybackService::class.java)

    init {
        HostAudio.install()
        AppStart.launch()
        component = (RuntimeEnvironment.getApplication() as Hilt_RayoApplication).generatedComponent() as AppComponentImpl
        controller = component.playerControllerProvider.get()
        waitFor("the app's browser to connect") { controller.mediaBrowser?.isConnected == true }
    }

    /** The player of the service's session. */
    val player get() = service.playerManager.player

    fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) {
                throw AssertionError("timed out waiting for $what: state=${player.playbackState} at ${player.currentPosition} error=${player.playerError} controller=${controller.currentState}")
            }
            idle(50)
            Thread.sleep(10)
        }
    }
}
