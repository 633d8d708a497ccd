package com.cyrolio.audio.ui.settings

import android.os.Looper
import app.di2.DatabaseModule
import app.di2.NetworkModule2
import app.model.FemaleGender
import app.model.OtherItem
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModel
import com.cyrolio.audio.ui.settings.account.ChangeGenderViewModel
import com.cyrolio.audio.ui.settings.account.ChangeNameViewModel
import com.cyrolio.data.DataStorageClearer
import com.cyrolio.data.TokenManager
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.RegionProvider
import com.cyrolio.data.repository.RemoteConfigFeatureFlagRepo
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.data.storage.SecretKeyStorage
import com.cyrolio.data.storage.TokenStorage
import com.cyrolio.data.storage.UserDataStorage
import com.cyrolio.design.component.CalendarSpinnerDate
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutCoordinator
import com.cyrolio.domain.usecase.SignOutUseCase
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** Account settings view models against the stand-in server: each change is saved there and read back. */
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private lateinit var server: StubServer
    private lateinit var userManager: UserManager

    @Before
    fun start() {
        server = StubServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
        val storageManager = DatabaseModule.provideStorageManager(context)
        val prefs = DatabaseModule.provideSharedPreferences(storageManager)
        val environment = EnvironmentStore(prefs).apply { useLocal("localhost", server.port(), server.pusherPort()) }
        val db = DatabaseModule.provideAppDatabase(context, DatabaseModule.provideFactory(SecretKeyStorage(prefs)), storageManager)
        val tokenStorage = TokenStorage(prefs)
        val base = NetworkModule2.provideOkHttpClient(NetworkModule2.provideUserAgentInterceptor("test"))
        val logging = NetworkModule2.provideHttpLoggingInterceptor()
        val results = NetworkModule2.provideResultCallAdapterFactory(dispatchers)
        val json = NetworkModule2.provideJsonConverterFactory(NetworkModule2.provideJson())
        lateinit var tokenManager: TokenManager
        val auth = NetworkModule2.provideAuthInterceptor { tokenManager }
        val appApi = NetworkModule2.provideAppApi(
            NetworkModule2.provideAppApiClient(base, auth, NetworkModule2.provideOAuth2HeaderInterceptor(), logging), results, json, environment)
        val shepherdApi = NetworkModule2.provideShepherdApi(
            NetworkModule2.provideShepherdApiClient(base, auth, NetworkModule2.provideOAuth2HeaderInterceptor(), logging), results, json, environment)
        userManager = UserManager(appApi, shepherdApi, UserDataStorage(prefs, db.userDao(), dispatchers), tokenStorage, RegionProvider(), dispatchers)
        val signOut = SignOutUseCase(DataStorageClearer(db, DatabaseModule.providePreferencesDataStore(context, prefs), tokenStorage, dispatchers),
            object : SignOutCoordinator {
                override suspend fun onSignOutRequested(): Result<Unit> = Result.success(Unit)
            }, userManager, dispatchers)
        tokenManager = TokenManager(tokenStorage, appApi, RegionProvider(), signOut)
        assertTrue(runBlocking { userManager.registerUser("ann@mail.example", "secret-pass-1", "Ann", 5, 3, 1990, FemaleGender) }.isSuccess)
        until { userManager.getCurrentUser() != null }
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Runs the main looper (view model scope) until the condition holds or five seconds pass. */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun nameChangeIsSavedOnTheServer() {
        val vm = ChangeNameViewModel(userManager)
        until { vm.newName.value == "Ann" }
        vm.onNewNameInputChanged("Bea")
        vm.updateName()
        until { userManager.getCurrentUser()?.firstname == "Bea" && !vm.isLoading.value }
    }

    @Test
    fun dateOfBirthChangeIsSavedOnTheServer() {
        val context = RuntimeEnvironment.getApplication()
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("rayo-test").setApiKey("test").build()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, options)
        val vm = ChangeDateOfBirthViewModel(userManager, RemoteConfigFeatureFlagRepo())
        vm.onNewDateOfBirthInput(CalendarSpinnerDate(1985, 11, 2))
        until { vm.newDateOfBirth.value != null }
        vm.updateDateOfBirth()
        until { userManager.getCurrentUser()?.dateOfBirth == LocalDate.of(1985, 11, 2) && !vm.isLoading.value }
    }

    @Test
    fun genderChangeIsSavedOnTheServer() {
        val vm = ChangeGenderViewModel(userManager)
        vm.setGender(OtherItem("Agender"))
        vm.updateCustomGender("Agender")
        vm.updateGender()
        until { (userManager.getCurrentUser()?.gender as? OtherItem)?.description == "Agender" && !vm.isLoading.value }
    }
}
