package com.cyrolio.audio.ticker

import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.content.ComponentName
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.playback.AudioPlaybackService
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.domain.NotDefinedName
import com.cyrolio.domain.player.Playable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** While a station plays, the realtime updates of the station reach the playing item's now-playing track. */
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class NowPlayingTickerTest {
    // Compose runs on the test's clock, so the sign-in screen's endless animation can settle.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aPushedTrackChangeReachesThePlayingStation() {
        AppStart.launch()
        val component = (RuntimeEnvironment.getApplication() as RayoApplication).generatedComponent() as AppComponentImpl
        val playerController = component.playerControllerProvider.get()
        // The stand-in's live stream is a tone of a few seconds; looping it keeps the station
        // playing as a live stream does (the track shows only while the station plays).
        val app = RuntimeEnvironment.getApplication()
        val controller = MediaController.Builder(app, SessionToken(app, ComponentName(app, AudioPlaybackService::class.java))).buildAsync()
        waitFor { controller.takeIf { it.isDone } }!!.get().repeatMode = Player.REPEAT_MODE_ONE
        playerController.requestPlayback(1, NotDefinedName, RayoMediaType.RADIO)
        val first = waitFor { (playerController.currentPlaying as? Playable.Station)?.metadata?.trackTitle }
        val next = advance("mdw").getJSONObject("stationNowPlaying").getString("nowPlayingTrack")
        assertNotEquals(first, next)
        assertEquals(next, waitFor { (playerController.currentPlaying as Playable.Station).metadata?.trackTitle?.takeIf { it == next } })
    }

    private fun <T> waitFor(read: () -> T?): T? {
        repeat(200) {
            read()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return read()
    }

    private fun advance(code: String): JSONObject {
        val connection = URL("http://localhost:${server.port()}/_test/stations/$code/advance").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
