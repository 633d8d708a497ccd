package com.cyrolio.audio.auto

import android.content.Context
import app.auto.AutoMenuProvider
import app.di2.DatabaseModule
import app.di2.NetworkModule2
import com.cyrolio.audio.auto.onair.OnAirProvider
import com.cyrolio.data.DataStorageClearer
import com.cyrolio.data.TokenManager
import com.cyrolio.data.UserManager
import com.cyrolio.data.repository.LApiRepo
import com.cyrolio.data.repository.LocalStationRepoImpl
import com.cyrolio.data.repository.RegionProvider
import com.cyrolio.data.repository.StationRepoImpl
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.data.storage.SecretKeyStorage
import com.cyrolio.data.storage.TokenStorage
import com.cyrolio.data.storage.UserDataStorage
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.NetworkChecker
import com.cyrolio.domain.NetworkStatusProvider
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutCoordinator
import com.cyrolio.domain.usecase.SignOutUseCase
import app.model.FemaleGender
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

// A plain Application hosts this test, which joins the data layer itself rather than through RayoApplication's DI.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AutoBrowseTreeTest {
    private lateinit var server: StubServer
    private lateinit var userManager: UserManager
    private lateinit var library: AutoMediaLibrary
    private lateinit var onAirProvider: OnAirProvider

    @Before
    fun start() {
        server = StubServer.start(0)
        val context: Context = RuntimeEnvironment.getApplication()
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
        val cache = NetworkModule2.provideCache(context)
        lateinit var tokenManager: TokenManager
        val auth = NetworkModule2.provideAuthInterceptor { tokenManager }
        val appApi = NetworkModule2.provideAppApi(
            NetworkModule2.provideAppApiClient(base, auth, NetworkModule2.provideOAuth2HeaderInterceptor(), logging), results, json, environment)
        val shepherdApi = NetworkModule2.provideShepherdApi(
            NetworkModule2.provideShepherdApiClient(base, auth, NetworkModule2.provideOAuth2HeaderInterceptor(), logging), results, json, environment)
        val listenApi = NetworkModule2.provideListenApi(
            NetworkModule2.provideListenApiClient(base, NetworkModule2.provideCacheHeaderInterceptor(), logging, cache), results, json, environment)
        val api = NetworkModule2.provideApi(
            NetworkModule2.provideHelixApiClient(base, auth, NetworkModule2.provideCacheHeaderInterceptor(), logging, cache),
            results, NetworkModule2.provideEnvelopingConverterFactory(), json, environment)
        userManager = UserManager(appApi, shepherdApi, UserDataStorage(prefs, db.userDao(), dispatchers), tokenStorage, RegionProvider(), dispatchers)
        val signOut = SignOutUseCase(
            DataStorageClearer(db, DatabaseModule.providePreferencesDataStore(context, prefs), tokenStorage, dispatchers),
            object : SignOutCoordinator {
                override suspend fun onSignOutRequested(): Result<Unit> = Result.success(Unit)
            },
            userManager, dispatchers)
        tokenManager = TokenManager(tokenStorage, appApi, RegionProvider(), signOut)
        val online = object : NetworkStatusProvider {
            override fun getCurrentNetworkStatus(): NetworkChecker.NetworkStatus? = null
            override val hasConnection = true
            override val networkStatusFlow = emptyFlow<NetworkChecker.NetworkStatus>()
        }
        val localStationRepo = LocalStationRepoImpl(RegionProvider(), db, listenApi, appApi)
        val stationRepo = StationRepoImpl(api, listenApi, RegionProvider(), userManager, localStationRepo)
        onAirProvider = OnAirProvider(stationRepo, localStationRepo, LApiRepo(listenApi, userManager, dispatchers, online, context))
        library = AutoMediaLibrary(
            mapOf(
                SectionId.TOP_NAV to AutoMenuProvider(ContextResourceProvider(context)),
                SectionId.ON_AIR to onAirProvider,
            ),
            userManager,
        )
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun rootListsTheMenuAndOnAirListsTheServersStations() = runBlocking {
        val root = library.getRootItem()
        assertEquals(TopNavSection.mediaId, root.mediaId)
        val menu = library.getChildren(root.mediaId)
        assertEquals(listOf("HOME", "ON_AIR", "ON_DEMAND"), menu.take(3).map { it.mediaId })
        assertTrue(menu.all { it.mediaMetadata.isBrowsable == true })
        // Signed out, the sections below the root stay empty.
        assertTrue(library.getChildren(OnAirSection.mediaId).isEmpty())

        assertTrue(userManager.registerUser("carl@mail.example", "secret-pass-1", "Carl", 5, 3, 1990, FemaleGender).isSuccess)
        // The stored user reaches UserManager's state a moment later.
        withTimeout(10_000) { userManager.getUserFlow().first { it != null } }
        val children = library.getChildren(OnAirSection.mediaId)
        val onAir = onAirProvider.getItems(OnAirSection)
        assertTrue(onAir.isNotEmpty())
        assertEquals(onAir.map { it.nodeId }, children.map { it.mediaId })
        // Stations are playable leaves under "ON_AIR/<id>" with a stream; brands with several
        // stations are folders holding them.
        val stations = onAir.flatMap { listOf(it) + it.getChildren() }.map { it.item }.filter { it.mediaMetadata.isPlayable == true }
        assertTrue(stations.isNotEmpty())
        assertTrue(stations.all { it.mediaId.startsWith("ON_AIR/") && it.localConfiguration != null })
        // Titles come sorted, case ignored.
        val titles = onAir.map { "${it.item.mediaMetadata.title}".uppercase() }
        assertEquals(titles.sorted(), titles)
    }
}
