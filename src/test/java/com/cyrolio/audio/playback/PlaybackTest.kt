package com.cyrolio.audio.playback

import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostAudioDevice
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastDevice
import com.cyrolio.audio.HostCastDeviceClient
import com.cyrolio.audio.HostCastDeviceQueue
import com.cyrolio.audio.HostCastDeviceSession
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.playback.PlayerController.PlaybackState
import androidx.media3.common.Player
import app.player.CastStateChangeHandler
import com.cyrolio.domain.EpisodeListItem
import com.google.android.gms.cast.framework.CastState
import com.cyrolio.domain.MiniPlayerName
import com.cyrolio.domain.StationHeroSwitcher
import com.cyrolio.domain.player.Playable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Plays the stand-in server's stations and episodes through the app's PlayerController and playback service. */
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastDevice::class, HostCastDeviceSession::class, HostCastDeviceClient::class,
        HostCastDeviceQueue::class, HostServices::class, HostAudioDevice::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class PlaybackTest {
    // Compose runs on the test's clock, so the sign-in screen's endless animation can settle.
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: PlayingApp

    @Before
    fun start() {
        HostCastDevice.reset()
        app = PlayingApp()
    }

    @Test
    fun playsALiveStation() {
        app.controller.requestPlayback(1, StationHeroSwitcher, RayoMediaType.RADIO)
        val player = app.player
        app.waitFor("playing") { player.isPlaying && app.controller.currentState == PlaybackState.PLAYING }
        assertTrue("${player.currentMediaItem?.localConfiguration?.uri}".contains("/audio/live/mdw.wav"))
        assertEquals(1, (app.controller.currentPlaying as Playable.Station).id)
        // The audio goes on reaching the output.
        val position = player.currentPosition
        app.waitFor("the stream to go on") { player.currentPosition >= position + 1000 }
    }

    @Test
    fun pausesResumesSeeksAndSkipsAPodcastEpisode() {
        val controller = app.controller
        controller.requestPlayback(9001, EpisodeListItem, RayoMediaType.PODCAST)
        val player = app.player
        app.waitFor("playing") { player.isPlaying }
        assertTrue("${player.currentMediaItem?.localConfiguration?.uri}".contains("/audio/podcast/9001.wav"))

        controller.stopOrPause(MiniPlayerName)
        app.waitFor("paused") { !player.playWhenReady && controller.currentState == PlaybackState.PAUSED }
        // The playback thread reports where the audio stopped a moment after the pause.
        app.waitFor("the paused position") { val at = player.currentPosition; Thread.sleep(200); app.idle(50); at == player.currentPosition }
        val pausedAt = player.currentPosition
        app.idle(2000)
        assertEquals(pausedAt, player.currentPosition)
        controller.play(MiniPlayerName)
        app.waitFor("resumed") { player.isPlaying && controller.currentState == PlaybackState.PLAYING }

        controller.seekTo(3, MiniPlayerName)
        app.waitFor("at 3 s") { player.currentPosition in 3000..3900 && controller.currentProgress == 3L }
        controller.seekBack(MiniPlayerName)
        app.waitFor("skipped back to the start") { player.currentPosition < 900 }
    }

    @Test
    fun savesTheEpisodesProgressAndResumesThere() {
        val controller = app.controller
        controller.requestPlayback(9001, EpisodeListItem, RayoMediaType.PODCAST)
        val player = app.player
        app.waitFor("playing") { player.isPlaying }
        controller.seekTo(3, MiniPlayerName)
        app.waitFor("at 3 s") { controller.currentProgress == 3L }

        // Another request saves where the episode was left.
        controller.requestPlayback(1, StationHeroSwitcher, RayoMediaType.RADIO)
        app.waitFor("the station") { controller.currentPlaying is Playable.Station && player.isPlaying }
        val saved = runBlocking { app.component.listeningProgressManagerProvider.get().getListeningProgress(9001) }
        assertEquals(3L, saved?.progress)

        controller.requestPlayback(9001, EpisodeListItem, RayoMediaType.PODCAST)
        app.waitFor("the episode again") { controller.currentPlaying is Playable.PodcastEpisode && player.isPlaying }
        assertTrue(player.currentPosition >= 3000)
    }

    @Test
    fun aCastSessionMovesPlaybackToTheCastDeviceAndBack() {
        app.controller.requestPlayback(9001, EpisodeListItem, RayoMediaType.PODCAST)
        val local = app.player
        app.waitFor("playing") { local.isPlaying }
        // A user picks the device: its session starts, then the Cast framework tells the service's listener.
        HostCastDevice.connect()
        PlaybackListenerAdapter(app.service).onCastStateChanged(CastState.CONNECTED)
        app.waitFor("the session to take the cast player") { app.service.mediaLibrarySession.player !== local }
        assertTrue(app.service.mediaLibrarySession.player === app.service.playerManager.player)
        // The local player is stopped and emptied.
        assertEquals(Player.STATE_IDLE, local.playbackState)
        assertEquals(0, local.mediaItemCount)
        // The episode went to the device, which plays it, and the app shows it playing.
        assertEquals(1, HostCastDevice.loaded.size)
        assertTrue("${HostCastDevice.loaded[0].media?.contentId}".contains("/audio/podcast/9001.wav"))
        assertTrue(HostCastDevice.playing)
        app.waitFor("the app to show it playing") { app.player.isPlaying && app.controller.currentState == PlaybackState.PLAYING }
        app.idle(2000)
        val castAt = app.player.currentPosition
        // The user stops casting: the session ends, then the Cast framework tells the service's listener.
        app.service.rayoCastPlayer.castContext.sessionManager.endCurrentSession(true)
        PlaybackListenerAdapter(app.service).onCastStateChanged(CastState.NOT_CONNECTED)
        app.waitFor("the phone to play on") { app.service.mediaLibrarySession.player === local && local.isPlaying }
        assertTrue(local.currentPosition in castAt - 1000..castAt + 1000)
    }

    @Test
    fun aCastPlayerThatLosesItsConnectionReloadsTheEpisodeWhereItWas() {
        app.controller.requestPlayback(9001, EpisodeListItem, RayoMediaType.PODCAST)
        app.waitFor("playing") { app.player.isPlaying }
        HostCastDevice.connect()
        PlaybackListenerAdapter(app.service).onCastStateChanged(CastState.CONNECTED)
        app.waitFor("the device to play") { HostCastDevice.playing && app.player.isPlaying }
        app.idle(3000)
        val castAt = HostCastDevice.position()
        // The Cast framework tells the cast player's listener that the connection is gone while the device still holds the episode.
        CastStateChangeHandler(app.service.rayoCastPlayer).onCastStateChanged(CastState.NOT_CONNECTED)
        assertTrue("reloaded at ${HostCastDevice.position()} ms, was at $castAt ms", HostCastDevice.position() in castAt - 1000..castAt + 1000)
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
