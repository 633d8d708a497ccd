package com.cyrolio.audio

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Starts the app as its host does and checks that a new user lands on the sign-in screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun newUserStartsOnTheSignInScreen() {
        val activity = AppStart.launch().get()
        assertTrue(activity.application is RayoApplication)
        compose.waitForIdle()
        val title = activity.getString(StringRes.login_title)
        assertTrue(compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty())
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
