/*
 * Builds the object for one dependency binding of the app's component. The constructor fixes an
 * index, and each get() switches on that index to construct or fetch that binding's object. Every
 * case draws its inputs from the shared component, either through the get() of its other providers
 * or through its create helpers, so resolving one binding can pull in a chain of others. For
 * example, the listen API (case 8) needs an OkHttp client, a call adapter factory, a JSON
 * converter factory and a prefs storage. This class keeps no cache of its own: a case that calls a
 * constructor builds a new object on every get(). Indexes 0 to 66 are handled and any other index
 * throws.
 */
package com.cyrolio.audio;

import android.content.Context;

import com.cyrolio.audio.auto.home.ContinueListeningProvider;
import com.cyrolio.audio.auto.home.FavouriteStationsProvider;
import com.cyrolio.audio.auto.home.HomeMenuProvider;
import com.cyrolio.audio.auto.home.RecommendedProvider;
import com.cyrolio.audio.auto.library.LibraryFolderProvider;
import com.cyrolio.audio.auto.library.LibraryProvider;
import com.cyrolio.audio.auto.library.PodcastShowProvider;
import com.cyrolio.audio.auto.library.RadioShowProvider;
import com.cyrolio.audio.auto.onair.OnAirProvider;
import com.cyrolio.audio.auto.ondemand.CollectionProvider;
import com.cyrolio.audio.auto.ondemand.OnDemandProvider;
import com.cyrolio.audio.playback.InbandMetadataManager;
import com.cyrolio.audio.playback.ListeningProgressManager;
import com.cyrolio.audio.playback.PlayerController;
import com.cyrolio.audio.playback.sleeptimer.SleepTimer;
import com.cyrolio.audio.playback.sleeptimer.SleepTimerWorkHelper;
import com.cyrolio.data.ConsentManager;
import com.cyrolio.data.Decorator;
import com.cyrolio.data.EventTracker;
import com.cyrolio.data.PreferencesManager;
import com.cyrolio.data.TokenManager;
import com.cyrolio.data.UserManager;
import com.cyrolio.data.admanagers.OblenoManager;
import com.cyrolio.data.admanagers.AnalyticsTracker;
import com.cyrolio.data.admanagers.BrazeManager;
import com.cyrolio.data.admanagers.NorrilorManager;
import com.cyrolio.data.admanagers.WelredorManager;
import com.cyrolio.data.network.AuthHeaderInterceptor;
import com.cyrolio.data.network.AuthInterceptor;
import com.cyrolio.data.network.CacheInterceptor;
import com.cyrolio.data.network.ConnectivityNetworkChecker;
import com.cyrolio.data.network.HttpCacheManager;
import com.cyrolio.data.network.ResultCallAdapterFactory;
import com.cyrolio.data.network.UserAgentInterceptor;
import com.cyrolio.data.network.pusher.PusherManager;
import com.cyrolio.data.repository.CollectionRepoImpl;
import com.cyrolio.data.repository.EpisodeRepoImpl;
import com.cyrolio.data.repository.ListeningProgressStorage;
import com.cyrolio.data.repository.LocalStationRepoImpl;
import com.cyrolio.data.repository.MarketingPreferencesRepoImpl;
import com.cyrolio.data.repository.PodcastRepoImpl;
import com.cyrolio.data.repository.RegionProvider;
import com.cyrolio.data.repository.RegistrationRepo;
import com.cyrolio.data.repository.RemoteConfigFeatureFlagRepo;
import com.cyrolio.data.repository.ShowRepoImpl;
import com.cyrolio.data.repository.StationRepoImpl;
import com.cyrolio.data.repository.TagRepoImpl;
import com.cyrolio.data.storage.MarketingPreferencesStorage;
import com.cyrolio.data.storage.MessageTokenStorage;
import com.cyrolio.data.storage.PreferencesStorage;
import com.cyrolio.data.storage.SecretKeyStorage;
import com.cyrolio.data.storage.StorageManager;
import com.cyrolio.data.storage.UserDataStorage;
import com.cyrolio.domain.CoroutineDispatchers;

import app.auto.AutoMenuProvider;
import app.di.AutoSectionsModule;
import app.di.BuildInfoFactory;
import app.di.BuildInfoModule;
import app.di.ImageLoaderModule;
import app.di.SessionInteractorFactory;
import app.di.UserInteractorFactory;
import app.di2.DatabaseModule;
import app.di2.NetworkModule2;

import playback.tracking.PlaybackTracker;

import app.converter.EnvelopingConverterFactory;

import dagger.Lazy;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;

/**
 * Declares Provider<Object> so that one class can serve bindings of unrelated types. Callers get
 * an Object back and must cast it to the type that their index produces.
 */
public final class ServiceProvider implements Provider<Object> {
    /**
     * The component that every case reads its other providers, modules and create helpers from. It
     * is shared by all ServiceProvider instances built for it.
     */
    public final AppComponentImpl component;
    /**
     * Chooses the switch case that get() runs. It is not checked here, so a value outside 0 to 66
     * fails only when get() is first called.
     */
    public final int providerIndex;

    /**
     * Stores both arguments as given. A null component would surface as a NullPointerException on
     * the first field read inside get(), not here.
     */
    public ServiceProvider(AppComponentImpl component, int providerIndex) {
        this.component = component;
        this.providerIndex = providerIndex;
    }

    /**
     * Each call runs the selected case from the start, so repeated calls on a constructing case
     * give distinct objects. Any sharing across calls comes only from the component providers that
     * the case reads.
     */
    @Override
    public final Object get() {
        // This module is read on every call, whatever the index, although only case 0 uses it.
        ImageLoaderModule imageLoaderModule = this.component.contextModule;
        switch (this.providerIndex) {
            case 0: {
                // The application Context comes from the component's application module. It is
                // fetched afresh in each case that needs it rather than held in a field.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                // Dagger's Preconditions throws a NullPointerException here if the Context is
                // null, so a missing Context stops resolution before any module method sees it.
                Preconditions.checkNotNullFromProvides(context);
                return imageLoaderModule.provideImageLoader(context);
            }
            case 1:
                // The worker factory receives this provider itself, so it holds a reference to the
                // component along with index 1.
                return new SleepTimerResetWorkerFactory(this);
            case 2: {
                SleepTimer.Companion companion = SleepTimer.Companion;
                // The dispatchers come from the dispatchers provider, as in every case that needs
                // CoroutineDispatchers.
                CoroutineDispatchers provideAppDispatchers = this.component.dispatchers.get();
                Context applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(applicationContext);
                // A new work helper is created over the application Context for each SleepTimer
                // built. It is not taken from a component provider.
                SleepTimerWorkHelper sleepTimerWorkHelper = new SleepTimerWorkHelper(applicationContext);
                return new SleepTimer(provideAppDispatchers, sleepTimerWorkHelper);
            }
            case 3:
                // The dispatchers come straight from the data module. The other cases read them
                // through component.dispatchers.
                return this.component.dataModule.provideAppDispatchers();
            case 4: {
                RemoteConfigFeatureFlagRepo remoteConfigFeatureFlagRepo = new RemoteConfigFeatureFlagRepo();
                // This binding always yields the instance created just above.
                return remoteConfigFeatureFlagRepo;
            }
            case 5:
                // The argument order is the playback tracker, the analytics tracker, an LApi repo,
                // then the Norrilor and Welredor managers. createLApiRepo is called here directly,
                // so each EventTracker built gets the result of its own call.
                return new EventTracker(this.component.playbackTrackerProvider.get(), this.component.analyticsTrackerProvider.get(), this.component.createLApiRepo(), this.component.norrilorManagerProvider.get(), this.component.welredorManagerProvider.get());
            case 6:
                return new PlaybackTracker();
            case 7:
                return new AnalyticsTracker();
            case 8: {
                OkHttpClient listenApiClient = this.component.listenApiClientProvider.get();
                ResultCallAdapterFactory resultCallAdapterFactory = this.component.resultCallAdapterFactoryProvider.get();
                Converter.Factory jsonConverterFactory = this.component.jsonConverterFactoryProvider.get();
                // Combines the listen API client with the shared call adapter and JSON converter
                // factories. The prefs storage comes from a fresh createSharedPrefsStorage call,
                // as it does in every API case below.
                return NetworkModule2.INSTANCE.provideListenApi$app_release(listenApiClient, resultCallAdapterFactory, jsonConverterFactory, AppComponentImpl.createSharedPrefsStorage(this.component));
            }
            case 9: {
                OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                CacheInterceptor cacheInterceptor = this.component.cacheInterceptorProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = this.component.httpLoggingInterceptorProvider.get();
                Cache cache = this.component.cacheProvider.get();
                // The listen API client starts from the base client and adds the cache
                // interceptor, logging and the HTTP cache. Unlike the app and Shepherd clients, it
                // gets no auth interceptors.
                return NetworkModule2.INSTANCE.provideListenApiClient$app_release(okHttpClient, cacheInterceptor, httpLoggingInterceptor, cache);
            }
            case 10: {
                UserAgentInterceptor userAgentInterceptor = this.component.userAgentInterceptorProvider.get();
                // The base client carries only the user agent interceptor. Cases 9, 23, 40, 52, 56
                // and 64 each start from it and add their own interceptors.
                return NetworkModule2.INSTANCE.provideOkHttpClient$app_release(userAgentInterceptor);
            }
            case 11: {
                String userAgent = this.component.userAgentProvider.get();
                // The user agent string is read through userAgentProvider, whose value case 12
                // computes from the Context.
                return NetworkModule2.INSTANCE.provideUserAgentInterceptor$app_release(userAgent);
            }
            case 12: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                String userAgent = BuildInfoModule.INSTANCE.provideUserAgent(context);
                // A null user agent is rejected with a NullPointerException, just like a null
                // Context.
                Preconditions.checkNotNullFromProvides(userAgent);
                return userAgent;
            }
            case 13:
                return NetworkModule2.INSTANCE.provideCacheHeaderInterceptor$app_release();
            case 14:
                return NetworkModule2.INSTANCE.provideHttpLoggingInterceptor$app_release();
            case 15: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The HTTP cache is built from the application Context. Cases 9, 29 and 40 read it
                // through cacheProvider.
                return NetworkModule2.INSTANCE.provideCache$app_release(context);
            }
            case 16: {
                CoroutineDispatchers provideAppDispatchers = this.component.dispatchers.get();
                // The call adapter factory gets the shared dispatchers, and every API case below
                // passes this same factory kind to its API.
                return NetworkModule2.INSTANCE.provideResultCallAdapterFactory$app_release(provideAppDispatchers);
            }
            case 17:
                // Wraps the JSON instance read from jsonProvider, which case 18 builds, into a
                // Retrofit converter factory.
                return NetworkModule2.INSTANCE.provideJsonConverterFactory$app_release(this.component.jsonProvider.get());
            case 18:
                return NetworkModule2.INSTANCE.provideJson$app_release();
            case 19:
                // The SharedPreferences are obtained through the storage manager, not from the
                // Context directly.
                return DatabaseModule.INSTANCE.provideSharedPreferences(this.component.storageManagerProvider.get());
            case 20: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                StorageManager storageManager = DatabaseModule.INSTANCE.provideStorageManager(context);
                // A null storage manager throws a NullPointerException instead of being handed to
                // the database and preferences cases.
                Preconditions.checkNotNullFromProvides(storageManager);
                return storageManager;
            }
            case 21:
                // UserDataStorage is built inline from the shared preferences, the user DAO and
                // the dispatchers. A new RegionProvider(0) is made for this manager alone, and the
                // dispatchers are read twice.
                return new UserManager(this.component.appApiProvider.get(), this.component.shepherdApiProvider.get(), new UserDataStorage(this.component.sharedPreferencesProvider.get(), this.component.userDaoProvider.get(), this.component.dispatchers.get()), this.component.createTokenStorage(), new RegionProvider(0), this.component.dispatchers.get());
            case 22: {
                OkHttpClient appApiClient = this.component.appApiClientProvider.get();
                ResultCallAdapterFactory resultCallAdapterFactory = this.component.resultCallAdapterFactoryProvider.get();
                Converter.Factory jsonConverterFactory = this.component.jsonConverterFactoryProvider.get();
                // This follows the same four-input pattern as the listen API, but over the app API
                // client.
                return NetworkModule2.INSTANCE.provideAppApi$app_release(appApiClient, resultCallAdapterFactory, jsonConverterFactory, AppComponentImpl.createSharedPrefsStorage(this.component));
            }
            case 23: {
                OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                AuthInterceptor authInterceptor = this.component.authInterceptorProvider.get();
                AuthHeaderInterceptor authHeaderInterceptor = this.component.authHeaderInterceptorProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = this.component.httpLoggingInterceptorProvider.get();
                // The app API client adds the auth interceptor, the auth header interceptor and
                // logging on top of the base client. It has no cache interceptor or cache.
                return NetworkModule2.INSTANCE.provideAppApiClient$app_release(okHttpClient, authInterceptor, authHeaderInterceptor, httpLoggingInterceptor);
            }
            case 24: {
                // Dagger's DoubleCheck.lazy wraps the token manager provider so that it is
                // resolved only on the first get() of the Lazy and reused afterwards. Building the
                // interceptor therefore does not build the TokenManager, which itself reads
                // appApiProvider in case 25.
                Lazy<TokenManager> tokenManagerLazy = DoubleCheck.lazy(this.component.tokenManagerProvider);
                return NetworkModule2.INSTANCE.provideAuthInterceptor$app_release(tokenManagerLazy);
            }
            case 25:
                // The TokenManager gets a token storage from createTokenStorage, the app API, its
                // own RegionProvider(0) and a sign-out use case from createSignOutUseCase.
                return new TokenManager(this.component.createTokenStorage(), this.component.appApiProvider.get(), new RegionProvider(0), AppComponentImpl.createSignOutUseCase(this.component));
            case 26: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The database is built from the Context, the SQLite open helper factory that case
                // 27 produces and the storage manager, in that order.
                return DatabaseModule.INSTANCE.provideAppDatabase(context, this.component.sqliteOpenHelperFactoryProvider.get(), this.component.storageManagerProvider.get());
            }
            case 27:
                // The open helper factory is built over a SecretKeyStorage that wraps the shared
                // preferences, so the database depends on those preferences through this chain.
                return DatabaseModule.INSTANCE.provideFactory(new SecretKeyStorage(this.component.sharedPreferencesProvider.get()));
            case 28: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The preferences data store is created from the Context and also receives the
                // shared preferences.
                return DatabaseModule.INSTANCE.providePreferencesDataStore(context, this.component.sharedPreferencesProvider.get());
            }
            case 29: {
                // SessionClearer takes the player controller, the Pusher manager, the consent
                // manager and a new HttpCacheManager over the shared cache.
                SessionClearer sessionClearer = new SessionClearer(this.component.playerControllerProvider.get(), this.component.pusherManagerProvider.get(), this.component.consentManagerProvider.get(), new HttpCacheManager(this.component.cacheProvider.get()));
                // The value returned by this call is not used. The binding yields the
                // SessionClearer itself.
                SessionInteractorFactory.provideSessionInteractor(sessionClearer);
                return sessionClearer;
            }
            case 30:
                // The argument order is the decorator, the event tracker, listening progress, the
                // sleep timer, network status, a playable resolver from createPlayableResolver,
                // then the dispatchers. Resolving it can therefore reach the ad managers, the
                // database and the network checker.
                return new PlayerController(this.component.decoratorProvider.get(), this.component.eventTrackerProvider.get(), this.component.listeningProgressManagerProvider.get(), this.component.sleepTimerProvider.get(), this.component.networkStatusProvider.get(), AppComponentImpl.createPlayableResolver(this.component), this.component.dispatchers.get());
            case 31: {
                OblenoManager oblenoManager = this.component.oblenoManagerProvider.get();
                NorrilorManager norrilorManager = this.component.norrilorManagerProvider.get();
                WelredorManager welredorManagerProvider = this.component.welredorManagerProvider.get();
                UserManager userManagerProvider = this.component.userManagerProvider.get();
                RegionProvider regionProvider = new RegionProvider(0);
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The Decorator combines the Obleno, Norrilor and Welredor managers with the user
                // manager, a new RegionProvider(0) and the Context.
                return new Decorator(oblenoManager, norrilorManager, welredorManagerProvider, userManagerProvider, regionProvider, context);
            }
            case 32: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                return new OblenoManager(context);
            }
            case 33: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The Norrilor manager gets a MessageTokenStorage that is built here over the
                // shared preferences.
                return new NorrilorManager(context, new MessageTokenStorage(this.component.sharedPreferencesProvider.get()));
            }
            case 34: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The Welredor manager reads the user manager, so resolving it also resolves
                // UserManager and everything that it needs.
                return new WelredorManager(context, this.component.userManagerProvider.get(), this.component.dispatchers.get());
            }
            case 35:
                // dispatchers is read twice, once for the storage and once for the manager;
                // each read is a separate get().
                return new ListeningProgressManager(new ListeningProgressStorage(this.component.appDatabaseProvider.get(), this.component.dispatchers.get()), this.component.dispatchers.get());
            case 36: {
                ConnectivityNetworkChecker networkChecker = this.component.networkCheckerProvider.get();
                // The same ConnectivityNetworkChecker instance is returned.
                return networkChecker;
            }
            case 37: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                return new ConnectivityNetworkChecker(context);
            }
            case 38: {
                // The station repo receives two APIs (api and listen API), a new
                // RegionProvider(0), the user manager and the station split repository.
                StationRepoImpl stationRepoImpl = new StationRepoImpl(this.component.apiProvider.get(), this.component.listenApiProvider.get(), new RegionProvider(0), this.component.userManagerProvider.get(), this.component.stationSplitRepositoryProvider.get());
                return stationRepoImpl;
            }
            case 39: {
                OkHttpClient apiClient = this.component.apiClientProvider.get();
                ResultCallAdapterFactory resultCallAdapterFactory = this.component.resultCallAdapterFactoryProvider.get();
                EnvelopingConverterFactory envelopingConverterFactory = this.component.envelopingConverterFactoryProvider.get();
                Converter.Factory jsonConverterFactory = this.component.jsonConverterFactoryProvider.get();
                // The enveloping converter factory is passed before the JSON converter factory.
                // Keep that argument order when changing this call.
                return NetworkModule2.INSTANCE.provideApi$app_release(apiClient, resultCallAdapterFactory, envelopingConverterFactory, jsonConverterFactory, AppComponentImpl.createSharedPrefsStorage(this.component));
            }
            case 40: {
                OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                AuthInterceptor authInterceptor = this.component.authInterceptorProvider.get();
                CacheInterceptor cacheInterceptor = this.component.cacheInterceptorProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = this.component.httpLoggingInterceptorProvider.get();
                Cache cache = this.component.cacheProvider.get();
                // This client adds the auth interceptor, the cache interceptor, logging and the
                // HTTP cache to the base client. It is the only client here that has both auth and
                // caching.
                return NetworkModule2.INSTANCE.provideHelixApiClient$app_release(okHttpClient, authInterceptor, cacheInterceptor, httpLoggingInterceptor, cache);
            }
            case 41:
                // Takes no inputs, so it can be resolved without touching any other provider.
                return NetworkModule2.INSTANCE.provideEnvelopingConverterFactory$app_release();
            case 42: {
                // Delegates entirely to the component's createLocalStationRepo helper, so each
                // get() returns the result of a new helper call.
                LocalStationRepoImpl localStationRepoImpl = AppComponentImpl.createLocalStationRepo(this.component);
                return localStationRepoImpl;
            }
            case 43: {
                // The episode repo takes the LApi show repository as well as both APIs, so
                // resolving it also resolves that repository.
                EpisodeRepoImpl episodeRepoImpl = new EpisodeRepoImpl(this.component.apiProvider.get(), this.component.listenApiProvider.get(), this.component.dispatchers.get(), new RegionProvider(0), this.component.userManagerProvider.get(), this.component.lapiShowRepositoryProvider.get());
                return episodeRepoImpl;
            }
            case 44: {
                ShowRepoImpl showRepoImpl = new ShowRepoImpl(this.component.listenApiProvider.get(), this.component.dispatchers.get(), this.component.userManagerProvider.get(), new RegionProvider(0));
                return showRepoImpl;
            }
            case 45: {
                // The podcast repo needs only the listen API and its own RegionProvider(0).
                PodcastRepoImpl podcastRepoImpl = new PodcastRepoImpl(this.component.listenApiProvider.get(), new RegionProvider(0));
                return podcastRepoImpl;
            }
            case 46:
                // The Pusher manager is built over a prefs storage from a fresh
                // createSharedPrefsStorage call.
                return new PusherManager(AppComponentImpl.createSharedPrefsStorage(this.component));
            case 47: {
                AnalyticsTracker analyticsTracker = this.component.analyticsTrackerProvider.get();
                OblenoManager oblenoManager = this.component.oblenoManagerProvider.get();
                BrazeManager brazeManager = this.component.brazeManagerProvider.get();
                NorrilorManager norrilorManager = this.component.norrilorManagerProvider.get();
                WelredorManager welredorManager = this.component.welredorManagerProvider.get();
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The consent manager gathers the analytics tracker and all four ad managers
                // (Obleno, Braze, Norrilor, Welredor) plus the Context.
                return new ConsentManager(analyticsTracker, oblenoManager, brazeManager, norrilorManager, welredorManager, context);
            }
            case 48: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                return new BrazeManager(context);
            }
            case 49: {
                UserManager userManager = this.component.userManagerProvider.get();
                // The result of this call is ignored. The binding returns the same UserManager
                // that userManagerProvider supplied.
                UserInteractorFactory.provideUserInteractor(userManager);
                return userManager;
            }
            case 50:
                // Takes no inputs; the result is the interceptor that cases 23 and 52 read as
                // authHeaderInterceptor.
                return NetworkModule2.INSTANCE.provideOAuth2HeaderInterceptor$app_release();
            case 51: {
                OkHttpClient shepherdApiClient = this.component.shepherdApiClientProvider.get();
                ResultCallAdapterFactory resultCallAdapterFactory = this.component.resultCallAdapterFactoryProvider.get();
                Converter.Factory jsonConverterFactory = this.component.jsonConverterFactoryProvider.get();
                // This follows the same four-input API pattern over the Shepherd API client. Case
                // 21 reads the result for UserManager.
                return NetworkModule2.INSTANCE.provideShepherdApi$app_release(shepherdApiClient, resultCallAdapterFactory, jsonConverterFactory, AppComponentImpl.createSharedPrefsStorage(this.component));
            }
            case 52: {
                OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                AuthInterceptor authInterceptor = this.component.authInterceptorProvider.get();
                AuthHeaderInterceptor authHeaderInterceptor = this.component.authHeaderInterceptorProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = this.component.httpLoggingInterceptorProvider.get();
                // The Shepherd client uses the same interceptor set as the app API client in case
                // 23.
                return NetworkModule2.INSTANCE.provideShepherdApiClient$app_release(okHttpClient, authInterceptor, authHeaderInterceptor, httpLoggingInterceptor);
            }
            case 53:
                // The user DAO comes from the shared database, so this resolves the database and
                // its encrypted open helper chain.
                return DatabaseModule.INSTANCE.provideUserDao(this.component.appDatabaseProvider.get());
            case 54: {
                // MarketingPreferencesStorage is built inline over the data store, so each repo
                // built here gets its own storage object.
                MarketingPreferencesRepoImpl marketingPreferencesRepoImpl = new MarketingPreferencesRepoImpl(this.component.marketingPreferencesApiProvider.get(), new MarketingPreferencesStorage(this.component.dataStoreProvider.get()), this.component.userManagerProvider.get(), this.component.dispatchers.get());
                return marketingPreferencesRepoImpl;
            }
            case 55: {
                OkHttpClient marketingPreferencesApiClient = this.component.marketingPreferencesApiClientProvider.get();
                ResultCallAdapterFactory resultCallAdapterFactory = this.component.resultCallAdapterFactoryProvider.get();
                Converter.Factory jsonConverterFactory = this.component.jsonConverterFactoryProvider.get();
                return NetworkModule2.INSTANCE.provideMarketingPreferencesApi$app_release(marketingPreferencesApiClient, resultCallAdapterFactory, jsonConverterFactory, AppComponentImpl.createSharedPrefsStorage(this.component));
            }
            case 56: {
                OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = this.component.httpLoggingInterceptorProvider.get();
                // This client adds only logging to the base client, with no auth and no cache.
                return NetworkModule2.INSTANCE.provideMarketingPreferencesApiClient$app_release(okHttpClient, httpLoggingInterceptor);
            }
            case 57: {
                // The tag repo uses the api, the dispatchers and a new RegionProvider(0).
                TagRepoImpl tagRepoImpl = new TagRepoImpl(this.component.apiProvider.get(), this.component.dispatchers.get(), new RegionProvider(0));
                return tagRepoImpl;
            }
            case 58: {
                // The collection repo depends on the episode and station repositories, so
                // resolving it also resolves both of those and their APIs.
                CollectionRepoImpl collectionRepoImpl = new CollectionRepoImpl(this.component.apiProvider.get(), this.component.dispatchers.get(), this.component.episodeRepositoryProvider.get(), this.component.stationRepositoryProvider.get(), this.component.userManagerProvider.get(), new RegionProvider(0));
                return collectionRepoImpl;
            }
            case 59:
                return new RegistrationRepo();
            case 60:
                // The in-band metadata manager reads the player controller, which pulls in most of
                // the playback graph.
                return new InbandMetadataManager(this.component.stationRepositoryProvider.get(), this.component.playerControllerProvider.get(), this.component.dispatchers.get());
            case 61:
                // No inputs; a new state object is created on each get().
                return new PrivacyManagerState();
            case 62: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                AppBuildInfo appBuildInfo = new AppBuildInfo(context);
                // The returned value is discarded, and the binding yields the AppBuildInfo that
                // was just built from the Context.
                BuildInfoFactory.provideBuildInfo(appBuildInfo);
                return appBuildInfo;
            }
            case 63: {
                OkHttpClient searchApiClient = this.component.searchApiClientProvider.get();
                ResultCallAdapterFactory resultCallAdapterFactory = this.component.resultCallAdapterFactoryProvider.get();
                Converter.Factory jsonConverterFactory = this.component.jsonConverterFactoryProvider.get();
                // This follows the same four-input API pattern, over the search API client.
                return NetworkModule2.INSTANCE.provideSearchApi$app_release(searchApiClient, resultCallAdapterFactory, jsonConverterFactory, AppComponentImpl.createSharedPrefsStorage(this.component));
            }
            case 64: {
                OkHttpClient okHttpClient = this.component.okHttpClientProvider.get();
                HttpLoggingInterceptor httpLoggingInterceptor = this.component.httpLoggingInterceptorProvider.get();
                // Like the marketing client, this one adds only logging to the base client.
                return NetworkModule2.INSTANCE.provideSearchApiClient$app_release(okHttpClient, httpLoggingInterceptor);
            }
            case 65: {
                AutoMenuProvider autoMenuProvider = new AutoMenuProvider(this.component.resourcesProvider.get());
                HomeMenuProvider homeMenuProvider = new HomeMenuProvider(this.component.resourcesProvider.get());
                // Loads the companion object before the on-air provider is built
                OnAirProvider.Companion onAirCompanion = OnAirProvider.Companion;
                // The section providers are passed in a fixed order: the auto menu, home, on-air,
                // on-demand, favourite stations, continue listening, recommended, library folder,
                // library, radio show, podcast show and collection. A PreferencesManager and its
                // PreferencesStorage are built inline only for the favourites provider.
                // createMyLibraryRepo is called twice, so the library folder and library providers
                // each get the result of a separate call.
                return AutoSectionsModule.INSTANCE.provideSectionProviders(autoMenuProvider, homeMenuProvider, new OnAirProvider(this.component.stationRepositoryProvider.get(), this.component.stationSplitRepositoryProvider.get(), this.component.createLApiRepo()), new OnDemandProvider(this.component.collectionRepositoryProvider.get(), this.component.dispatchers.get()), new FavouriteStationsProvider(new PreferencesManager(this.component.appApiProvider.get(), new PreferencesStorage(this.component.dispatchers.get(), this.component.appDatabaseProvider.get()), this.component.stationRepositoryProvider.get(), this.component.tagRepositoryProvider.get(), this.component.dispatchers.get()), this.component.stationRepositoryProvider.get(), this.component.stationSplitRepositoryProvider.get(), this.component.dispatchers.get()), new ContinueListeningProvider(this.component.resourcesProvider.get(), this.component.userManagerProvider.get(), this.component.listeningProgressManagerProvider.get(), this.component.episodeRepositoryProvider.get(), this.component.podcastRepositoryProvider.get(), this.component.dispatchers.get()), new RecommendedProvider(this.component.resourcesProvider.get(), this.component.collectionRepositoryProvider.get(), this.component.episodeRepositoryProvider.get(), this.component.dispatchers.get()), new LibraryFolderProvider(this.component.resourcesProvider.get(), this.component.createMyLibraryRepo()), new LibraryProvider(this.component.resourcesProvider.get(), this.component.createMyLibraryRepo()), new RadioShowProvider(this.component.resourcesProvider.get(), this.component.episodeRepositoryProvider.get()), new PodcastShowProvider(this.component.resourcesProvider.get(), this.component.userManagerProvider.get(), this.component.podcastRepositoryProvider.get()), new CollectionProvider(this.component.resourcesProvider.get(), this.component.collectionRepositoryProvider.get(), this.component.episodeRepositoryProvider.get(), this.component.dispatchers.get()));
            }
            case 66: {
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationModule);
                Preconditions.checkNotNullFromProvides(context);
                // The resources provider is built from the Context. Case 65 reads it through
                // resourcesProvider for almost every section.
                return AutoSectionsModule.INSTANCE.provideResourcesProvider(context);
            }
            default:
                // Reached for any index outside 0 to 66. The index is carried as the
                // AssertionError's detail message.
                throw new AssertionError(this.providerIndex);
        }
    }
}
