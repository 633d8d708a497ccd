package com.cyrolio.audio.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.mediarouter.app.MediaRouteButton
import app.model.FemaleGender
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.R
import java.net.HttpURLConnection
import java.net.URL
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

/** The signed-in main screen from the app's start: tabs, For You, On Air, the players and deep links. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class MainTabsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val component get() = (RuntimeEnvironment.getApplication() as RayoApplication).generatedComponent() as AppComponentImpl

    /** Registers a user through the app's own UserManager and finishes onboarding. */
    private fun signUp() {
        val users = component.userManagerProvider.get()
        runBlocking {
            assertTrue(users.registerUser("tab${System.nanoTime()}@mail.example", "secret-pass-1", "Ann", 5, 3, 1990, FemaleGender).isSuccess)
            until { users.getCurrentUser() != null }
            users.onboardingCompleted()
        }
        until { users.getCurrentUser()?.hasCompletedOnboarding == true }
    }

    /** Signs a user up, then starts the app (with [intent]). */
    private fun startSignedIn(intent: Intent? = null): MainActivity {
        signUp()
        val activity = AppStart.launch(intent).get()
        // The first start offers the email-marketing sheet; the user puts it off.
        waitForText(activity.getString(R.string.maybe_later_button))
        compose.onNodeWithText(activity.getString(R.string.maybe_later_button)).performClick()
        AppStart.settle()
        return activity
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun waitForText(text: String, count: Int = 1) =
        compose.waitUntil(20000) { compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().size >= count }

    private fun waitForTag(tag: String) =
        compose.waitUntil(10000) { compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** Every view of every window (the maxi player is a sheet in a window of its own). */
    private fun allViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return roots.filterIsInstance<View>().flatMap(::views)
    }

    @Test
    fun bottomNavigationSwitchesTabsAndReselectReturnsToTheTabStart() {
        val activity = startSignedIn()
        val forYou = activity.getString(R.string.bottom_nav_for_you)
        compose.onNodeWithTag("bottom_navigation_for_you").assertIsSelected()
        listOf("on_air", "on_demand", "podcasts", "search").forEach { compose.onNodeWithTag("bottom_navigation_$it").assertExists() }

        compose.onNodeWithTag("bottom_navigation_on_air").performClick()
        waitForText(activity.getString(R.string.on_air_title), 2)
        compose.onNodeWithTag("bottom_navigation_on_air").assertIsSelected()

        // Inside the For You tab a page opens (the library tooltip's button leads there); the
        // tab's reselect brings the tab back to its start.
        compose.onNodeWithTag("bottom_navigation_for_you").performClick()
        waitForText(activity.getString(R.string.cool))
        compose.onNodeWithText(activity.getString(R.string.cool)).performClick()
        waitForText(activity.getString(R.string.my_library))
        compose.onNodeWithTag("bottom_navigation_for_you").performClick()
        compose.waitUntil(10000) { compose.onAllNodesWithText(activity.getString(R.string.my_library)).fetchSemanticsNodes().isEmpty() }
        waitForText(forYou, 2)
    }

    @Test
    fun acceptedEmailMarketingIsSavedOnTheServerAndNotOfferedOnTheNextStart() {
        signUp()
        val first = AppStart.launch()
        val activity = first.get()
        waitForText(activity.getString(R.string.rayo_marketing_title))
        // The sheet's first switch is the app's own marketing; save is on once one is on.
        compose.onAllNodesWithTag("marketing_preferences_switch").onFirst().performClick()
        compose.onNodeWithText(activity.getString(R.string.save_preferences_button)).performClick()
        compose.waitUntil(10000) { compose.onAllNodesWithText(activity.getString(R.string.rayo_marketing_title)).fetchSemanticsNodes().isEmpty() }
        val saved = runBlocking { component.emailPreferencesRepositoryProvider.get().getPreferences() }.getOrNull()
        assertEquals(listOf(true, false, false), saved?.map { it.isSelected })

        first.pause().stop().destroy()
        val next = AppStart.launch().get()
        waitForText(next.getString(R.string.bottom_nav_for_you))
        AppStart.settle()
        assertTrue(compose.onAllNodesWithText(next.getString(R.string.rayo_marketing_title)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun forYouShowsContentSectionsStationsAndTheUpsellToANonPremiumUser() {
        val activity = startSignedIn()
        // The stations section asks for favourites first; the server's list block is a content section.
        waitForText(activity.getString(R.string.for_you_stations_callout_title))
        waitForText("Latest shows")
        // Premium upsell card and the top bar's premium button for a user who has not paid.
        waitForText(activity.getString(R.string.premium_upsell_card_trial_button))
        // The button's label reads on one line beside the card's discs.
        val label = compose.onNodeWithText(activity.getString(R.string.premium_upsell_card_trial_button), useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        assertTrue(label.width > 2 * label.height)
        waitForText(activity.getString(R.string.go_premium_short))
    }

    @Test
    fun onAirListsTheStationsOfTheUsersRegion() {
        val activity = startSignedIn()
        compose.onNodeWithTag("bottom_navigation_on_air").performClick()
        waitForText("Meadow FM")
        // Below the hero the list of the hero's brand: Meadow FM heads it, under the hero's own title.
        compose.onNodeWithTag("lazy_column").performScrollToNode(hasText(activity.getString(R.string.all_stations)))
        waitForText("Meadow FM", 2)
    }

    @Test
    fun onAirLocksPremiumStationsUntilTheServerMakesTheUserPremium() {
        val activity = startSignedIn()
        compose.onNodeWithTag("bottom_navigation_on_air").performClick()
        waitForText("Meadow FM")
        // The hero moves on to its last station, Granite Rock (a tap on the page right of the centred one
        // brings it to the centre); the list below holds its brand, the premium-only station locked under the upsell.
        val hero = hasTestTag("hero_station_switcher")
        repeat(6) {
            compose.onAllNodes(hasClickAction() and hasAnyAncestor(hero) and !hasTestTag("play_stop_button"), useUnmergedTree = true)
                .fetchSemanticsNodes().filter { it.boundsInRoot.left > activity.window.decorView.width / 2f }.minByOrNull { it.boundsInRoot.left }
                ?.let { next -> compose.onNode(SemanticsMatcher("next hero page") { it.id == next.id }, useUnmergedTree = true).performClick() }
            AppStart.settle()
        }
        compose.waitUntil(10000) { compose.onAllNodes(hasText("Granite Rock") and hasAnyAncestor(hero), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNodeWithTag("lazy_column")
        list.performScrollToNode(hasText(activity.getString(R.string.premium_stations)))
        list.performScrollToNode(hasText("Granite Metal"))

        val users = component.userManagerProvider.get()
        val premium = URL("http://localhost:${server.port()}/_test/users/${users.getCurrentUser()!!.id.value}/premium").openConnection() as HttpURLConnection
        premium.requestMethod = "POST"
        assertEquals(200, premium.responseCode)
        runBlocking { users.refreshUserData() }
        // Premium now: no locked rows and no upsell; the station plays.
        compose.waitUntil(10000) { compose.onAllNodesWithText(activity.getString(R.string.premium_stations)).fetchSemanticsNodes().isEmpty() }
        list.performScrollToNode(hasText("Granite Metal"))
        compose.onNodeWithText("Granite Metal").performClick()
        until { component.playerControllerProvider.get().mediaBrowser?.currentMediaItem?.mediaId == "649" }
    }

    @Test
    fun playingAStationFillsTheMiniAndMaxiPlayers() {
        val activity = startSignedIn()
        compose.onNodeWithTag("bottom_navigation_on_air").performClick()
        waitForText("Meadow FM")
        compose.onNodeWithTag("play_stop_button", useUnmergedTree = true).performClick()
        AppStart.settle()
        // PlayerController's request (On Air item 1) reached the service, which set Meadow FM (id 1) playing.
        assertEquals("1", component.playerControllerProvider.get().mediaBrowser?.currentMediaItem?.mediaId)
        waitForTag("mini_player")
        val miniTitle = hasText("Meadow FM") and hasAnyAncestor(hasTestTag("mini_player"))
        compose.waitUntil(20000) { compose.onAllNodes(miniTitle, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        // The title is drawn dark on the light theme's light bar.
        val layouts = mutableListOf<TextLayoutResult>()
        compose.onAllNodes(miniTitle, useUnmergedTree = true).onFirst()
            .fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertTrue(layouts.first().layoutInput.style.color.luminance() < 0.5f)

        compose.onAllNodesWithTag("mini_player").onFirst().performClick()
        waitForTag("maxi_player_title")
        assertTrue(allViews().any { it is MediaRouteButton })
    }

    @Test
    fun aDeclaredDeepLinkOpensItsPage() {
        val activity = startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("rayo://settings")).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        waitForText(activity.getString(R.string.settings_title))
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
