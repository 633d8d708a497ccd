package com.cyrolio.audio.ui.login

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.media3.session.MediaSession
import org.junit.After
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.StringRes
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer

/** Sign-in from the app's start: email, then password, against the stand-in server. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(activity: MainActivity, id: Int) = try {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(activity.getString(id)).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("TREE " + compose.onAllNodes(androidx.compose.ui.test.isRoot()).onFirst().printToString())
        org.robolectric.shadows.ShadowLog.getLogs().filter { it.type >= 5 }.takeLast(30).forEach { println("LOG ${it.tag}: ${it.msg} ${it.throwable}") }
        throw e
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** A device ends the playback service's session with the process; here the next test's app would meet it. */
    @After
    fun releaseSessions() {
        val field = MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
        (field.get(null) as Map<*, *>).values.toList().forEach { (it as MediaSession).release() }
    }

    /** The window is small: buttons below the fold are scrolled into view before the tap. */
    private fun tap(tag: String) {
        compose.onNodeWithTag(tag).performScrollTo().performClick()
    }

    /**
     * Native graphics sets up its JNI class table (NIO buffers) on first use. Coil decodes
     * off the main thread and interrupts cancelled decodes, and an interrupted first set-up aborts
     * the JVM; one buffer copy on the main thread first sets the table up safely.
     */
    private fun decodeOnceOnMain() {
        val bitmap = android.graphics.Bitmap.createBitmap(2, 2, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(bitmap.byteCount))
    }

    /** Opens the app and enters the email of the account registered in [startServer]. */
    private fun openPasswordStep(): MainActivity {
        decodeOnceOnMain()
        val activity = AppStart.launch().get()
        waitForTag("email_input_field")
        compose.onNodeWithTag("email_input_field").performTextInput(EMAIL)
        tap("continue_button")
        waitForTag("password_input_field")
        return activity
    }

    @Test
    fun theRightPasswordSignsInAndOpensOnboarding() {
        val activity = openPasswordStep()
        compose.onNodeWithTag("password_input_field").performTextInput(PASSWORD)
        tap("login_button")
        waitForText(activity, StringRes.rayo_marketing_title)
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        val activity = openPasswordStep()
        compose.onNodeWithTag("password_input_field").performTextInput("wrong-pass-9")
        tap("login_button")
        waitForText(activity, StringRes.invalid_password)
    }

    @Test
    fun forgotPasswordSendsAReset() {
        val activity = openPasswordStep()
        tap("forgot_password_text_button")
        waitForText(activity, StringRes.forgot_password_body)
        tap("continue_button")
        waitForText(activity, StringRes.back_to_login_button)
    }

    companion object {
        private const val EMAIL = "sam@mail.example"
        private const val PASSWORD = "secret-pass-1"
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppStart.startServer()
            val body = """{"email":"$EMAIL","password":"$PASSWORD","firstName":"Sam","dob":"1990-03-05","gender":"f"}"""
            val connection = URL("http://localhost:${server.port()}/shepherd/users/register").openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, connection.responseCode)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
