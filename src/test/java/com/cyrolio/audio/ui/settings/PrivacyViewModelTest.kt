package com.cyrolio.audio.ui.settings

import android.os.Looper
import com.cyrolio.audio.PrivacyManagerState
import com.cyrolio.audio.ui.settings.privacy.PrivacyViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PrivacyViewModelTest {

    @Test
    fun privacyManagerItemAsksForThePrivacyManager() {
        val state = PrivacyManagerState()
        val shown = runBlocking {
            val request = async(start = CoroutineStart.UNDISPATCHED) { state.showPrivacyManager.first() }
            PrivacyViewModel(state).openPrivacyManager()
            shadowOf(Looper.getMainLooper()).idle()
            request.await()
        }
        assertEquals(true, shown)
    }
}
