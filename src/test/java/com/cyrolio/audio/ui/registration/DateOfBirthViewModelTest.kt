package com.cyrolio.audio.ui.registration

import com.cyrolio.data.repository.RegistrationRepo
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.cyrolio.data.repository.RemoteConfigFeatureFlagRepo
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DateOfBirthViewModelTest {

    private val model by lazy { DateOfBirthViewModel(RegistrationRepo(), RemoteConfigFeatureFlagRepo()) }

    @Before
    fun setUp() {
        // The feature-flag repository reads Remote Config, which needs the default app.
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("rayo-test").setApiKey("test").build()
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, options)
    }

    @Test
    fun aUserUnderSixteenIsRefused() = runBlocking {
        val birthday = LocalDate.now().minusYears(16).plusDays(1)
        model.updateBirthDay(birthday.year, birthday.monthValue, birthday.dayOfMonth)

        assertFalse(model.isUserOldEnough.first())
        assertTrue(model.ageHasError.first())
    }

    @Test
    fun aUserOfSixteenMayRegister() = runBlocking {
        val birthday = LocalDate.now().minusYears(16)
        model.updateBirthDay(birthday.year, birthday.monthValue, birthday.dayOfMonth)

        assertTrue(model.isUserOldEnough.first())
        assertFalse(model.ageHasError.first())
        assertEquals(birthday.year, model.birthDay.value?.year)
    }
}
