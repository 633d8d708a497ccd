package com.cyrolio.audio

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NewIntentConsumerTest {
    @Test
    fun appSchemeLinksBecomeViewIntentsOthersStayAsTheyAre() {
        val state = mutableStateOf<Intent?>(null)
        val consumer = NewIntentConsumer(state)

        consumer.accept(Intent(Intent.ACTION_MAIN, Uri.parse("rayo://station/abc")))
        assertEquals(Intent.ACTION_VIEW, state.value?.action)

        consumer.accept(Intent(Intent.ACTION_MAIN, Uri.parse("https://example.com/play/abc")))
        assertEquals(Intent.ACTION_MAIN, state.value?.action)
    }
}
