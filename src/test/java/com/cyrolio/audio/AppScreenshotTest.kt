package com.cyrolio.audio

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the stand-in server, then the app (RayoApplication and
 * MainActivity) under Robolectric, lets it settle and saves what shows as target/app-start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class AppScreenshotTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startAppAndSaveScreenshot() {
        val activity = AppStart.launch().get()
        compose.waitForIdle()
        val file = AppStart.screenshot(activity, File("target/app-start.png"))
        println("Screenshot: ${file.absolutePath}")
        assertTrue(file.length() > 0)
    }

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
