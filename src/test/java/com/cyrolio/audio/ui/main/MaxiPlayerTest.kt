package com.cyrolio.audio.ui.main

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.media3.common.Player
import app.model.FemaleGender
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostAudio
import com.cyrolio.audio.HostAudioDevice
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.R
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.playback.AudioPlaybackService
import com.cyrolio.audio.playback.RayoMediaType
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.domain.EpisodeListItem
import com.cyrolio.domain.MaxiPlayerName
import com.cyrolio.domain.MiniPlayerName
import com.cyrolio.domain.StationHeroSwitcher
import com.cyrolio.domain.player.Playable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The maxi player from the app's start: play/pause, seek and skip, the station's tracklist, the
 * sleep timer, and For You's continue listening. A phone screen tall enough for the whole player
 * (on a short screen the player leaves the sleep-timer button out).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class, HostAudioDevice::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class MaxiPlayerTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity
    private val component get() = (RuntimeEnvironment.getApplication() as RayoApplication).generatedComponent() as AppComponentImpl
    private val controller get() = component.playerControllerProvider.get()
    private val player get() = HostServices.created(AudioPlaybackService::class.java).playerManager.player

    /** Nodes in the maxi player's sheet, a window of its own. */
    private val inMaxi = hasAnyAncestor(hasAnyDescendant(hasTestTag("maxi_player_title")))

    private fun startSignedIn() {
        HostAudio.install()
        val users = component.userManagerProvider.get()
        runBlocking {
            assertTrue(users.registerUser("maxi${System.nanoTime()}@mail.example", "secret-pass-1", "Ann", 5, 3, 1990, FemaleGender).isSuccess)
            until("the user") { users.getCurrentUser() != null }
            users.onboardingCompleted()
        }
        until("onboarding done") { users.getCurrentUser()?.hasCompletedOnboarding == true }
        activity = AppStart.launch().get()
        waitForText(activity.getString(R.string.maybe_later_button))
        compose.onNodeWithText(activity.getString(R.string.maybe_later_button)).performClick()
        AppStart.settle()
    }

    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    private fun waitForText(text: String, count: Int = 1) =
        compose.waitUntil(20000) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size >= count }

    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20000) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /** Plays Meadow FM from On Air and opens the maxi player from the mini player. */
    private fun playAStationAndOpenTheMaxiPlayer() {
        compose.onNodeWithTag("bottom_navigation_on_air").performClick()
        waitForText("Meadow FM")
        waitFor(hasTestTag("play_stop_button"))
        compose.onNodeWithTag("play_stop_button", useUnmergedTree = true).performClick()
        until("the station playing") { player.isPlaying }
        openTheMaxiPlayer()
    }

    private fun openTheMaxiPlayer() {
        waitFor(hasTestTag("mini_player"))
        compose.onAllNodesWithTag("mini_player").onFirst().performClick()
        waitFor(hasTestTag("maxi_player_title"))
    }

    @Test
    fun maxiPlayerPausesAndResumesTheStationAndShowsItsTracklist() {
        startSignedIn()
        playAStationAndOpenTheMaxiPlayer()
        val play = compose.onNode(hasTestTag("play_stop_button") and inMaxi)
        play.performClick()
        until("paused") { !player.playWhenReady }
        // The button takes one tap per half second (wall clock), as a person taps.
        Thread.sleep(600)
        play.performClick()
        until("playing again") { player.isPlaying }

        // The tracklist button (an icon without a label, the lowest in the player) opens the
        // station's recent tracks, which the stand-in server plays in rotation.
        val button = hasClickAction() and inMaxi and unlabelled
        compose.waitUntil(20000) { compose.onAllNodes(button).fetchSemanticsNodes().size >= 2 }
        val lowest = compose.onAllNodes(button).fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index
        compose.onAllNodes(button)[lowest].performClick()
        val tracklist = activity.getString(R.string.maxiplayer_tracklist_title)
        waitForText(tracklist)
        val inTracklist = hasAnyAncestor(hasAnyDescendant(hasText(tracklist)))
        listOf("Morning Lanes", "Glass River", "Tin Roof Summer").forEach { waitFor(hasText(it) and inTracklist) }
    }

    @Test
    fun sleepTimerChosenInTheMaxiPlayerCountsDown() {
        startSignedIn()
        playAStationAndOpenTheMaxiPlayer()
        compose.onNode(hasText(activity.getString(R.string.sleep_timer)) and inMaxi).performClick()
        val fiveMinutes = activity.resources.getQuantityString(localization.R.plurals.minutes_full, 5, 5)
        waitForText(fiveMinutes)
        compose.onNodeWithText(fiveMinutes).performClick()

        val sleepTimer = component.sleepTimerProvider.get()
        until("the timer running") { (sleepTimer.state.value as? SleepTimer.SleepState.Enabled)?.time?.seconds in 1L..299L }
        // The player's button now shows the time left instead of its label.
        compose.waitUntil(10000) { compose.onAllNodes(hasText(activity.getString(R.string.sleep_timer)) and inMaxi).fetchSemanticsNodes().isEmpty() }
        assertTrue(player.isPlaying)
    }

    @Test
    fun continueListeningShowsTheSavedEpisodeAndResumesItInTheMaxiPlayer() {
        startSignedIn()
        // The app saves an episode's progress as it plays (each 10 s) and when another item is
        // asked for; the For You card needs two minutes of it. The episode is moved on to two and
        // a half minutes as the maxi player's seek bar does, then a station is asked for.
        until("the browser") { controller.mediaBrowser?.isConnected == true }
        controller.requestPlayback(9001, EpisodeListItem, RayoMediaType.PODCAST)
        until("the episode") { player.isPlaying }
        controller.seekTo(150, MaxiPlayerName)
        until("at 2:30") { player.isPlaying && controller.currentProgress >= 150L }
        controller.requestPlayback(1, StationHeroSwitcher, RayoMediaType.RADIO)
        until("the station") { controller.currentPlaying is Playable.Station && player.isPlaying }

        val card = hasTestTag("for_you_continue_listening_card") and hasAnyDescendant(hasText("The great tea debate"))
        waitFor(card)
        compose.onNode(hasTestTag("play_stop_button") and hasAnyAncestor(card), useUnmergedTree = true).performClick()
        // The episode is asked for again and starts where it was left: two and a half minutes in.
        until("the episode again") { player.currentMediaItem?.mediaId == "9001" && player.playbackState != Player.STATE_IDLE }
        assertTrue(controller.currentPlaying is Playable.PodcastEpisode)
        assertTrue(player.currentPosition >= 150_000)
        // Once the card shows the episode playing, its button pauses it, and the episode stays.
        until("the episode playing") { player.isPlaying }
        AppStart.settle()
        compose.onNode(hasTestTag("play_stop_button") and hasAnyAncestor(card), useUnmergedTree = true).performClick()
        until("paused") { !player.isPlaying }
        assertEquals("9001", player.currentMediaItem?.mediaId)

        // In the maxi player the seek bar and the skip-back button move the episode's position.
        openTheMaxiPlayer()
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress) and inMaxi)
            .performSemanticsAction(SemanticsActions.SetProgress) { it(2.5f / 1800) }
        until("at 2 s") { player.currentPosition in 2000..2900 }
        compose.onNode(hasContentDescription(activity.getString(R.string.mini_player_skip_back)) and inMaxi).performClick()
        until("back at the start") { player.currentPosition < 900 }
        assertEquals(9001, controller.currentPlaying?.id)
    }

    private val unlabelled = SemanticsMatcher("unlabelled") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config && SemanticsProperties.TestTag !in it.config
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
