package com.cyrolio.data

import android.content.Context
import app.di2.DatabaseModule
import app.di2.NetworkModule2
import app.model.FemaleGender
import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.entity.SubscriptionEntity
import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.db.entity.PreferenceEntity
import com.cyrolio.data.repository.CollectionRepoImpl
import com.cyrolio.data.repository.EpisodeRepoImpl
import com.cyrolio.data.repository.ListeningProgressStorage
import com.cyrolio.data.admanagers.NorrilorManager
import com.cyrolio.data.admanagers.OblenoManager
import com.cyrolio.data.admanagers.WelredorManager
import com.cyrolio.data.repository.LocalStationRepoImpl
import com.cyrolio.data.storage.MessageTokenStorage
import android.net.Uri
import com.cyrolio.data.repository.MarketingPreferencesRepoImpl
import com.cyrolio.data.storage.MarketingPreferencesStorage
import com.cyrolio.domain.model.EmailMarketingPreference
import com.cyrolio.data.repository.RegionProvider
import com.cyrolio.data.repository.ShowRepoImpl
import com.cyrolio.data.repository.StationRepoImpl
import com.cyrolio.data.repository.TagRepoImpl
import com.cyrolio.data.storage.PreferencesStorage
import com.cyrolio.data.storage.EnvironmentStore
import com.cyrolio.data.storage.SecretKeyStorage
import com.cyrolio.data.storage.TokenStorage
import com.cyrolio.data.storage.UserDataStorage
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import com.cyrolio.domain.SignOutCoordinator
import com.cyrolio.domain.model.ListeningProgressType
import com.cyrolio.domain.model.View
import com.cyrolio.domain.repository.CollectionRepo
import app.model.ContentRow
import app.model.OnboardingRequested
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import com.cyrolio.domain.usecase.SignOutUseCase
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
class DataLayerTest {
    private lateinit var server: StubServer

    /** The data layer joined as ServiceProvider joins it, pointed at the stand-in server. */
    private inner class Graph {
        val context: Context = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Unconfined)
        val storageManager = DatabaseModule.provideStorageManager(context)
        val prefs = DatabaseModule.provideSharedPreferences(storageManager)
        val environment = EnvironmentStore(prefs).apply { useLocal("localhost", server.port(), server.pusherPort()) }
        val db: AppDatabase = DatabaseModule.provideAppDatabase(context, DatabaseModule.provideFactory(SecretKeyStorage(prefs)), storageManager)
        val tokenStorage = TokenStorage(prefs)
        val base = NetworkModule2.provideOkHttpClient(NetworkModule2.provideUserAgentInterceptor("test"))
        val logging = NetworkModule2.provideHttpLoggingInterceptor()
        val results = NetworkModule2.provideResultCallAdapterFactory(dispatchers)
        val json = NetworkModule2.provideJsonConverterFactory(NetworkModule2.provideJson())
        lateinit var tokenManager: TokenManager
        val auth = NetworkModule2.provideAuthInterceptor { tokenManager }
        val appApi: AppApi = NetworkModule2.provideAppApi(
            NetworkModule2.provideAppApiClient(base, auth, NetworkModule2.provideOAuth2HeaderInterceptor(), logging), results, json, environment)
        val shepherdApi = NetworkModule2.provideShepherdApi(
            NetworkModule2.provideShepherdApiClient(base, auth, NetworkModule2.provideOAuth2HeaderInterceptor(), logging), results, json, environment)
        val cache = NetworkModule2.provideCache(context)
        val listenApi = NetworkModule2.provideListenApi(
            NetworkModule2.provideListenApiClient(base, NetworkModule2.provideCacheHeaderInterceptor(), logging, cache), results, json, environment)
        val api = NetworkModule2.provideApi(
            NetworkModule2.provideHelixApiClient(base, auth, NetworkModule2.provideCacheHeaderInterceptor(), logging, cache),
            results, NetworkModule2.provideEnvelopingConverterFactory(), json, environment)
        val userManager = UserManager(appApi, shepherdApi, UserDataStorage(prefs, db.userDao(), dispatchers), tokenStorage, RegionProvider(), dispatchers)
        val dataStore = DatabaseModule.providePreferencesDataStore(context, prefs)
        var signedOut = false
        val signOut = SignOutUseCase(
            DataStorageClearer(db, dataStore, tokenStorage, dispatchers),
            object : SignOutCoordinator {
                override suspend fun onSignOutRequested(): Result<Unit> = Result.success(Unit).also { signedOut = true }
            },
            userManager, dispatchers)

        init {
            tokenManager = TokenManager(tokenStorage, appApi, RegionProvider(), signOut)
        }

        val stationRepo = StationRepoImpl(api, listenApi, RegionProvider(), userManager,
            LocalStationRepoImpl(RegionProvider(), db, listenApi, appApi))
        val episodeRepo = EpisodeRepoImpl(api, listenApi, dispatchers, RegionProvider(), userManager,
            ShowRepoImpl(listenApi, dispatchers, userManager, RegionProvider()))
        val collectionRepo = CollectionRepoImpl(api, dispatchers, episodeRepo, stationRepo, userManager, RegionProvider())
        val preferencesManager = PreferencesManager(appApi, PreferencesStorage(dispatchers, db), stationRepo,
            TagRepoImpl(api, dispatchers, RegionProvider()), dispatchers)

        fun register(email: String) = runBlocking {
            userManager.registerUser(email, "secret-pass-1", "Ann", 5, 3, 1990, FemaleGender)
        }
    }

    @Before
    fun start() {
        StubServer.setTokenTtlSeconds(3600)
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun registersAndSignsInAgainstTheServerAndStoresTheUser() = runBlocking {
        val graph = Graph()
        assertTrue(graph.register("ann@mail.example").isSuccess)
        val token = graph.tokenStorage.token
        assertNotNull(token)
        // refreshUserData stored the account fetched with the new token in Room.
        assertEquals("ann@mail.example", graph.db.userDao().getUser()?.email)
        assertEquals(token!!.subject, graph.db.userDao().getUser()?.shepherdId)

        assertTrue(graph.userManager.signIn("ann@mail.example", "wrong-password").isFailure)
        assertTrue(graph.userManager.signIn("ann@mail.example", "secret-pass-1").isSuccess)
    }

    @Test
    fun loadsStationsFromTheListenApi() = runBlocking {
        val graph = Graph()
        val repo = StationRepoImpl(graph.api, graph.listenApi, RegionProvider(), graph.userManager,
            LocalStationRepoImpl(RegionProvider(), graph.db, graph.listenApi, graph.appApi))
        val stations = repo.getStations(false).getOrThrow()
        assertTrue(stations.isNotEmpty())
        val first = stations.first()
        val byCode = repo.getStation(first.stationCode!!).getOrThrow()
        assertEquals(first.id, byCode.id)
        // Not signed in: no premium station is offered as premium.
        assertTrue(stations.none { it.isPremium })
    }

    @Test
    fun storesAndReadsBackASubscriptionAndListeningProgressInRoom() = runBlocking {
        val graph = Graph()
        val dao = graph.db.subscriptionsDao()
        dao.upsert(SubscriptionEntity(entityId = 7, subscriptionId = 70, entityType = "podcast", title = "Show", isPremium = false, selected = true,
            updatedAt = Instant.ofEpochSecond(1_700_000_000)))
        val stored = dao.getSubscription(7)
        assertEquals("Show", stored?.title)
        assertEquals(Instant.ofEpochSecond(1_700_000_000), stored?.updatedAt)
        assertEquals(listOf(7), dao.getSelectedIds("podcast"))
        dao.delete(7)
        assertNull(dao.getSubscription(7))

        val progress = ListeningProgressStorage(graph.db, graph.dispatchers)
        progress.saveProgress(42, duration = 600, progress = 900, type = ListeningProgressType.PODCAST_EPISODE)
        val saved = progress.getListeningProgress(42)!!
        // Progress is held within the duration.
        assertEquals(600L, saved.progress)
        assertEquals(ListeningProgressType.PODCAST_EPISODE, saved.type)
        assertEquals(42, progress.getLatestListened()?.id)
    }

    @Test
    fun refreshesAnExpiringTokenAndSignsOutWhenTheRefreshIsRefused() = runBlocking {
        // Tokens that live 30 s count as expiring (the app refreshes within 60 s of expiry).
        StubServer.setTokenTtlSeconds(30)
        val graph = Graph()
        graph.register("bob@mail.example")
        val before = graph.tokenStorage.token!!
        val refreshed = graph.tokenManager.refreshToken()
        assertNotEquals(before.accessToken, refreshed)
        assertEquals(refreshed, graph.tokenStorage.token?.accessToken)
        // An authenticated call goes out with the refreshed token.
        assertTrue(graph.appApi.getSubscriptions("bookmark").isSuccess)
        assertTrue(!graph.signedOut)

        // A refresh token the server no longer knows: the refresh fails and the user is signed out.
        graph.tokenStorage.setToken("unknown", graph.tokenStorage.token!!.accessToken)
        graph.tokenManager.refreshToken()
        assertTrue(graph.signedOut)
        assertNull(graph.tokenStorage.token)
    }

    @Test
    fun loadsViewsCollectionsAndSortedEpisodesFromTheContentApi() = runBlocking {
        val repo = Graph().collectionRepo
        val blocks = repo.getCollectionBlocks(View.OnDemand).getOrThrow()
        assertEquals(listOf(ContentRow.Hero(404), ContentRow.Carousel(405), ContentRow.Grid(403), ContentRow.CollectionList(404)), blocks)

        val meta = repo.getCollectionMetaData(404).getOrThrow()
        assertEquals("airedAt:DESC", meta.sortBy)
        assertTrue(!meta.ascending && meta.gridImage != null && meta.heroImage != null)

        // Newest first; the limit takes the head of that order.
        val full = repo.getFullEpisodeCollection(404).getOrThrow().items
        assertTrue(full.isNotEmpty() && full.all { it.catchUpEpisode != null && it.station != null })
        val aired = full.map { it.catchUpEpisode!!.airedDate }
        assertEquals(aired.sortedDescending(), aired)
        val ids = repo.getCollectionOfEpisodeIds(404, null, null).getOrThrow()
        assertEquals(ids.take(1), repo.getCollectionOfEpisodeIds(404, 1, null).getOrThrow())

        val genres = repo.getCollectionTags(CollectionRepo.TAG.ONBOARDING_GENRE_TAGS).getOrThrow()
        assertEquals(genres.map { it.id }, repo.getCollectionOfTags().getOrThrow().map { it.id })
        assertTrue(repo.getCollection(999_999).isFailure)
    }

    @Test
    fun submitsPreferencesAsSubscriptionsAndReadsThemBack() = runBlocking {
        val graph = Graph()
        graph.register("cat@mail.example")
        val manager = graph.preferencesManager
        assertTrue(manager.submitPreferences(emptySet(), emptySet()).isFailure)

        val station = PreferenceEntity(1, "station")
        val genre = PreferenceEntity(101, "tag")
        assertTrue(manager.submitPreferences(setOf(station, genre), emptySet()).isSuccess)
        // Each preference is stored with its "prefers" subscription and its legacy "favourite" one.
        val local = manager.getLocalPreferences().associateBy { it.id }
        assertEquals(setOf(1, 101), local.keys)
        assertTrue(local.values.all { it.subscriptionId != null && it.legacySubscriptionId != null })

        assertTrue(manager.submitPreferences(emptySet(), setOf(station)).isSuccess)
        val fromServer = manager.getAllPreferences().getOrThrow()
        assertEquals(listOf(101 to "tag"), fromServer.map { it.id to it.type })
        assertEquals(listOf(101), manager.getLocalPreferences().map { it.id })
    }

    @Test
    fun readsAndUpdatesEmailMarketingPreferencesWithTheSaltedKey() = runBlocking {
        val graph = Graph()
        graph.register("dan@mail.example")
        graph.userManager.getUserFlow().first { it != null }
        val api = NetworkModule2.provideMarketingPreferencesApi(NetworkModule2.provideMarketingPreferencesApiClient(graph.base, graph.logging),
            graph.results, graph.json, graph.environment)
        val repo = MarketingPreferencesRepoImpl(api, MarketingPreferencesStorage(graph.dataStore), graph.userManager, graph.dispatchers)
        assertTrue(repo.getPreferences().getOrThrow().none { it.isSelected })
        val wanted = listOf(EmailMarketingPreference(EmailMarketingPreference.Type.RAYO, true),
            EmailMarketingPreference(EmailMarketingPreference.Type.COMPETITIONS, false),
            EmailMarketingPreference(EmailMarketingPreference.Type.PARTNERS, true))
        assertTrue(repo.updatePreferences(wanted).isSuccess)
        assertEquals(wanted, repo.getPreferences().getOrThrow())
    }

    @Test
    fun decoratesAStreamUrlWithTheSignedInListenerOnce() = runBlocking {
        val graph = Graph()
        graph.register("eve@mail.example")
        val user = graph.userManager.getUserFlow().first { it != null }!!
        val decorator = Decorator(OblenoManager(graph.context), NorrilorManager(graph.context, MessageTokenStorage(graph.prefs)),
            WelredorManager(graph.context, graph.userManager, graph.dispatchers), graph.userManager, RegionProvider(), graph.context)
        decorator.setEuConsent("consent-string")
        val url = decorator.decorateUrl("http://localhost:${server.port()}/audio/live/abc.wav")
        val uri = Uri.parse(url)
        assertEquals(user.id.value, uri.getQueryParameter("user_id"))
        assertEquals("female", uri.getQueryParameter("aw_0_1st.bauer_gender"))
        assertEquals("consent-string", uri.getQueryParameter("aw_0_req.userConsentV2"))
        // A decorated URL is not decorated a second time.
        assertEquals(url, decorator.decorateUrl(url))
    }

    @Test
    fun asksAStoredUserWhoHasNotOnboardedToOnboardWhenBuilt() = runBlocking {
        val graph = Graph()
        graph.register("fay@mail.example")
        // Room's queries and the io dispatcher run at once, so the stored user reaches a new
        // UserManager while it is being built.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = false
        })
        try {
            val dispatchers = graph.dispatchers.copy(io = Dispatchers.Unconfined)
            // Built off the main thread, where Room refuses to query.
            val manager = withContext(Dispatchers.IO) {
                UserManager(graph.appApi, graph.shepherdApi, UserDataStorage(graph.prefs, graph.db.userDao(), dispatchers),
                    graph.tokenStorage, RegionProvider(), dispatchers)
            }
            assertEquals(OnboardingRequested, manager.getUserStatus().value)
        } finally {
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
    }
}
