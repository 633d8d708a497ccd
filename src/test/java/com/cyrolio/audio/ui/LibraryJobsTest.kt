package com.cyrolio.audio.ui

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.core.ConsentMapper
import app.model.FemaleGender
import app.resource.StringIds
import app.util2.DateFormatter
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.BuildConfig
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.debug.DebugConsentAction
import com.cyrolio.audio.ui.debug.DebugDrawerViewModel
import com.cyrolio.audio.ui.settings.premium.PremiumViewModel
import com.cyrolio.data.network.Staging
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.domain.consent.ConsentThirdParty
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/**
 * My Library, favourite stations, premium status and upsell, and the debug drawer, each run from
 * the app's start for a user signed in through the app's own UserManager.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class LibraryJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val component
        get() = (RuntimeEnvironment.getApplication() as RayoApplication).generatedComponent() as AppComponentImpl

    @Test
    fun myLibraryListsFollowedShowsFiltersAndRemovesInEditMode() {
        signIn()
        val library = component.createMyLibraryRepo()
        runBlocking {
            assertTrue(library.saveShow(201, "listenagain_show").isSuccess)
            assertTrue(library.saveShow(203, "listenagain_show").isSuccess)
            assertTrue(library.saveEpisode(3001, "listenagain").isSuccess)
        }
        val activity = start()
        topBarIcons().let { clickNode(it[it.size - 2]) }
        click(activity.getString(StringRes.radio_shows))
        until { shown("Meadow Breakfast") && shown("Harbour Hits Countdown") }

        click(activity.getString(StringRes.episodes))
        until { shown("Meadow Breakfast: Monday") && !shown("Harbour Hits Countdown") }
        click(activity.getString(StringRes.shows))
        until { shown("Harbour Hits Countdown") }

        click(activity.getString(StringIds.edit))
        click("Harbour Hits Countdown")
        // One of two selected: the top bar still offers to select all.
        until { shown(activity.getString(StringIds.select_all)) && !shown(activity.getString(StringIds.deselect_all)) }
        click(activity.getString(StringRes.remove))
        click(activity.getString(StringRes.unfollow))
        until { !shown("Harbour Hits Countdown") && serverSubscriptions("subscribe") == listOf(201) }
        assertTrue(shown("Meadow Breakfast"))
    }

    @Test
    fun favouriteStationsAddAndRemoveAreSavedOnTheServer() {
        signIn()
        val activity = start()
        click(activity.getString(StringRes.for_you_stations_callout_action))
        until { shown("Meadow FM") }
        click("Meadow FM")
        click(activity.getString(StringRes.update))
        until { serverSubscriptions("prefers") == listOf(1) }

        // Saving goes back to For You, which now offers the stations again.
        val subtitle = activity.getString(StringRes.preferences_stations_subtitle)
        val edit = activity.getString(StringIds.edit)
        val choose = activity.getString(StringRes.for_you_stations_callout_action)
        until { !shown(subtitle) && (shown(edit) || shown(choose)) }
        click(if (shown(edit)) edit else choose)
        // A saved station leaves the grid; the filter finds it, still selected, to remove it.
        until { shown(subtitle) }
        compose.onNode(hasSetTextAction()).performTextInput("Meadow")
        click("Meadow FM")
        click(activity.getString(StringRes.update))
        until { serverSubscriptions("prefers").isEmpty() && serverSubscriptions("favourite").isEmpty() }
    }

    @Test
    fun premiumUserSeesTheStatusAndManageOpensItsPage() {
        val id = signIn()
        val post = URL("http://localhost:${server.port()}/_test/users/$id/premium").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        assertTrue(post.responseCode in 200..299)
        runBlocking { component.userManagerProvider.get().refreshUserData() }
        val activity = start()
        openSettingsPremium()
        until { shown(activity.getString(StringRes.premium_body)) }
        // The server's expiry, 30 days on, shows as a date.
        assertTrue(shown(DateFormatter.dayMonthYearLocalized(LocalDate.now(ZoneOffset.UTC).plusDays(30))))
        click(activity.getString(StringRes.premium_manage_text_button))
        val opened = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(opened.any { it.action == Intent.ACTION_VIEW && it.dataString == PremiumViewModel.PLANET_RADIO_SUBSCRIPTION_URL })
    }

    @Test
    fun manageLinkFollowsThePaySourceAndBrandNamesComeFromCodes() {
        val model = PremiumViewModel(component.userManagerProvider.get(), component.createLApiRepo())
        assertEquals(PremiumViewModel.PLAY_STORE_SUBSCRIPTION_URL, model.getSubscriptionManagementLink(model.getSourceString("android")))
        assertEquals(PremiumViewModel.PLANET_RADIO_SUBSCRIPTION_URL, model.getSubscriptionManagementLink(model.getSourceString("stripe")))
        assertEquals(PremiumViewModel.PLANET_RADIO_SUBSCRIPTION_URL, model.getSubscriptionManagementLink(model.getSourceString("other")))
        assertEquals("City FM", model.getBrandNameFromBrandCode("UK_CITYFM"))
        assertEquals("soon-ish", model.trimExpiresAt("soon-ish", false))
    }

    @Test
    fun nonPremiumUserGetsTheUpsell() {
        signIn()
        val activity = start()
        openSettingsPremium()
        until { shown(activity.getString(StringIds.premium_benefits_header)) }
        assertFalse(shown(activity.getString(StringRes.premium_manage_text_button)))
    }

    @Test
    fun debugDrawerStaysHiddenAndItsViewModelActsOnTheAppsState() {
        signIn()
        val activity = start()
        assertFalse(BuildConfig.DEV_SETTINGS_ENABLED)
        assertFalse(shown("Build Information"))
        val users = component.userManagerProvider.get()
        val model = ViewModelProvider(activity)[DebugDrawerViewModel::class.java]

        model.updatePostcode("AB1 2CD")
        until { users.getCurrentUser()?.postcode == "AB1 2CD" }
        model.updatePostcode(" ")
        until { users.getCurrentUser()?.postcode == null }

        model.setLocalPremium(true)
        until { model.currentLocalPremium.value == true }
        model.resetLocalPremium()
        until { model.currentLocalPremium.value == null }

        val prefs = activity.getSharedPreferences("cmp_consents", Context.MODE_PRIVATE)
        prefs.edit().putString("gdpr", """{"grants":{"6111637976a37806ccd21238":{"granted":true}}}""").commit()
        val consents = mutableStateOf<Map<ConsentThirdParty, Boolean>>(emptyMap())
        DebugConsentAction(activity, consents, 1).invoke()
        assertEquals(true, consents.value[ConsentThirdParty.FIREBASE])
        DebugConsentAction(activity, consents, 2).invoke()
        assertTrue(consents.value.isEmpty())

        model.switchEnvironment(Staging)
        until { users.getCurrentUser() == null }
        assertEquals(Staging, EnvironmentStore(component.sharedPreferencesProvider.get()).environment)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        until { generateSequence { started.nextStartedActivity }.any { it.component?.className == "com.jakewharton.processphoenix.PhoenixActivity" } }
    }

    /** Registers a new user on the stand-in server through the app's UserManager, onboarded; returns its id. */
    private fun signIn(): String {
        val users = component.userManagerProvider.get()
        runBlocking { assertTrue(users.registerUser("lib${System.nanoTime()}@mail.example", "secret-pass-1", "Lib", 5, 3, 1990, FemaleGender).isSuccess) }
        until { users.getCurrentUser() != null }
        runBlocking { users.onboardingCompleted() }
        until { users.getCurrentUser()?.hasCompletedOnboarding == true }
        return users.getCurrentUser()!!.id.value
    }

    private fun start(): MainActivity {
        val activity = AppStart.launch().get()
        until { shown(activity.getString(StringIds.for_you_top_bar)) && topBarIcons().size >= 2 }
        return activity
    }

    private fun openSettingsPremium() {
        clickNode(topBarIcons().last())
        until { compose.onAllNodes(SemanticsMatcher("premium item") { SemanticsProperties.TestTag in it.config && it.config[SemanticsProperties.TestTag] == "premium_menu_item" }).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("premium_menu_item").performClick()
    }

    /** Ids of the top bar's icon buttons (no text, no description), left to right. */
    private fun topBarIcons(): List<Int> =
        compose.onAllNodes(hasClickAction() and SemanticsMatcher("icon only") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }).fetchSemanticsNodes().filter { it.boundsInRoot.top < 80f }.sortedBy { it.boundsInRoot.left }.map { it.id }

    private fun clickNode(id: Int) = compose.onAllNodes(SemanticsMatcher("node $id") { it.id == id }).onFirst().performClick()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun click(text: String) {
        until { shown(text) }
        compose.onAllNodesWithText(text).onFirst().performClick()
        AppStart.settle()
    }

    /** Entity ids of the signed-in user's subscriptions of one type, as the stand-in server holds them. */
    private fun serverSubscriptions(type: String): List<Int> {
        val token = component.createTokenStorage().token?.accessToken ?: return emptyList()
        val get = URL("http://localhost:${server.port()}/app/subscriptions?type=$type&_pp=100").openConnection() as HttpURLConnection
        get.setRequestProperty("Authorization", "Bearer $token")
        val body = get.inputStream.bufferedReader().readText()
        return Regex("\"entity_id\"\\s*:\\s*(\\d+)").findAll(body).map { it.groupValues[1].toInt() }.toList().sorted()
    }

    /** Runs the main looper and the compositions' clock until the condition holds or ten seconds pass. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        var met = condition()
        while (!met && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            compose.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
            met = condition()
        }
        assertTrue(met)
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
