package com.cyrolio.audio.ui.content

import android.content.Intent
import androidx.paging.PagingSource
import com.cyrolio.audio.ui.podcasts.PodcastShowItem2
import com.cyrolio.audio.ui.podcasts.PodcastsPagingSource
import java.net.HttpURLConnection
import java.net.URL
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import com.cyrolio.design.component.TestTags
import com.cyrolio.domain.model.ListeningProgressType
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.model.FemaleGender
import app.util2.DateFormatter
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
import java.io.File
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The content pages of the main screen (Podcasts, Show, Episode, Search) for a signed-in user
 * who has finished onboarding, each reached from the app's start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class ContentPagesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val name = TestName()

    private lateinit var activity: MainActivity

    /** Registers a new user through the app's own UserManager, finishes onboarding, then starts the app. */
    private fun startSignedIn(intent: Intent? = null) {
        val app = ApplicationProvider.getApplicationContext<RayoApplication>()
        val users = (app.generatedComponent() as AppComponentImpl).userManagerProvider.get()
        runBlocking {
            assertTrue(users.registerUser("user${next.incrementAndGet()}@mail.example", "secret-pass-1", "Ann", 5, 3, 1990, FemaleGender).isSuccess)
            until { users.getCurrentUser() != null }
            users.onboardingCompleted()
            until { users.getCurrentUser()?.hasCompletedOnboarding == true }
        }
        activity = AppStart.launch(intent?.setClass(app, MainActivity::class.java)).get()
    }


    private suspend fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) delay(20)
        assertTrue(condition())
    }

    private fun text(id: Int) = activity.getString(id)

    private fun ComposeTestRule.waitForText(text: String, timeout: Long = 10_000) {
        try {
            waitUntil(timeout) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() || scrolledTo(text) }
        } catch (e: Throwable) {
            shot(name.methodName)
            throw e
        }
    }

    /** Scrolls a lazy list (which composes only what shows) to the item with this text, if one holds it. */
    private fun ComposeTestRule.scrolledTo(text: String): Boolean {
        val lists = onAllNodes(hasScrollToNodeAction())
        return lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(hasText(text, substring = true)) }.isSuccess }
    }

    /** On a failed wait: what showed, as target/test-screens/<test>.png and its semantics tree. */
    private fun shot(name: String) {
        AppStart.screenshot(activity, File("target/test-screens/$name.png"))
        File("target/test-screens/$name.txt").writeText(compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE))
    }

    /** Leaves the marketing sheet a new user meets on the main screen, then opens a bottom-bar tab. */
    private fun openTab(route: String) {
        dismissSheet()
        tap(compose.onNodeWithTag(TestTags.bottomNavigation(route)))
    }

    private fun dismissSheet() {
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(TestTags.CLOSE_BUTTON).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(TestTags.CLOSE_BUTTON).assert(hasContentDescription(text(R.string.close)))
        tap(compose.onNodeWithTag(TestTags.CLOSE_BUTTON))
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(TestTags.CLOSE_BUTTON).fetchSemanticsNodes().isEmpty() }
    }

    /** Taps as a user does: the app's clickables drop a tap within 500 ms of the one before. */
    private fun tap(node: SemanticsNodeInteraction) {
        Thread.sleep(600)
        node.performClick()
    }

    private fun click(text: String) = tap(compose.onAllNodesWithText(text, substring = true).onFirst())

    /** The episode page's play button asks the player for the episode; the mini player then shows it. */
    private fun playAndSeeTheMiniPlayer() {
        tap(compose.onNodeWithTag(TestTags.EPISODE_PLAY_BUTTON))
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(TestTags.MINI_PLAYER).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun podcastShowIsFollowedUnfollowedAndItsEpisodeOpens() {
        startSignedIn()
        openTab("podcasts")
        compose.waitForText("Kitchen Table Talk")
        click("Kitchen Table Talk")
        compose.waitForText("Two friends, one table, every topic.")
        // Waiting scrolls lists; back at the page's top, the follow button shows below the top bar, where a tap reaches it.
        val tapFollow = {
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToIndex(0)
            tap(compose.onNodeWithTag("podcast_follow"))
        }
        tapFollow()
        compose.waitForText(text(R.string.unfollow))
        tapFollow()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("podcast_follow") and hasText(text(R.string.follow))).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForText("The great tea debate")
        click("The great tea debate")
        compose.waitForText("Milk first or last?")
    }

    /** Opens the Search tab and types [query]. */
    private fun search(query: String) {
        openTab("search")
        compose.waitForText(text(R.string.search_title))
        compose.onNode(hasSetTextAction()).performTextInput(query)
    }

    /** Searches "meadow", narrows the results to shows and opens one. */
    private fun openShowFromSearch() {
        search("meadow")
        compose.waitForText("Meadow Drive")
        click(text(R.string.search_type_show))
        compose.waitForText("Meadow Breakfast")
        click("Meadow Breakfast")
        compose.waitForText("Wake up with easy songs and the news.")
    }

    @Test
    fun searchFindsResultsByTypeAndKeepsRecentSearches() {
        startSignedIn()
        openShowFromSearch()
        tap(compose.onAllNodesWithContentDescription(text(R.string.navigation_back)).onFirst())
        compose.waitForText("Meadow Drive")
        tap(compose.onNodeWithTag("close_icon"))
        compose.waitForText(text(R.string.recent_searches_header_text))
        compose.waitForText("Meadow Breakfast")
        click(text(R.string.recent_searches_clear_all_text))
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Meadow Breakfast").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun showPageFollowsTheShowAndListsItsEpisodes() {
        startSignedIn()
        // Half of Monday's hour was heard; Sunday's was not.
        val app = ApplicationProvider.getApplicationContext<RayoApplication>()
        val progress = (app.generatedComponent() as AppComponentImpl).listeningProgressManagerProvider.get()
        runBlocking { progress.storage.saveProgress(3001, 3600, 1800, ListeningProgressType.ONDEMAND_EPISODE) }
        openShowFromSearch()
        compose.waitForText("Meadow Breakfast: Sunday")
        compose.waitForText("1 hr")
        compose.waitForText("30 mins " + text(R.string.episode_time_left))
        // Aired two days ago at 10:00 London time (stub-data.json), shown as a date.
        val aired = LocalDate.now(DateFormatter.ZONE_UK).minusDays(2).atTime(10, 0).atZone(DateFormatter.ZONE_UK).toInstant()
        compose.waitForText(DateFormatter.dayOfMonthMonthAndYear(aired))
        click(text(R.string.follow))
        compose.waitForText(text(R.string.unfollow))
    }

    /** Episodes and podcast episodes share a place in the order of groups; both groups are listed. */
    @Test
    fun searchListsEpisodesAndPodcastEpisodes() {
        startSignedIn()
        search("riff")
        compose.waitForText("The riff that started it")
        compose.waitForText("Granite Riffs: live")
    }

    @Test
    fun searchWithoutMatchesShowsNoResults() {
        startSignedIn()
        search("zebra crossing")
        compose.waitForText(text(R.string.no_search_results_found_header))
    }

    @Test
    fun onAirEpisodePageOpensFromItsLink() {
        startSignedIn(Intent(Intent.ACTION_VIEW, Uri.parse("rayo://station/1")))
        dismissSheet()
        compose.waitForText(text(R.string.see_more_episodes))
        playAndSeeTheMiniPlayer()
    }

    /** Scrolled to its end, the Podcasts tab loads the next page, which the server names in its pagination-next header. */
    @Test
    fun podcastsTabLoadsTheNextPageWhenScrolled() {
        startSignedIn()
        openTab("podcasts")
        compose.waitForText("Kitchen Table Talk")
        compose.waitForText("Last Train Home", 20_000)
    }

    @Test
    fun podcastListPagesFeaturedFirstAndShowsPremiumPodcastsOnlyToPremiumUsers() {
        startSignedIn()
        val component = ApplicationProvider.getApplicationContext<RayoApplication>().generatedComponent() as AppComponentImpl
        val users = component.userManagerProvider.get()
        val source = PodcastsPagingSource(2, users, component.podcastRepositoryProvider.get())
        fun titles(key: Int?) = runBlocking {
            val params = if (key == null) PagingSource.LoadParams.Refresh<Int>(null, 20, false) else PagingSource.LoadParams.Append(key, 20, false)
            (source.load(params) as PagingSource.LoadResult.Page).let { page ->
                page.nextKey to page.data.map { item: PodcastShowItem2 ->
                    when (item) {
                        is PodcastShowItem2.FeaturedPodcasts -> item.shows.map { it.title }
                        is PodcastShowItem2.PodcastShowRow -> item.shows.map { it.title + if (it.isPremium) "*" else "" }
                        else -> emptyList()
                    }
                }
            }
        }
        assertEquals(1 to listOf(listOf("Kitchen Table Talk", "Riff Stories")), titles(null))
        assertTrue(titles(1).second.flatten().none { it.startsWith("Quiet Minds") })
        val id = users.getCurrentUser()!!.id.value
        val connection = URL("http://localhost:${server.port()}/_test/users/$id/premium").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        assertEquals(200, connection.responseCode)
        runBlocking { users.refreshUserData() }
        assertTrue(titles(1).second.flatten().contains("Quiet Minds*"))
    }

    /** A podcast page the server fails to send is a load error, which the list can retry, not an empty last page. */
    @Test
    fun aPodcastListPageThatFailsIsAnError() {
        val component = ApplicationProvider.getApplicationContext<RayoApplication>().generatedComponent() as AppComponentImpl
        val source = PodcastsPagingSource(2, component.userManagerProvider.get(), component.podcastRepositoryProvider.get())
        assertEquals(204, server.call("POST", "_test/outage/lapi"))
        try {
            val page = runBlocking { source.load(PagingSource.LoadParams.Append(1, 20, false)) }
            assertTrue(page is PagingSource.LoadResult.Error)
        } finally {
            assertEquals(204, server.call("DELETE", "_test/outage/lapi"))
        }
    }

    /** The On Demand tab loads its hero and carousel collections; the hero's More opens its Collection page with its episodes. */
    @Test
    fun onDemandTabShowsCollectionsAndOpensACollection() {
        startSignedIn()
        openTab("on_demand")
        compose.waitForText("Just aired")
        compose.waitForText("Meadow Breakfast: Monday")
        tap(compose.onAllNodesWithText(text(R.string.collection_more_button)).onFirst())
        compose.waitForText("Late Show: callers special")
    }

    /** An episode card of the On Demand tab opens the on-demand episode page, whose play button plays it. */
    @Test
    fun onDemandEpisodePageOpensFromTheTabAndPlays() {
        startSignedIn()
        openTab("on_demand")
        compose.waitForText("Meadow Breakfast: Monday")
        click("Meadow Breakfast: Monday")
        compose.waitForText(text(R.string.see_more_episodes))
        playAndSeeTheMiniPlayer()
    }

    /** The on-demand episode page's Save saves the episode on the server; the button turns to Remove and My Library lists it. */
    @Test
    fun onDemandEpisodeIsSavedToMyLibrary() {
        startSignedIn()
        openTab("on_demand")
        compose.waitForText("Meadow Breakfast: Monday")
        click("Meadow Breakfast: Monday")
        compose.waitForText(text(R.string.see_more_episodes))
        click(text(R.string.save))
        compose.waitForText(text(R.string.remove))
        click(text(R.string.view_library))
        click(text(R.string.radio_shows))
        click(text(R.string.episodes))
        compose.waitForText("Meadow Breakfast: Monday")
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
        private val next = AtomicInteger()
    }
}
