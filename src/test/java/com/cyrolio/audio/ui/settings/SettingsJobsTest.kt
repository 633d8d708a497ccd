package com.cyrolio.audio.ui.settings

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.model.FemaleGender
import app.model.MaleGender
import app.model.Onboarded
import app.model.StationSplit
import app.model.User
import app.resource.StringIds
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.BuildConfig
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.StringRes
import com.cyrolio.data.UserManager
import com.cyrolio.domain.model.EmailMarketingPreference
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/**
 * The settings jobs of a signed-in user, each from the app's start: a new onboarded user is
 * registered through the app's own UserManager (from its DI), the app starts on For You, and the
 * top bar's settings button opens Settings. Each change is checked against the stand-in server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class SettingsJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var app: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var userManager: UserManager
    private lateinit var email: String

    private fun component() = ApplicationProvider.getApplicationContext<RayoApplication>().generatedComponent() as AppComponentImpl

    private fun openSettings() {
        userManager = component().userManagerProvider.get()
        email = "user${++users}@mail.example"
        assertTrue(runBlocking { userManager.registerUser(email, PASSWORD, "Ann", 5, 3, 1990, FemaleGender) }.isSuccess)
        // Onboarding ends as the app's onboarding ends it, once the signed-in user is stored.
        compose.waitUntil(10_000) { userManager.getCurrentUser() != null }
        runBlocking { userManager.onboardingCompleted() }
        compose.waitUntil(10_000) { userManager.getCurrentUser()?.hasCompletedOnboarding == true && userManager.getUserStatus().value == Onboarded }
        app = AppStart.launch()
        activity = app.get()
        val forYou = activity.getString(StringIds.for_you_top_bar)
        waitForText(forYou)
        // The settings button is the For You top bar's last action, an icon without a label.
        val bar = compose.onAllNodesWithText(forYou).fetchSemanticsNodes().first().boundsInRoot
        val settings = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in bar.top..bar.bottom }.maxBy { it.boundsInRoot.right }.id
        compose.onNode(SemanticsMatcher("settings button") { it.id == settings }).performClick()
        waitForTag("account_menu_item")
    }

    private fun openAccountItem(tag: String) {
        openSettings()
        tap("account_menu_item")
        waitForTag(tag)
        tap(tag)
    }

    private fun tap(tag: String) {
        waitForTag(tag)
        val node = compose.onNodeWithTag(tag)
        // Items below the fold of a scrolling screen are scrolled to first.
        runCatching { node.performScrollTo() }
        node.performClick()
    }


    /** The app bar's back arrow of a page opened from another, once that other page has gone. */
    private fun backArrow() {
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Back") and hasClickAction()).fetchSemanticsNodes().size == 1 }
        compose.onNode(hasContentDescription("Back") and hasClickAction()).performClick()
    }

    private fun dialogButton(text: Int) =
        compose.onNode(hasText(activity.getString(text)) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()

    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Waits until the user as the server now holds it passes the check. */
    private fun savedOnServer(check: (User) -> Boolean) = compose.waitUntil(10_000) {
        runBlocking { userManager.refreshUserData() }
        userManager.getCurrentUser()?.let(check) == true
    }

    private fun datePicker(view: View = activity.window.decorView): DatePicker? =
        view as? DatePicker ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { datePicker(group.getChildAt(it)) } }

    @Test
    fun signOutReturnsToSignIn() {
        openSettings()
        tap("logout_button")
        compose.onNodeWithText(activity.getString(StringRes.settings_log_out_dialog_text)).assertExists()
        dialogButton(StringRes.settings_log_out)
        waitForText(activity.getString(StringRes.login_title))
        assertNull(userManager.getCurrentUser())
    }

    @Test
    fun nameIsSavedOnTheServer() {
        openAccountItem("change_name_menu_item")
        compose.onNodeWithTag("name_input_field").performTextReplacement("Bea")
        tap("update_button")
        savedOnServer { it.firstname == "Bea" }
        waitForTag("change_name_menu_item")
    }

    @Test
    fun leavingANameEditUnsavedTellsOfNoFailure() {
        openAccountItem("change_name_menu_item")
        compose.onNodeWithTag("name_input_field").performTextReplacement("Bea")
        AppStart.settle()
        // Left by the back arrow, without Update.
        backArrow()
        waitForTag("change_name_menu_item")
        AppStart.settle()
        compose.onNodeWithText(activity.getString(StringRes.change_name_update_failure_message)).assertDoesNotExist()
    }

    @Test
    fun genderIsSavedOnTheServer() {
        openAccountItem("change_gender_menu_item")
        tap("radio_button_man")
        tap("update_button")
        savedOnServer { it.gender is MaleGender }
    }

    @Test
    fun dateOfBirthIsSavedOnTheServer() {
        openAccountItem("date_of_birth_menu_item")
        compose.waitUntil(10_000) { datePicker() != null }
        compose.runOnUiThread { datePicker()!!.updateDate(1985, 10, 2) }
        tap("update_button")
        savedOnServer { it.dateOfBirth == LocalDate.of(1985, 11, 2) }
    }

    @Test
    fun passwordIsChangedOnTheServer() {
        openAccountItem("change_password_menu_item")
        compose.onAllNodesWithTag("password_input_field")[0].performTextReplacement("wrong-one")
        compose.onAllNodesWithTag("password_input_field")[1].performTextReplacement("new-s2")
        tap("update_button")
        waitForText(activity.getString(StringRes.change_password_incorrect_error_message))
        compose.onAllNodesWithTag("password_input_field")[0].performTextReplacement(PASSWORD)
        AppStart.settle()
        tap("update_button")
        waitForTag("change_password_menu_item")
        assertTrue(runBlocking { userManager.signIn(email, "new-s2") }.isSuccess)
        assertTrue(runBlocking { userManager.signIn(email, PASSWORD) }.exceptionOrNull() != null)
    }

    @Test
    fun postcodeIsSavedOnTheServer() {
        openAccountItem("change_postcode_menu_item")
        compose.onNodeWithTag("postcode_input_field").performTextReplacement("AB1 2DE")
        compose.onNodeWithText(activity.getString(StringRes.change_postcode_button)).performClick()
        savedOnServer { it.postcode == "AB1 2DE" }
    }

    @Test
    fun regionSettingsTakeAPostcodeAndSaveTheLocalSplit() {
        openSettings()
        tap("region_settings_menu_item")
        waitForText("Harbour Hits Radio")
        compose.onNodeWithText("Harbour Hits Radio").performClick()
        // Without a postcode the sheet offers only the national station and asks for a postcode.
        waitForText(activity.getString(StringRes.onboarding_station_national))
        compose.onNodeWithText(activity.getString(StringRes.enter_postcode_button)).performClick()
        waitForTag("postcode_input_field")
        compose.onNodeWithTag("postcode_input_field").performTextReplacement("AB1 2DE")
        compose.onNode(hasText(activity.getString(StringRes.confirm)) and hasAnyAncestor(hasAnyDescendant(hasTestTag("postcode_input_field")))).performClick()
        savedOnServer { it.postcode == "AB1 2DE" }
        // The postcode sheet closes (its own Confirm goes with it) and the splits sheet is back.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("postcode_input_field").fetchSemanticsNodes().isEmpty() }
        // The postcode's area has the north split.
        waitForText("North")
        compose.onNodeWithText("North").performClick()
        compose.onNodeWithText(activity.getString(StringRes.confirm)).performClick()
        compose.waitUntil(10_000) {
            runBlocking { component().stationSplitRepositoryProvider.get().getStationSplits() }.getOrNull() == listOf(StationSplit(381, 3811))
        }
        // Back on the list the station names its split.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("North") and !hasAnyAncestor(isDialog())).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun deletingTheAccountAsksFirstThenSignsOut() {
        openAccountItem("delete_account_text_button")
        compose.onNodeWithText(activity.getString(StringRes.account_delete_account_dialog_description)).assertExists()
        dialogButton(StringRes.account_delete_account_dialog_delete_button)
        waitForText(activity.getString(StringRes.login_title))
        assertTrue(runBlocking { userManager.signIn(email, PASSWORD) }.exceptionOrNull() != null)
    }

    @Test
    fun genresAreSavedOnTheServer() {
        openSettings()
        tap("genres_and_stations_menu_item")
        waitForTag("genres_preferences_menu_item")
        tap("genres_preferences_menu_item")
        listOf("Pop", "Rock", "Dance").forEach { waitForText(it); compose.onNodeWithText(it).performScrollTo().performClick() }
        tap("update_button")
        // Back on Preferences, read again from the server: two genre names "and 1 more".
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("and 1 more", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun genreChoicesOutlastLeavingTheAppBeforeSaving() {
        openSettings()
        tap("genres_and_stations_menu_item")
        tap("genres_preferences_menu_item")
        listOf("Pop", "Rock", "Dance").forEach { waitForText(it); compose.onNodeWithText(it).performScrollTo().performClick() }
        // The app goes to the background and comes back before Update.
        compose.runOnUiThread { app.pause().stop().restart().start().resume() }
        AppStart.settle()
        tap("update_button")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("and 1 more", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun marketingChoiceIsSavedOnTheServer() {
        openSettings()
        tap("marketing_preferences_menu_item")
        // The main screen's email-marketing sheet has its own switches: these are the list's
        // (one per preference type, in the type's order: the second is competitions).
        val switches = hasTestTag("marketing_preferences_switch") and hasAnyAncestor(hasTestTag("lazy_column"))
        compose.waitUntil(10_000) { compose.onAllNodes(switches).fetchSemanticsNodes().size == 3 }
        compose.onAllNodes(switches)[1].performClick()
        tap("update_button")
        val repo = component().emailPreferencesRepositoryProvider.get()
        compose.waitUntil(10_000) {
            runBlocking { repo.getPreferences() }.getOrNull()?.single { it.type == EmailMarketingPreference.Type.COMPETITIONS }?.isSelected == true
        }
    }

    @Test
    fun privacyManagerOpensFromPrivacyAndBackClosesIt() {
        openSettings()
        tap("privacy_menu_item")
        activity.getSharedPreferences("cmp_consents", Context.MODE_PRIVATE).edit()
            .putString("gdpr", """{"grants":{"vendor-1":{"granted":true}}}""").commit()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val shown = content.childCount
        tap("privacy_manager_menu_item")
        // The consent library hands its privacy manager's view to the activity, which shows it.
        AppStart.settle()
        assertEquals(shown + 1, content.childCount)
        val manager = content.getChildAt(shown) as TextView
        assertEquals("Privacy manager ${BuildConfig.PRIVACY_MANAGER_ID} (GDPR)", manager.contentDescription)
        // It is a page of its own: opaque, filling the window, listing the stored consents.
        val decor = activity.window.decorView
        assertEquals(255, (manager.background as ColorDrawable).alpha)
        assertEquals(decor.width to decor.height, manager.width to manager.height)
        assertEquals("vendor-1: granted", manager.text.toString())
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(shown, content.childCount)
    }

    @Test
    fun helpOpensTheHelpPageWhenSupportChatCantStart() {
        openSettings()
        tap("help_and_support_menu_item")
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(activity.getString(StringRes.settings_help_url), intent.dataString)
        // Support chat was tried first (the flag's default allows it).
        assertTrue(ShadowLog.getLogsForTag("Zendesk").isNotEmpty())
    }

    @Test
    fun batterySettingsOpenTheSystemPages() {
        openSettings()
        tap("battery_settings_menu_item")
        waitForTag("battery_settings_power_saving_menu_item")
        // A new install is battery-optimised, so the screen's callout explains the setting.
        compose.onNodeWithText(activity.getString(StringRes.battery_settings_callout_card_body)).assertExists()
        tap("battery_settings_power_saving_menu_item")
        assertEquals(Settings.ACTION_BATTERY_SAVER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        compose.onNodeWithText(activity.getString(StringRes.battery_settings_app_battery_title)).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.action)
        assertEquals("package:${activity.packageName}", details.dataString)
    }

    companion object {
        private const val PASSWORD = "secret-pass-1"
        @get:ClassRule @JvmStatic val server = AppStart.Server()
        private var users = 0
    }
}
