package com.cyrolio.audio.messaging

import org.junit.ClassRule
import org.junit.Rule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.os.bundleOf
import com.cyrolio.audio.AppComponentImpl
import com.cyrolio.audio.AppStart
import com.cyrolio.audio.AppTestRunner
import com.cyrolio.audio.HostCast
import com.cyrolio.audio.HostCastSessions
import com.cyrolio.audio.HostServices
import com.cyrolio.audio.HostSqlCipher
import com.cyrolio.audio.MainActivity
import com.cyrolio.audio.RayoApplication
import com.cyrolio.data.storage.MessageTokenStorage
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Push messages and new messaging tokens reach the app through its MessagingService. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner::class)
@Config(
    shadows = [HostSqlCipher::class, HostCast::class, HostCastSessions::class, HostServices::class],
    instrumentedPackages = ["net.sqlcipher.database", "com.google.android.gms.cast.framework"],
)
class MessagingServiceTest {
    // Compose runs on the test's clock, so the sign-in screen's endless animation can settle.
    @get:Rule
    val compose = createEmptyComposeRule()

    private val application get() = RuntimeEnvironment.getApplication() as RayoApplication
    private val notifications get() = shadowOf(application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun aPushMessageShowsItsNotification() {
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onMessageReceived(message(
            "gcm.n.e" to "1", "gcm.n.title" to "New episode", "gcm.n.body" to "Listen now",
            "gcm.n.link" to "rayo://podcasts/7", "gcm.n.image" to "http://localhost:${server.port()}/img/show/1.png",
        ))
        val notification = notifications.single()
        assertEquals("New episode", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Listen now", notification.extras.getString(Notification.EXTRA_TEXT))
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("rayo://podcasts/7", intent.dataString)
    }

    @Test
    fun aNewTokenReachesTheAudienceManagerAndAMessageItClaimsPostsNothing() {
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken("token-1")
        val component = application.generatedComponent() as AppComponentImpl
        assertEquals("token-1", MessageTokenStorage(component.sharedPreferencesProvider.get()).getMessageToken())

        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "Hidden", "serendipity" to "{}"))
        assertTrue(notifications.isEmpty())
    }

    private fun message(vararg values: Pair<String, String>) = RemoteMessage(bundleOf(*values))

    companion object {
        @get:ClassRule @JvmStatic val server = AppStart.Server()
    }
}
