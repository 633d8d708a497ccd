package com.cyrolio.audio.ui.settings

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import app.model.FemaleGender
import app.model.Onboarded
import app.resource.StringIds
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.StringRes
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * Help when the remote config hides support chat: the flag is set on the stand-in server before
 * the app starts, the app fetches it at start, and Settings' help opens the help page without
 * trying support chat (SettingsJobsTest covers the flag's default, where support chat is tried).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class HelpWithoutSupportChatTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun helpOpensTheHelpPageWhenTheFlagHidesSupportChat() {
        val component = ApplicationProvider.getApplicationContext<RayoApplication>().generatedComponent() as AppComponentImpl
        compose.waitUntil(10_000) { !component.featureFlagRepoProvider.get().isZendeskEnabled() }
        val userManager = component.userManagerProvider.get()
        assertTrue(runBlocking { userManager.registerUser("help@mail.example", "secret-pass-1", "Ann", 5, 3, 1990, FemaleGender) }.isSuccess)
        compose.waitUntil(10_000) { userManager.getCurrentUser() != null }
        runBlocking { userManager.onboardingCompleted() }
        compose.waitUntil(10_000) { userManager.getUserStatus().value == Onboarded }
        val activity = AppStart.launch().get()
        val forYou = activity.getString(StringIds.for_you_top_bar)
        compose.waitUntil(20_000) { compose.onAllNodesWithText(forYou).fetchSemanticsNodes().isNotEmpty() }
        // The settings button is the For You top bar's last action, an icon without a label.
        val bar = compose.onAllNodesWithText(forYou).fetchSemanticsNodes().first().boundsInRoot
        val settings = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in bar.top..bar.bottom }.maxBy { it.boundsInRoot.right }.id
        compose.onNode(SemanticsMatcher("settings button") { it.id == settings }).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("help_and_support_menu_item").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("help_and_support_menu_item").performScrollTo().performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(StringRes.settings_help_url), intent.dataString)
        assertTrue(ShadowLog.getLogsForTag("Zendesk").isEmpty())
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()

        @BeforeClass @JvmStatic
        fun hideSupportChat() {
            val put = URL("http://localhost:${server.port()}/_test/remote-config/zendesk_icon_hidden_android?value=true").openConnection() as HttpURLConnection
            put.requestMethod = "PUT"
            assertEquals(204, put.responseCode)
        }
    }
}
