package com.cyrolio.audio;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.hilt.work.HiltWorkerFactory;

import appmodules.BuilderModules;
import app.di2.DataStorageInteractorProvider;
import builders.ComponentBuilderProvider;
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
import injection.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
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

/**
 * Application-level component. It holds one provider per binding and creates all of them in the
 * constructor, but each provider builds its object only on the first get().
 */
public final class AppComponentImpl extends CalloutCardUpdateScope {
  /**
   * Self reference that is passed to the child component builders below.
   */
  public final AppComponentImpl appComponentImpl = this;

  public final ImageLoaderModule contextModule;

  public final ApplicationContextModule applicationModule;

  public final BuilderModules dataModule;

  public final Provider imageLoader;

  public final Provider dispatchers;

  public final Provider appStateProvider;

  public final Provider sleepTimerResetWorkerProvider;

  public final Provider featureFlagRepo;

  public final Provider preferencesRepo;

  public final Provider mediaSessionProvider;

  public final Provider workManagerProvider;

  public final Provider localSearchProvider;

  public final Provider playbackPrefsProvider;

  public final Provider pusherProvider;

  public final Provider playerProvider;

  public final Provider sleepTimerProvider;

  public final Provider schedulerProvider;

  public final Provider analyticsProvider;

  public final Provider notificationProvider;

  public final Provider adsProvider;

  public final Provider storageManager;

  public final Provider sharedPreferencesProvider;

  public final Provider listenApi;

  public final DelegateFactory appApi;

  public final Provider databaseConfigProvider;

  public final Provider appDatabase;

  public final Provider dataStore;

  public final Provider storageInteractorProvider;

  public final Provider cacheProvider;

  public final DelegateFactory userManager;

  public final Provider userSessionProvider;

  public final Provider userStateProvider;

  public final DelegateFactory director;

  public final Provider playbackManager;

  public final Provider listeningProgressManager;

  public final Provider networkStatus;

  public final DelegateFactory lazyScopeProvider;

  public final Provider sessionStoreProvider;

  public final Provider pushNotifProvider;

  public final Provider sleepRepoProvider;

  public final Provider contentRepoProvider;

  public final Provider stationRepo;

  public final Provider lapiShowRepo;

  public final Provider episodeRepo;

  public final Provider podcastRepo;

  public final Provider playerController;

  public final Provider pusherManager;

  public final Provider favouritesProvider;

  public final Provider iapProvider;

  public final Provider signOutCoordinator;

  public final Provider accountManager;

  public final SwitchingProvider unscopedSwitchingProvider;

  public final Provider mainViewModelProvider;

  public final Provider remoteConfigProvider;

  public final Provider navigationProvider;

  public final Provider consentProvider;

  public final Provider recorderProvider;

  public final Provider startupProvider;

  public final Provider tagCacheProvider;

  public final Provider genreProvider;

  public final Provider tagRepo;

  public final Provider clusterTagsProvider;

  public final Provider clusterTagsLoadProvider;

  public final Provider inbandMetadataManager;

  public final Provider userPrefsProvider;

  public final Provider eventTracker;

  public final Provider sharedDataProvider;

  public final Provider calloutCardsProvider;

  public final Provider tunerProvider;

  public final Provider uiStateProvider;

  /**
   * Order matters in this constructor. The four DelegateFactory fields break dependency cycles:
   * each starts as an empty placeholder and gets its real delegate only after the providers that
   * hold it have been created.
   */
  public AppComponentImpl(ApplicationContextModule applicationModuleParam,
      BuilderModules dataModuleParam, ImageLoaderModule contextModuleParam) {
    super(0);
    this.contextModule = contextModuleParam;
    this.applicationModule = applicationModuleParam;
    this.dataModule = dataModuleParam;
    // The ids are not assigned in field order. When moving lines, keep each field paired with its
    // own id rather than renumbering.
    this.imageLoader = ScopedProviders.create(this, 0);
    this.dispatchers = ScopedProviders.create(this, 3);
    this.appStateProvider = ScopedProviders.create(this, 2);
    // SingleCheck caches the first instance but does not lock the way DoubleCheck does, so
    // concurrent first calls may build more than one instance.
    this.sleepTimerResetWorkerProvider = SingleCheck.provider(new SwitchingProvider(this, 1));
    this.featureFlagRepo = ScopedProviders.create(this, 4);
    this.preferencesRepo = ScopedProviders.create(this, 6);
    this.mediaSessionProvider = ScopedProviders.create(this, 7);
    this.workManagerProvider = ScopedProviders.create(this, 12);
    this.localSearchProvider = ScopedProviders.create(this, 11);
    this.playbackPrefsProvider = ScopedProviders.create(this, 10);
    this.pusherProvider = ScopedProviders.create(this, 13);
    this.playerProvider = ScopedProviders.create(this, 14);
    this.sleepTimerProvider = ScopedProviders.create(this, 15);
    this.schedulerProvider = ScopedProviders.create(this, 9);
    this.analyticsProvider = ScopedProviders.create(this, 16);
    this.notificationProvider = ScopedProviders.create(this, 18);
    this.adsProvider = ScopedProviders.create(this, 17);
    this.storageManager = ScopedProviders.create(this, 20);
    this.sharedPreferencesProvider = ScopedProviders.create(this, 19);
    this.listenApi = ScopedProviders.create(this, 8);
    // Placeholder. Calling get() on a DelegateFactory before setDelegate has run throws
    // IllegalStateException.
    this.appApi = new DelegateFactory();
    this.databaseConfigProvider = ScopedProviders.create(this, 27);
    this.appDatabase = ScopedProviders.create(this, 26);
    this.dataStore = ScopedProviders.create(this, 28);
    this.storageInteractorProvider = ScopedProviders.create(this, 32);
    this.cacheProvider = ScopedProviders.create(this, 33);
    this.userManager = new DelegateFactory();
    this.userSessionProvider = ScopedProviders.create(this, 34);
    this.userStateProvider = ScopedProviders.create(this, 31);
    this.director = new DelegateFactory();
    this.playbackManager = ScopedProviders.create(this, 35);
    this.listeningProgressManager = ScopedProviders.create(this, 37);
    this.networkStatus = ScopedProviders.create(this, 36);
    this.lazyScopeProvider = new DelegateFactory();
    this.sessionStoreProvider = ScopedProviders.create(this, 40);
    this.pushNotifProvider = ScopedProviders.create(this, 41);
    this.sleepRepoProvider = ScopedProviders.create(this, 39);
    this.contentRepoProvider = ScopedProviders.create(this, 42);
    this.stationRepo = ScopedProviders.create(this, 38);
    this.lapiShowRepo = ScopedProviders.create(this, 44);
    this.episodeRepo = ScopedProviders.create(this, 43);
    this.podcastRepo = ScopedProviders.create(this, 45);
    this.playerController = ScopedProviders.create(this, 30);
    this.pusherManager = ScopedProviders.create(this, 46);
    this.favouritesProvider = ScopedProviders.create(this, 48);
    this.iapProvider = ScopedProviders.create(this, 47);
    this.signOutCoordinator = ScopedProviders.create(this, 29);
    this.accountManager = ScopedProviders.create(this, 49);
    // This provider is not wrapped in DoubleCheck or SingleCheck, so no caching is added to it.
    this.unscopedSwitchingProvider = new SwitchingProvider(this, 25);
    // Each placeholder may receive its delegate only once, because setDelegate throws if one is
    // already set. DoubleCheck gives a single instance per component, guarded by a lock.
    DelegateFactory.setDelegate(lazyScopeProvider, DoubleCheck.provider(new SwitchingProvider(this, 24)));
    this.mainViewModelProvider = ScopedProviders.create(this, 50);
    this.remoteConfigProvider = ScopedProviders.create(this, 23);
    // appApi is completed only after the providers above exist. Any of them may already hold the
    // placeholder, since it resolves its delegate only at get().
    DelegateFactory.setDelegate(appApi, DoubleCheck.provider(new SwitchingProvider(this, 22)));
    this.navigationProvider = DoubleCheck.provider(new SwitchingProvider(this, 52));
    this.consentProvider = ScopedProviders.create(this, 51);
    this.recorderProvider = ScopedProviders.create(this, 53);
    // userManager and director are completed last. Nothing may call get() on them during
    // construction before this point.
    DelegateFactory.setDelegate(userManager, DoubleCheck.provider(new SwitchingProvider(this, 21)));
    DelegateFactory.setDelegate(director, DoubleCheck.provider(new SwitchingProvider(this, 5)));
    this.startupProvider = DoubleCheck.provider(new SwitchingProvider(this, 56));
    this.tagCacheProvider = ScopedProviders.create(this, 55);
    this.genreProvider = ScopedProviders.create(this, 54);
    this.tagRepo = ScopedProviders.create(this, 57);
    this.clusterTagsProvider = ScopedProviders.create(this, 58);
    this.clusterTagsLoadProvider = ScopedProviders.create(this, 59);
    this.inbandMetadataManager = ScopedProviders.create(this, 60);
    this.userPrefsProvider = ScopedProviders.create(this, 61);
    this.eventTracker = ScopedProviders.create(this, 62);
    this.sharedDataProvider = ScopedProviders.create(this, 64);
    this.calloutCardsProvider = ScopedProviders.create(this, 63);
    this.tunerProvider = ScopedProviders.create(this, 66);
    this.uiStateProvider = ScopedProviders.create(this, 65);
  }

  /**
   * Static factory that builds a new EnvironmentStore on every call, over whatever
   * sharedPreferencesProvider returns.
   */
  public static EnvironmentStore createSharedPrefsStorage(AppComponentImpl component) {
    return new EnvironmentStore((SharedPreferences) component.sharedPreferencesProvider.get());
  }

  /**
   * New repository per call, including a fresh RegionProvider(0) that no other object built here
   * receives.
   */
  public static LocalStationRepoImpl createLocalStationRepo(AppComponentImpl component) {
    return new LocalStationRepoImpl(new RegionProvider(0), (AppDatabase) component.appDatabase.get(),
        (ListenApi) component.listenApi.get(), (AppApi) component.appApi.get());
  }

  /**
   * New resolver per call. The four repositories come from this component's providers.
   */
  public static PlayableResolver createPlayableResolver(AppComponentImpl component) {
    return new PlayableResolver((StationRepository) component.stationRepo.get(),
        (EpisodeRepository) component.episodeRepo.get(), (PodcastRepository) component.podcastRepo.get(),
        (UserManager) component.userManager.get());
  }

  /**
   * Each call builds a fresh TokenStorage and DataStorageClearer. The database, data store,
   * coordinator, account manager and dispatchers come from providers.
   */
  public static SignOutUseCase createSignOutUseCase(AppComponentImpl component) {
    AppDatabase database = (AppDatabase) component.appDatabase.get();
    DataStore preferencesStore = (DataStore) component.dataStore.get();
    TokenStorage tokenStorage = component.createTokenStorage();
    // dispatchers is read twice, once for the clearer and once for the use case. Whether both
    // reads return the same object depends on that provider.
    CoroutineDispatchers clearerDispatchers = (CoroutineDispatchers) component.dispatchers.get();
    DataStorageClearer clearer = new DataStorageClearer(database, preferencesStore, tokenStorage, clearerDispatchers);
    // The returned interactor is not used; the clearer itself is passed on.
    DataStorageInteractorProvider.provideDataStorageInteractor(clearer);
    SignOutCoordinator coordinator = (SignOutCoordinator) component.signOutCoordinator.get();
    AccountManager accounts = (AccountManager) component.accountManager.get();
    CoroutineDispatchers useCaseDispatchers = (CoroutineDispatchers) component.dispatchers.get();
    return new SignOutUseCase(clearer, coordinator, accounts, useCaseDispatchers);
  }

  /**
   * New repository per call. The context check makes a null application context fail here with a
   * NullPointerException, not later inside LApiRepo.
   */
  public final LApiRepo createLApiRepo() {
    ListenApi api = (ListenApi) listenApi.get();
    UserManager manager = (UserManager) userManager.get();
    CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) dispatchers.get();
    NetworkStatusProvider networkStatusProvider = (NetworkStatusProvider) networkStatus.get();
    Context context = applicationModule.provideContext();
    Preconditions.checkNotNullFromProvides(context);
    return new LApiRepo(api, manager, coroutineDispatchers, networkStatusProvider, context);
  }

  /**
   * Same construction as ViewModelComponentImpl.createMyLibraryRepo. Keep the two argument lists
   * in step if MyLibraryRepo's constructor changes.
   */
  public final MyLibraryRepo createMyLibraryRepo() {
    return new MyLibraryRepo((AppDatabase) appDatabase.get(), (CoroutineDispatchers) dispatchers.get(),
        (AppApi) appApi.get(), (FeatureFlagRepository) featureFlagRepo.get(),
        (LapiShowRepository) lapiShowRepo.get(), (EpisodeRepository) episodeRepo.get(),
        (StationRepository) stationRepo.get(), (PodcastRepository) podcastRepo.get());
  }

  /**
   * A new TokenStorage per call, each reading the same preferences provider.
   */
  public final TokenStorage createTokenStorage() {
    return new TokenStorage((SharedPreferences) sharedPreferencesProvider.get());
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public final void injectRayoApplication(RayoApplication application) {
    application.imageLoader = (ImageLoader) imageLoader.get();
    // The key is the worker's fully qualified class name, which HiltWorkerFactory matches against
    // the name WorkManager passes in. If the worker class is renamed or moved, it is no longer
    // found under this key. The provider is stored rather than an instance, so the worker's
    // factory is built only when requested.
    ImmutableMap map = ImmutableMap.of("com.cyrolio.audio.playback.sleeptimer.SleepTimerResetWorker",
        sleepTimerResetWorkerProvider);
    application.workerFactory = new HiltWorkerFactory(map);
    application.featureFlagRepo = (FeatureFlagRepository) featureFlagRepo.get();
    application.director = (EventTracker) director.get();
    application.storageManager = (StorageManager) storageManager.get();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on every call. Only the int passed distinguishes it from
    // serviceComponentBuilder.
    return new ComponentBuilderProvider(appComponentImpl, 15);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ComponentBuilderProvider(appComponentImpl, 16);
  }
}
