/*
 * Application-wide dependency graph: the constructor wires one provider per binding, mostly
 * through ScopedProviders.create or ServiceProvider with an integer id. Four bindings (AppApi,
 * UserManager, EventTracker, AuthInterceptor) go through DelegateFactory, Dagger's placeholder for
 * dependency cycles; they start empty and receive their real provider later in the constructor, so
 * get() on them is only valid once construction ends. The static create* helpers and the instance
 * create* methods build new unscoped objects from these providers on each call.
 * injectRayoApplication fills the application's fields, and the two builder methods hand this
 * component to child component builders.
 */
package com.cyrolio.audio;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;

import app.di2.AppDispatchersModule;
import app.di2.DatabaseModule;
import coil3.ImageLoader;
import com.cyrolio.audio.playback.PlayableResolver;
import com.cyrolio.data.DataStorageClearer;
import com.cyrolio.data.EventTracker;
import com.cyrolio.data.UserManager;
import com.cyrolio.data.db.AppDatabase;
import com.cyrolio.data.network.appapi.AppApi;
import com.cyrolio.data.network.lapi.ListenApi;
import com.cyrolio.data.repository.LApiRepo;
import com.cyrolio.data.repository.LocalStationRepoImpl;
import com.cyrolio.data.repository.MyLibraryRepo;
import com.cyrolio.data.repository.RegionProvider;
import com.cyrolio.data.storage.EnvironmentStore;
import com.cyrolio.data.storage.StorageManager;
import com.cyrolio.data.storage.TokenStorage;
import com.cyrolio.domain.AccountManager;
import com.cyrolio.domain.CoroutineDispatchers;
import com.cyrolio.domain.NetworkStatusProvider;
import com.cyrolio.domain.SignOutCoordinator;
import com.cyrolio.domain.usecase.SignOutUseCase;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.di.ImageLoaderModule;
import providers.ScopedProviders;
import app.podcast2.EpisodeRepository;
import app.podcast2.FeatureFlagRepository;
import app.podcast2.LapiShowRepository;
import app.podcast2.PodcastRepository;
import app.podcast2.StationRepository;

import java.util.Set;
import androidx.datastore.preferences.core.Preferences;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.cyrolio.audio.auto.ResourcesProvider;
import com.cyrolio.audio.playback.InbandMetadataManager;
import com.cyrolio.audio.playback.ListeningProgressManager;
import com.cyrolio.audio.playback.PlayerController;
import com.cyrolio.audio.playback.sleeptimer.SleepTimer;
import com.cyrolio.data.ConsentManager;
import com.cyrolio.data.Decorator;
import com.cyrolio.data.TokenManager;
import com.cyrolio.data.admanagers.AnalyticsTracker;
import com.cyrolio.data.admanagers.BrazeManager;
import com.cyrolio.data.admanagers.NorrilorManager;
import com.cyrolio.data.admanagers.OblenoManager;
import com.cyrolio.data.admanagers.WelredorManager;
import com.cyrolio.data.db.dao.UserDao;
import com.cyrolio.data.network.AuthHeaderInterceptor;
import com.cyrolio.data.network.AuthInterceptor;
import com.cyrolio.data.network.CacheInterceptor;
import com.cyrolio.data.network.ConnectivityNetworkChecker;
import com.cyrolio.data.network.ResultCallAdapterFactory;
import com.cyrolio.data.network.UserAgentInterceptor;
import com.cyrolio.data.network.api.Api;
import com.cyrolio.data.network.marketing.MarketingPreferencesApi;
import com.cyrolio.data.network.pusher.PusherManager;
import com.cyrolio.data.network.search.SearchApi;
import com.cyrolio.data.network.shepherd.ShepherdApi;
import com.cyrolio.data.repository.RegistrationRepo;
import app.podcast2.CollectionRepository;
import app.podcast2.StationSplitRepository;
import app.podcast2.TagRepository;
import app.converter.EnvelopingConverterFactory;
import kotlinx.serialization.json.Json;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import playback.tracking.PlaybackTracker;
import app.podcast2.EmailPreferencesRepository;
import retrofit2.Converter;
import java.util.Map;

public final class AppComponentImpl extends SingletonComponentBase {
  /**
   * Same object as this; it is passed to the retained and service component builders so that child
   * components read these same providers.
   */
  public final AppComponentImpl appComponentImpl = this;

  /**
   * The field names do not match the types: contextModule holds the ImageLoaderModule and
   * dataModule the AppDispatchersModule. Of the three, only applicationModule is read in the
   * methods here, as the source of the Context in createLApiRepo.
   */
  public final ImageLoaderModule contextModule;

  public final ApplicationContextModule applicationModule;

  public final AppDispatchersModule dataModule;

  /**
   * Built by binding id 0 and copied into RayoApplication by injectRayoApplication.
   */
  public final Provider<ImageLoader> imageLoader;

  public final Provider<CoroutineDispatchers> dispatchers;

  public final Provider<SleepTimer> sleepTimerProvider;

  /**
   * Wrapped in SingleCheck, which caches the first value it produces. The worker factory map in
   * injectRayoApplication receives this provider itself, not its value.
   */
  public final Provider<SleepTimerResetWorkerFactory> sleepTimerResetWorkerProvider;

  public final Provider<FeatureFlagRepository> featureFlagRepoProvider;

  public final Provider<PlaybackTracker> playbackTrackerProvider;

  public final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public final Provider<String> userAgentProvider;

  public final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  /**
   * Seven providers in this class share the OkHttpClient type, with ids 10, 9, 40, 23, 52, 56 and
   * 64. They are told apart only by field and id, so reading the wrong field still compiles but
   * yields a different client.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<CacheInterceptor> cacheInterceptorProvider;

  public final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public final Provider<Cache> cacheProvider;

  public final Provider<OkHttpClient> listenApiClientProvider;

  public final Provider<ResultCallAdapterFactory> resultCallAdapterFactoryProvider;

  public final Provider<Json> jsonProvider;

  public final Provider<Converter.Factory> jsonConverterFactoryProvider;

  public final Provider<StorageManager> storageManagerProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public final Provider<ListenApi> listenApiProvider;

  /**
   * Starts as an empty DelegateFactory and gets its DoubleCheck-cached delegate (ServiceProvider
   * id 22) only late in the constructor. A get() before that throws IllegalStateException.
   */
  public final DelegateFactory<AppApi> appApiProvider;

  public final Provider<SupportSQLiteOpenHelper.Factory> sqliteOpenHelperFactoryProvider;

  public final Provider<AppDatabase> appDatabaseProvider;

  public final Provider<DataStore<Preferences>> dataStoreProvider;

  public final Provider<OblenoManager> oblenoManagerProvider;

  public final Provider<NorrilorManager> norrilorManagerProvider;

  /**
   * Same placeholder pattern as appApiProvider; the delegate is ServiceProvider id 21, attached
   * after userDaoProvider is created.
   */
  public final DelegateFactory<UserManager> userManagerProvider;

  public final Provider<WelredorManager> welredorManagerProvider;

  public final Provider<Decorator> decoratorProvider;

  /**
   * Delegate is ServiceProvider id 5, attached right after userManagerProvider's.
   * injectRayoApplication reads it into the application's director field.
   */
  public final DelegateFactory<EventTracker> eventTrackerProvider;

  public final Provider<ListeningProgressManager> listeningProgressManagerProvider;

  public final Provider<ConnectivityNetworkChecker> networkCheckerProvider;

  public final Provider<NetworkStatusProvider> networkStatusProvider;

  /**
   * Delegate is ServiceProvider id 24, attached right after tokenManagerProvider is created.
   */
  public final DelegateFactory<AuthInterceptor> authInterceptorProvider;

  public final Provider<OkHttpClient> apiClientProvider;

  public final Provider<EnvelopingConverterFactory> envelopingConverterFactoryProvider;

  public final Provider<Api> apiProvider;

  public final Provider<StationSplitRepository> stationSplitRepositoryProvider;

  public final Provider<StationRepository> stationRepositoryProvider;

  public final Provider<LapiShowRepository> lapiShowRepositoryProvider;

  public final Provider<EpisodeRepository> episodeRepositoryProvider;

  public final Provider<PodcastRepository> podcastRepositoryProvider;

  public final Provider<PlayerController> playerControllerProvider;

  public final Provider<PusherManager> pusherManagerProvider;

  public final Provider<BrazeManager> brazeManagerProvider;

  public final Provider<ConsentManager> consentManagerProvider;

  public final Provider<SignOutCoordinator> signOutCoordinatorProvider;

  public final Provider<AccountManager> accountManagerProvider;

  /**
   * The only provider here with no caching wrapper: it is a bare ServiceProvider id 25, with no
   * DoubleCheck, SingleCheck or ScopedProviders call around it.
   */
  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

  public final Provider<OkHttpClient> appApiClientProvider;

  public final Provider<OkHttpClient> shepherdApiClientProvider;

  public final Provider<ShepherdApi> shepherdApiProvider;

  public final Provider<UserDao> userDaoProvider;

  public final Provider<OkHttpClient> marketingPreferencesApiClientProvider;

  public final Provider<MarketingPreferencesApi> marketingPreferencesApiProvider;

  public final Provider<EmailPreferencesRepository> emailPreferencesRepositoryProvider;

  public final Provider<TagRepository> tagRepositoryProvider;

  public final Provider<CollectionRepository> collectionRepositoryProvider;

  public final Provider<RegistrationRepo> registrationRepoProvider;

  public final Provider<InbandMetadataManager> inbandMetadataManagerProvider;

  public final Provider<PrivacyManagerState> privacyManagerStateProvider;

  public final Provider<AppBuildInfo> buildInfoProvider;

  public final Provider<OkHttpClient> searchApiClientProvider;

  public final Provider<SearchApi> searchApiProvider;

  public final Provider<ResourcesProvider> resourcesProvider;

  /**
   * Raw Map type, so callers get no compile-time key or value types from this provider.
   */
  public final Provider<Map> mediaProvidersProvider;

  /**
   * Assignments run top to bottom: DelegateFactory placeholders first, their delegates later.
   * Moving a setDelegate call above the line that creates its placeholder would pass a null field.
   */
  public AppComponentImpl(ApplicationContextModule applicationModuleParam,
      AppDispatchersModule dataModuleParam, ImageLoaderModule contextModuleParam) {
    super(0);
    this.contextModule = contextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.dataModule = dataModuleParam;
    // Each binding is named by an integer id passed along with this component. Ids 0 to 66 are
    // each used once, but not in field order (imageLoader is 0, sleepTimerProvider 2, dispatchers
    // 3), so look a binding up by its id.
    this.imageLoader = ScopedProviders.create(this, 0);
    this.dispatchers = ScopedProviders.create(this, 3);
    this.sleepTimerProvider = ScopedProviders.create(this, 2);
    // Id 1 goes through ServiceProvider and SingleCheck instead of ScopedProviders.
    this.sleepTimerResetWorkerProvider = SingleCheck.provider((Provider) new ServiceProvider(this, 1));
    this.featureFlagRepoProvider = ScopedProviders.create(this, 4);
    this.playbackTrackerProvider = ScopedProviders.create(this, 6);
    this.analyticsTrackerProvider = ScopedProviders.create(this, 7);
    this.userAgentProvider = ScopedProviders.create(this, 12);
    this.userAgentInterceptorProvider = ScopedProviders.create(this, 11);
    this.okHttpClientProvider = ScopedProviders.create(this, 10);
    this.cacheInterceptorProvider = ScopedProviders.create(this, 13);
    this.httpLoggingInterceptorProvider = ScopedProviders.create(this, 14);
    this.cacheProvider = ScopedProviders.create(this, 15);
    this.listenApiClientProvider = ScopedProviders.create(this, 9);
    this.resultCallAdapterFactoryProvider = ScopedProviders.create(this, 16);
    this.jsonProvider = ScopedProviders.create(this, 18);
    this.jsonConverterFactoryProvider = ScopedProviders.create(this, 17);
    this.storageManagerProvider = ScopedProviders.create(this, 20);
    this.sharedPreferencesProvider = ScopedProviders.create(this, 19);
    this.listenApiProvider = ScopedProviders.create(this, 8);
    // Created empty here and filled by setDelegate later in this constructor; nothing may call
    // get() on it in between.
    this.appApiProvider = new DelegateFactory<>();
    this.sqliteOpenHelperFactoryProvider = ScopedProviders.create(this, 27);
    this.appDatabaseProvider = ScopedProviders.create(this, 26);
    this.dataStoreProvider = ScopedProviders.create(this, 28);
    this.oblenoManagerProvider = ScopedProviders.create(this, 32);
    this.norrilorManagerProvider = ScopedProviders.create(this, 33);
    this.userManagerProvider = new DelegateFactory<>();
    this.welredorManagerProvider = ScopedProviders.create(this, 34);
    this.decoratorProvider = ScopedProviders.create(this, 31);
    this.eventTrackerProvider = new DelegateFactory<>();
    this.listeningProgressManagerProvider = ScopedProviders.create(this, 35);
    this.networkCheckerProvider = ScopedProviders.create(this, 37);
    this.networkStatusProvider = ScopedProviders.create(this, 36);
    this.authInterceptorProvider = new DelegateFactory<>();
    this.apiClientProvider = ScopedProviders.create(this, 40);
    this.envelopingConverterFactoryProvider = ScopedProviders.create(this, 41);
    this.apiProvider = ScopedProviders.create(this, 39);
    this.stationSplitRepositoryProvider = ScopedProviders.create(this, 42);
    this.stationRepositoryProvider = ScopedProviders.create(this, 38);
    this.lapiShowRepositoryProvider = ScopedProviders.create(this, 44);
    this.episodeRepositoryProvider = ScopedProviders.create(this, 43);
    this.podcastRepositoryProvider = ScopedProviders.create(this, 45);
    this.playerControllerProvider = ScopedProviders.create(this, 30);
    this.pusherManagerProvider = ScopedProviders.create(this, 46);
    this.brazeManagerProvider = ScopedProviders.create(this, 48);
    this.consentManagerProvider = ScopedProviders.create(this, 47);
    this.signOutCoordinatorProvider = ScopedProviders.create(this, 29);
    this.accountManagerProvider = ScopedProviders.create(this, 49);
    this.tokenManagerProvider = (Provider) new ServiceProvider(this, 25);
    // setDelegate may be called only once per DelegateFactory; a second call throws
    // IllegalStateException. DoubleCheck caches the first value, so every later get() returns the
    // same AuthInterceptor.
    DelegateFactory.setDelegate(authInterceptorProvider, DoubleCheck.provider((Provider) new ServiceProvider(this, 24)));
    this.authHeaderInterceptorProvider = ScopedProviders.create(this, 50);
    this.appApiClientProvider = ScopedProviders.create(this, 23);
    // AppApi's delegate is attached only after authInterceptorProvider, tokenManagerProvider,
    // authHeaderInterceptorProvider and appApiClientProvider all exist.
    DelegateFactory.setDelegate(appApiProvider, DoubleCheck.provider((Provider) new ServiceProvider(this, 22)));
    // The Shepherd and marketing-preferences clients (ids 52 and 56) use DoubleCheck over
    // ServiceProvider rather than ScopedProviders.
    this.shepherdApiClientProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 52));
    this.shepherdApiProvider = ScopedProviders.create(this, 51);
    this.userDaoProvider = ScopedProviders.create(this, 53);
    // The UserManager and EventTracker delegates are the last two of the four to be attached,
    // after userDaoProvider; until then those placeholders hold nothing.
    DelegateFactory.setDelegate(userManagerProvider, DoubleCheck.provider((Provider) new ServiceProvider(this, 21)));
    DelegateFactory.setDelegate(eventTrackerProvider, DoubleCheck.provider((Provider) new ServiceProvider(this, 5)));
    this.marketingPreferencesApiClientProvider = DoubleCheck.provider((Provider) new ServiceProvider(this, 56));
    this.marketingPreferencesApiProvider = ScopedProviders.create(this, 55);
    this.emailPreferencesRepositoryProvider = ScopedProviders.create(this, 54);
    this.tagRepositoryProvider = ScopedProviders.create(this, 57);
    this.collectionRepositoryProvider = ScopedProviders.create(this, 58);
    this.registrationRepoProvider = ScopedProviders.create(this, 59);
    this.inbandMetadataManagerProvider = ScopedProviders.create(this, 60);
    this.privacyManagerStateProvider = ScopedProviders.create(this, 61);
    this.buildInfoProvider = ScopedProviders.create(this, 62);
    this.searchApiClientProvider = ScopedProviders.create(this, 64);
    this.searchApiProvider = ScopedProviders.create(this, 63);
    this.resourcesProvider = ScopedProviders.create(this, 66);
    this.mediaProvidersProvider = ScopedProviders.create(this, 65);
  }

  /**
   * New EnvironmentStore on each call, wrapping the SharedPreferences from binding id 19. The
   * method is static, so callers pass the component.
   */
  public static EnvironmentStore createSharedPrefsStorage(AppComponentImpl component) {
    return new EnvironmentStore(component.sharedPreferencesProvider.get());
  }

  /**
   * New repo on each call; only RegionProvider is created fresh here, with 0. The database,
   * ListenApi and AppApi come from app-level providers, so this cannot run before the AppApi
   * delegate is attached.
   */
  public static LocalStationRepoImpl createLocalStationRepo(AppComponentImpl component) {
    return new LocalStationRepoImpl(new RegionProvider(0), component.appDatabaseProvider.get(),
        component.listenApiProvider.get(), component.appApiProvider.get());
  }

  /**
   * New resolver on each call, combining the station, episode and podcast repositories with
   * UserManager.
   */
  public static PlayableResolver createPlayableResolver(AppComponentImpl component) {
    return new PlayableResolver(component.stationRepositoryProvider.get(),
        component.episodeRepositoryProvider.get(), component.podcastRepositoryProvider.get(),
        component.userManagerProvider.get());
  }

  /**
   * Builds the sign-out flow in order. First a DataStorageClearer over the database, the
   * preferences DataStore, a new TokenStorage and the dispatchers. Then the use case, which
   * receives that same clearer plus the sign-out coordinator (id 29) and the account manager (id
   * 49).
   */
  public static SignOutUseCase createSignOutUseCase(AppComponentImpl component) {
    AppDatabase database = component.appDatabaseProvider.get();
    DataStore preferencesStore = component.dataStoreProvider.get();
    TokenStorage tokenStorage = component.createTokenStorage();
    CoroutineDispatchers clearerDispatchers = component.dispatchers.get();
    DataStorageClearer clearer = new DataStorageClearer(database, preferencesStore, tokenStorage, clearerDispatchers);
    // The returned interactor is not used; the clearer itself is passed on.
    DatabaseModule.INSTANCE.provideDataStorageInteractor(clearer);
    SignOutCoordinator coordinator = component.signOutCoordinatorProvider.get();
    AccountManager accounts = component.accountManagerProvider.get();
    // dispatchers.get() is read a second time here; the clearer and the use case each take a value
    // from the same provider.
    CoroutineDispatchers useCaseDispatchers = component.dispatchers.get();
    return new SignOutUseCase(clearer, coordinator, accounts, useCaseDispatchers);
  }

  public final LApiRepo createLApiRepo() {
    ListenApi api = listenApiProvider.get();
    UserManager manager = userManagerProvider.get();
    CoroutineDispatchers coroutineDispatchers = dispatchers.get();
    NetworkStatusProvider networkStatusProvider = this.networkStatusProvider.get();
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule);
    // Throws NullPointerException if the module returns a null Context, before LApiRepo is built.
    Preconditions.checkNotNullFromProvides(context);
    return new LApiRepo(api, manager, coroutineDispatchers, networkStatusProvider, context);
  }

  /**
   * New repo on each call from eight app-level providers;
   * ViewModelComponentImpl.createMyLibraryRepo passes the same eight in the same order.
   */
  public final MyLibraryRepo createMyLibraryRepo() {
    return new MyLibraryRepo(appDatabaseProvider.get(), dispatchers.get(),
        appApiProvider.get(), featureFlagRepoProvider.get(),
        lapiShowRepositoryProvider.get(), episodeRepositoryProvider.get(),
        stationRepositoryProvider.get(), podcastRepositoryProvider.get());
  }

  /**
   * New TokenStorage on each call over sharedPreferencesProvider, the same provider
   * createSharedPrefsStorage reads; createSignOutUseCase uses it to build the clearer.
   */
  public final TokenStorage createTokenStorage() {
    return new TokenStorage(sharedPreferencesProvider.get());
  }

  /**
   * An empty set contributes no value for this Hilt flag, so Hilt keeps its default behavior.
   */
  @Override
  public final Set getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public final void injectRayoApplication(RayoApplication application) {
    application.imageLoader = imageLoader.get();
    // The key is the worker's fully qualified class name as a string, and Hilt's worker factory
    // matches workers by that name. Renaming or moving the worker class without changing this
    // string leaves the worker unmatched.
    ImmutableMap map = ImmutableMap.of("com.cyrolio.audio.playback.sleeptimer.SleepTimerResetWorker",
        sleepTimerResetWorkerProvider);
    application.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
    application.featureFlagRepo = featureFlagRepoProvider.get();
    application.director = eventTrackerProvider.get();
    application.storageManager = storageManagerProvider.get();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this component.
    return new ActivityRetainedCBuilder(appComponentImpl);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(appComponentImpl);
  }
}
