package com.cyrolio.audio.auto

import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.content.ComponentName
import android.content.ContextWrapper
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.media3.session.SessionToken
import app.model.FemaleGender
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.playback.AudioPlaybackService
import com.cyrolio.domain.player.Playable
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A car host (the Android Auto companion app) browses the app's library session and plays from it. */
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class AutoHostTest {
    // Compose runs on the test's clock, so the sign-in screen's endless animation can settle.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun carHostBrowsesTheTreeAndPlaysAStation() {
        AppStart.launch()
        val application = RuntimeEnvironment.getApplication() as RayoApplication
        val component = application.generatedComponent() as AppComponentImpl
        val userManager = component.userManagerProvider.get()
        runBlocking {
            assertTrue(userManager.registerUser("dana@mail.example", "secret-pass-1", "Dana", 5, 3, 1990, FemaleGender).isSuccess)
            withTimeout(10_000) { userManager.getUserFlow().first { it != null } }
        }
        val host = object : ContextWrapper(application) {
            override fun getPackageName() = "com.google.android.projection.gearhead"
        }
        val token = SessionToken(host, ComponentName(application, AudioPlaybackService::class.java))
        val browser = MediaBrowser.Builder(host, token).buildAsync().await()

        val root = browser.getLibraryRoot(null).await().value!!
        assertEquals(TopNavSection.mediaId, root.mediaId)
        val menu = browser.getChildren(root.mediaId, 0, 100, null).await().value!!
        assertTrue(menu.any { it.mediaId == OnAirSection.mediaId })
        val stations = browser.getChildren(OnAirSection.mediaId, 0, 100, null).await().value!!
        val station = stations.firstPlayable(browser)
        assertEquals(station.mediaId, browser.getItem(station.mediaId).await().value!!.mediaId)

        // The stand-in's live stream lasts seconds, so a slow machine may see it end before it looks: record the start.
        var played = false
        browser.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { played = played || isPlaying }
        })
        browser.setMediaItem(station)
        browser.prepare()
        browser.play()
        val playing = component.playerControllerProvider.get()
        repeat(100) { if (playing.currentPlaying == null) idle() }
        val playable = playing.currentPlaying as Playable.Station
        assertEquals(station.mediaId.substringAfterLast("/"), playable.id.toString())
        assertEquals(playable.id.toString(), browser.currentMediaItem?.mediaId)
        repeat(100) { if (!played) idle() }
        assertTrue("${browser.playbackState} ${browser.playerError}", played)
        browser.release()
    }

    /** The first playable station, looking into a brand's folder when the first item is one. */
    private fun List<MediaItem>.firstPlayable(browser: MediaBrowser): MediaItem =
        firstOrNull { it.mediaMetadata.isPlayable == true }
            ?: browser.getChildren(first().mediaId, 0, 100, null).await().value!!.first { it.mediaMetadata.isPlayable == true }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun <T> ListenableFuture<T>.await(): T {
        repeat(300) { if (!isDone) idle() }
        return get(0, TimeUnit.SECONDS)
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
