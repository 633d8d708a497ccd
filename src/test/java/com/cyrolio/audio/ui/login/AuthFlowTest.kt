package com.cyrolio.audio.ui.login

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.model.StationSplit
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.RayoApplication
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModel
import com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModel
import com.cyrolio.domain.model.OnboardingFailureType
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Sign-in, registration and onboarding from the app's start (a new user opens on sign-in),
 * against the stand-in server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class AuthFlowTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity

    private fun waitForText(id: Int) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(activity.getString(id)).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** The window is small: buttons below the fold are scrolled into view before the tap. */
    private fun tap(tag: String) {
        waitForTag(tag)
        click(compose.onNodeWithTag(tag))
    }

    private fun tapText(text: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        click(compose.onNodeWithText(text))
    }

    private fun click(node: SemanticsNodeInteraction) {
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Opens the app and enters an email on the sign-in screen. */
    private fun startWithEmail(email: String) {
        activity = AppStart.launch().get()
        waitForTag("email_input_field")
        compose.onNodeWithTag("email_input_field").performTextInput(email)
        tap("continue_button")
    }

    /** Registers an account on the server, then signs in with it through the sign-in screen. */
    private fun signIn(email: String) {
        register(email)
        startWithEmail(email)
        waitForTag("password_input_field")
        compose.onNodeWithTag("password_input_field").performTextInput(PASSWORD)
        tap("login_button")
        waitForText(StringRes.rayo_marketing_title)
    }

    private fun register(email: String) = assertEquals(200, server.call("POST", "shepherd/users/register",
        """{"email":"$email","password":"$PASSWORD","firstName":"Sam","dob":"1990-03-05","gender":"f"}"""))

    @Test
    fun theRightPasswordSignsInAndOpensOnboarding() {
        signIn("sam@mail.example")
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        register("kim@mail.example")
        startWithEmail("kim@mail.example")
        waitForTag("password_input_field")
        compose.onNodeWithTag("password_input_field").performTextInput("wrong-pass-9")
        tap("login_button")
        waitForText(StringRes.invalid_password)
    }

    @Test
    fun forgotPasswordSendsAReset() {
        register("lee@mail.example")
        startWithEmail("lee@mail.example")
        waitForTag("forgot_password_text_button")
        tap("forgot_password_text_button")
        waitForText(StringRes.forgot_password_body)
        tap("continue_button")
        waitForText(StringRes.back_to_login_button)
    }

    private fun datePicker(view: View): DatePicker? =
        view as? DatePicker ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { datePicker(group.getChildAt(it)) } }

    private fun pickBirthday(date: LocalDate) {
        datePicker(activity.window.decorView)!!.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        compose.waitForIdle()
    }

    @Test
    fun aNewEmailRegistersAndSignsIn() {
        startWithEmail("new@mail.example")
        waitForTag("name_input_field")
        compose.onNodeWithTag("name_input_field").performTextInput("Noa")
        tap("continue_button")
        tap("radio_button_woman")
        tap("continue_button")
        waitForText(StringRes.registration_birth_title)
        // Under sixteen is refused: continue stays off.
        pickBirthday(LocalDate.now().minusYears(16).plusDays(1))
        compose.onNodeWithTag("continue_button").assertIsNotEnabled()
        pickBirthday(LocalDate.of(1995, 6, 2))
        compose.onNodeWithTag("continue_button").assertIsEnabled()
        tap("continue_button")
        waitForText(StringRes.registration_password_title)
        compose.onNodeWithTag("password_input_field").performTextInput(PASSWORD)
        tap("tos_checkbox")
        tap("continue_button")
        waitForText(StringRes.rayo_marketing_title)
    }

    @Test
    fun onboardingEndsOnTheMainScreen() {
        signIn("ona@mail.example")
        compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        tap("continue_button")
        waitForTag("enter_postcode_button")
        tap("enter_postcode_button")
        waitForTag("postcode_input_field")
        compose.onNodeWithTag("postcode_input_field").performTextInput("AB1 2DE")
        tap("confirm_button")
        listOf("Pop", "Hits", "Rock").forEach(::tapText)
        // The genres' continue button is the one without a label besides the bar's back button.
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasContentDescription("Back").not()).performClick()
        // A station with local splits opens the splits sheet: the user's postcode area has the east split.
        tapText("Brook Radio")
        tapText("East")
        tapText(activity.getString(StringRes.confirm))
        tapText("Meadow FM")
        tap("onboarding_continue_button")
        waitForText(StringRes.podcasts)
        // The pick is saved on the server: Brook Radio (352) plays its east split (3521).
        val component = (activity.application as RayoApplication).generatedComponent() as AppComponentImpl
        val splits = runBlocking { component.stationSplitRepositoryProvider.get().getStationSplits() }
        assertEquals(listOf(StationSplit(352, 3521)), splits.getOrNull())
        // So is the marketing switched on at the start; the main screen then offers no marketing sheet.
        assertEquals(listOf(true, false, false), runBlocking { component.emailPreferencesRepositoryProvider.get().getPreferences() }.getOrNull()?.map { it.isSelected })
        AppStart.settle()
        assertEquals(0, compose.onAllNodesWithText(activity.getString(StringRes.rayo_marketing_title)).fetchSemanticsNodes().size)
    }

    /**
     * A later pass over the stations that changes only Brook Radio's split saves the new split.
     * Each pass has its own view model, as each visit to the screen does, and starts from the server.
     */
    @Test
    fun aChangedSplitAloneIsSaved() {
        signIn("sol@mail.example")
        val component = (activity.application as RayoApplication).generatedComponent() as AppComponentImpl
        val brook = runBlocking { component.stationRepositoryProvider.get().getStation(352) }.getOrNull()!!
        fun until(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
        fun pass(pick: (OnboardingStationsViewModel) -> Unit) {
            val stations = ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[OnboardingStationsViewModel::class.java]
            AppStart.settle()
            pick(stations)
            stations.submitPreferences()
            until { stations.successfulSubmission.value }
        }
        pass {
            it.selectSplit(brook, brook.splits.first { split -> split.stationId == 3521 })
            it.toggleSelectedStation(brook)
        }
        pass { it.selectSplit(brook, brook.splits.first { split -> split.stationId == 3522 }) }
        val splits = runBlocking { component.stationSplitRepositoryProvider.get().getStationSplits() }
        assertEquals(listOf(StationSplit(352, 3522)), splits.getOrNull())
    }

    /** Skipping the prompt clears the stored postcode; back on the prompt, its buttons work again. */
    @Test
    fun thePostcodePromptWorksAgainAfterSkippingAndGoingBack() {
        signIn("pip@mail.example")
        val component = (activity.application as RayoApplication).generatedComponent() as AppComponentImpl
        runBlocking { component.userManagerProvider.get().updateUserInfo(postcode = "AB1 2DE") }
        tap("continue_button")
        tap("postcode_prompt_screen_skip_button")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Pop").fetchSemanticsNodes().isNotEmpty() }
        click(compose.onNode(hasContentDescription("Back")))
        waitForTag("postcode_prompt_screen_skip_button")
        compose.onNodeWithTag("postcode_prompt_screen_skip_button").assertIsEnabled()
        compose.onNodeWithTag("enter_postcode_button").assertIsEnabled()
    }

    @Test
    fun aFailedStepOffersRetryThenSkipToTheMainScreen() {
        signIn("fay@mail.example")
        tap("continue_button")
        waitForTag("postcode_prompt_screen_skip_button")
        assertEquals(204, server.call("POST", "_test/outage/helix"))
        tap("postcode_prompt_screen_skip_button")
        waitForText(StringRes.error_loading)
        tap("failure_screen_try_again_button")
        // The second failure no longer offers a retry.
        waitForText(StringRes.error_choose_later)
        assertEquals(204, server.call("DELETE", "_test/outage/helix"))
        tap("failure_screen_skip_button")
        waitForText(StringRes.podcasts)
    }

    /**
     * A refused genre submission leaves continue usable, and a retry goes through. The genres
     * screen gives way to the failure screen on any error, so the app's own view model is read.
     */
    @Test
    fun aRefusedGenreSubmissionStopsLoadingAndCanBeRetried() {
        signIn("gus@mail.example")
        val genres = ViewModelProvider(activity)[OnboardingGenresViewModel::class.java]
        fun until(done: () -> Boolean) = compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }
        listOf(101, 102, 103).forEach(genres::toggleSelectedGenre)
        assertEquals(204, server.call("POST", "_test/outage/app"))
        genres.submitPreferences()
        until { genres.error.value != OnboardingFailureType.NONE }
        assertEquals(204, server.call("DELETE", "_test/outage/app"))
        assertEquals(false, genres.isLoading.value)
        genres.submitPreferences()
        until { genres.successfulSubmission.value }
    }

    companion object {
        private const val PASSWORD = "secret-pass-1"
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
