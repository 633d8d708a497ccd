/*
 * Hilt view-model component: the constructor creates one ViewModelSwitchingProvider per view
 * model, ids 0 to 53, each given the app component and this component. getHiltViewModelMap
 * publishes those providers keyed by view-model class name. Every dependency comes from the
 * AppComponentImpl held in appComponent. The static create* helpers and createPreferencesManager
 * build new helper objects (library repo, now-playing manager, podcast data manager, support
 * reporter, preferences manager) from those app-level providers on each call. No assisted view
 * models are registered.
 */
package com.cyrolio.audio;

import androidx.lifecycle.SavedStateHandle;

import com.cyrolio.audio.playback.InbandMetadataManager;
import com.cyrolio.audio.playback.NowPlayingManager;
import com.cyrolio.audio.playback.PlayerController;
import com.cyrolio.audio.ui.main.MaxiPlayerViewModelKey;
import com.cyrolio.audio.ui.navigation.NavGraphKeysA;
import com.cyrolio.audio.ui.onboarding.PostcodePromptViewModelKey;
import com.cyrolio.audio.ui.onboarding.StationSplitsViewModelKey;
import com.cyrolio.audio.ui.podcasts.PodcastDataManager;
import com.cyrolio.data.PreferencesManager;
import com.cyrolio.data.UserManager;
import com.cyrolio.data.db.AppDatabase;
import com.cyrolio.data.network.appapi.AppApi;
import com.cyrolio.data.network.pusher.PusherManager;
import com.cyrolio.data.repository.MyLibraryRepo;
import com.cyrolio.data.storage.PreferencesStorage;
import com.cyrolio.domain.CoroutineDispatchers;
import com.cyrolio.domain.NetworkStatusProvider;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import dagger.internal.LazyClassKeyMap;
import app.core.SupportReporter;
import app.podcast2.EpisodeRepository;
import app.podcast2.FeatureFlagRepository;
import app.podcast2.LapiShowRepository;
import app.podcast2.PodcastRepository;
import app.podcast2.StationRepository;
import app.podcast2.TagRepository;

/**
 * Concrete component passing 0 to ViewModelComponentBase's int constructor; its fields hold
 * providers, not built view models.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * Source of every app-level dependency used by the factories below; set once in the constructor.
   */
  public final AppComponentImpl appComponent;

  /**
   * The SavedStateHandle handed in when this component is created, stored as is.
   */
  public final SavedStateHandle savedStateHandleHolder;

  /**
   * Each provider field is a new ViewModelSwitchingProvider over the app component, this component
   * and an id; the ids run 0 to 53 in field order.
   */
  public final ViewModelSwitchingProvider accountViewModelProvider;

  /**
   * Its map key is the literal string battery.BatteryViewModel rather than a key-holder constant.
   * That string must equal the view model's class name exactly for the class-based lookup to find
   * it.
   */
  public final ViewModelSwitchingProvider batteryViewModelProvider;

  public final ViewModelSwitchingProvider navViewModelProvider;

  /**
   * Despite its name, this provider (id 3) is the map entry for ChangeDateOfBirthViewModelKey. The
   * map pairs keys with fields as written, not by name.
   */
  public final ViewModelSwitchingProvider accountSettingsViewModelProvider;

  /**
   * Mapped under ChangeGenderViewModelKey (id 4), not under a delete-account key.
   */
  public final ViewModelSwitchingProvider deleteAccountViewModelProvider;

  /**
   * Mapped under ChangeNameViewModelKey (id 5).
   */
  public final ViewModelSwitchingProvider emailViewModelProvider;

  public final ViewModelSwitchingProvider changePasswordViewModelProvider;

  /**
   * Mapped under ChangePostcodeViewModelKey (id 7).
   */
  public final ViewModelSwitchingProvider accountDetailsViewModelProvider;

  public final ViewModelSwitchingProvider changePreferencesViewModelProvider;

  public final ViewModelSwitchingProvider collectionViewModelProvider;

  public final ViewModelSwitchingProvider createPasswordViewModelProvider;

  public final ViewModelSwitchingProvider dateOfBirthViewModelProvider;

  public final ViewModelSwitchingProvider debugViewModelProvider;

  public final ViewModelSwitchingProvider emailMarketingRegistrationViewModelProvider;

  public final ViewModelSwitchingProvider emailMarketingSheetViewModelProvider;

  public final ViewModelSwitchingProvider enterPostcodeViewModelProvider;

  public final ViewModelSwitchingProvider episodeOnAirViewModelProvider;

  public final ViewModelSwitchingProvider episodeOnDemandViewModelProvider;

  /**
   * Mapped under the onboarding ViewModelKeyHolder key (id 18).
   */
  public final ViewModelSwitchingProvider errorViewModelProvider;

  public final ViewModelSwitchingProvider favouriteStationsViewModelProvider;

  public final ViewModelSwitchingProvider forYouViewModelProvider;

  public final ViewModelSwitchingProvider forgotPasswordViewModelProvider;

  public final ViewModelSwitchingProvider genderViewModelProvider;

  public final ViewModelSwitchingProvider loginScreenViewModelProvider;

  /**
   * mainScreenViewModelProvider (id 24) and mainViewModelProvider (id 25) are separate entries,
   * under MainScreenViewModelKey and MainViewModelKeyHolder respectively.
   */
  public final ViewModelSwitchingProvider mainScreenViewModelProvider;

  public final ViewModelSwitchingProvider mainViewModelProvider;

  public final ViewModelSwitchingProvider marketingPreferencesViewModelProvider;

  public final ViewModelSwitchingProvider maxiPlayerViewModelProvider;

  public final ViewModelSwitchingProvider myLibraryViewModelProvider;

  public final ViewModelSwitchingProvider subscriptionsViewModelProvider;

  public final ViewModelSwitchingProvider nameViewModelProvider;

  public final ViewModelSwitchingProvider onAirViewModelProvider;

  public final ViewModelSwitchingProvider onBoardingViewModelProvider;

  public final ViewModelSwitchingProvider onDemandViewModelProvider;

  public final ViewModelSwitchingProvider onboardingGenresViewModelProvider;

  public final ViewModelSwitchingProvider onboardingStationsViewModelProvider;

  public final ViewModelSwitchingProvider passwordScreenViewModelProvider;

  public final ViewModelSwitchingProvider podcastEpisodeViewModelProvider;

  public final ViewModelSwitchingProvider podcastShowViewModelProvider;

  public final ViewModelSwitchingProvider podcastShowsViewModelProvider;

  public final ViewModelSwitchingProvider postcodePromptViewModelProvider;

  public final ViewModelSwitchingProvider preferencesViewModelProvider;

  public final ViewModelSwitchingProvider premiumSuccessViewModelProvider;

  public final ViewModelSwitchingProvider premiumUpsellViewModelProvider;

  public final ViewModelSwitchingProvider premiumViewModelProvider;

  public final ViewModelSwitchingProvider privacyViewModelProvider;

  public final ViewModelSwitchingProvider regionSettingsViewModelProvider;

  /**
   * Mapped under NavGraphKeysA (id 47).
   */
  public final ViewModelSwitchingProvider navGraphHolderProvider;

  public final ViewModelSwitchingProvider searchViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public final ViewModelSwitchingProvider showViewModelProvider;

  public final ViewModelSwitchingProvider sleepTimerViewModelProvider;

  public final ViewModelSwitchingProvider stationSplitsViewModelProvider;

  public final ViewModelSwitchingProvider analyticsViewModelProvider;

  /**
   * Each provider is handed both the app component and this component, so whatever it builds can
   * draw on app-level providers and on this component's factory methods.
   */
  public ViewModelComponentImpl(AppComponentImpl appComponentParam,
      ActivityRetainedComponentImpl activityRetainedComponentParam,
      SavedStateHandle savedStateHandleParam) {
    super(0);
    this.appComponent = appComponentParam;
    this.savedStateHandleHolder = savedStateHandleParam;
    // Ids are passed in ascending order, matching the field order and the order of entries in
    // getHiltViewModelMap, 54 in all. Adding a view model means adding a field, an id and a map
    // entry.
    this.accountViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 0);
    this.batteryViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 1);
    this.navViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 2);
    this.accountSettingsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 3);
    this.deleteAccountViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 4);
    this.emailViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 5);
    this.changePasswordViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 6);
    this.accountDetailsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 7);
    this.changePreferencesViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 8);
    this.collectionViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 9);
    this.createPasswordViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 10);
    this.dateOfBirthViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 11);
    this.debugViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 12);
    this.emailMarketingRegistrationViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 13);
    this.emailMarketingSheetViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 14);
    this.enterPostcodeViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 15);
    this.episodeOnAirViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 16);
    this.episodeOnDemandViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 17);
    this.errorViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 18);
    this.favouriteStationsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 19);
    this.forYouViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 20);
    this.forgotPasswordViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 21);
    this.genderViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 22);
    this.loginScreenViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 23);
    this.mainScreenViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 24);
    this.mainViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 25);
    this.marketingPreferencesViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 26);
    this.maxiPlayerViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 27);
    this.myLibraryViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 28);
    this.subscriptionsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 29);
    this.nameViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 30);
    this.onAirViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 31);
    this.onBoardingViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 32);
    this.onDemandViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 33);
    this.onboardingGenresViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 34);
    this.onboardingStationsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 35);
    this.passwordScreenViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 36);
    this.podcastEpisodeViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 37);
    this.podcastShowViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 38);
    this.podcastShowsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 39);
    this.postcodePromptViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 40);
    this.preferencesViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 41);
    this.premiumSuccessViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 42);
    this.premiumUpsellViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 43);
    this.premiumViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 44);
    this.privacyViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 45);
    this.regionSettingsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 46);
    this.navGraphHolderProvider = new ViewModelSwitchingProvider(appComponentParam, this, 47);
    this.searchViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 48);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 49);
    this.showViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 50);
    this.sleepTimerViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 51);
    this.stationSplitsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 52);
    this.analyticsViewModelProvider = new ViewModelSwitchingProvider(appComponentParam, this, 53);
  }

  /**
   * Passes the same eight providers, in the same order, as AppComponentImpl.createMyLibraryRepo,
   * so a change to MyLibraryRepo's constructor needs both call sites changed. The casts only
   * restate the providers' declared types.
   */
  public static MyLibraryRepo createMyLibraryRepo(ViewModelComponentImpl viewModelComponent) {
    AppComponentImpl component = viewModelComponent.appComponent;
    return new MyLibraryRepo((AppDatabase) component.appDatabaseProvider.get(),
        (CoroutineDispatchers) component.dispatchers.get(), (AppApi) component.appApiProvider.get(),
        (FeatureFlagRepository) component.featureFlagRepoProvider.get(), (LapiShowRepository) component.lapiShowRepositoryProvider.get(),
        (EpisodeRepository) component.episodeRepositoryProvider.get(), (StationRepository) component.stationRepositoryProvider.get(),
        (PodcastRepository) component.podcastRepositoryProvider.get());
  }

  /**
   * New NowPlayingManager on each call, built over the station repository, pusher manager, in-band
   * metadata manager and player controller from the app component.
   */
  public static NowPlayingManager createNowPlayingManager(ViewModelComponentImpl viewModelComponent) {
    AppComponentImpl component = viewModelComponent.appComponent;
    return new NowPlayingManager((StationRepository) component.stationRepositoryProvider.get(),
        (PusherManager) component.pusherManagerProvider.get(), (InbandMetadataManager) component.inbandMetadataManagerProvider.get(),
        (PlayerController) component.playerControllerProvider.get());
  }

  /**
   * New PodcastDataManager on each call, combining the podcast repository, UserManager, player
   * controller and listening-progress manager. UserManager is a DelegateFactory in the app
   * component, so this works only after that component's constructor has finished.
   */
  public static PodcastDataManager createPodcastDataManager(ViewModelComponentImpl viewModelComponent) {
    AppComponentImpl component = viewModelComponent.appComponent;
    return new PodcastDataManager((PodcastRepository) component.podcastRepositoryProvider.get(),
        (UserManager) component.userManagerProvider.get(), (PlayerController) component.playerControllerProvider.get(),
        component.listeningProgressManagerProvider.get());
  }

  /**
   * New support reporter per call (the view models' podcastReporter). Network status, build info
   * and user manager come from app-level providers.
   */
  public static SupportReporter createProfileStore(ViewModelComponentImpl viewModelComponent) {
    // Network status is binding id 36 and build info id 62 in AppComponentImpl; UserManager comes
    // through its DelegateFactory placeholder.
    AppComponentImpl component = viewModelComponent.appComponent;
    return new SupportReporter(component.networkStatusProvider.get(), component.buildInfoProvider.get(),
        component.userManagerProvider.get());
  }


  /**
   * Builds a new PreferencesStorage from the dispatchers and the database, then passes it to a new
   * PreferencesManager along with AppApi and the station and tag repositories. dispatchers.get()
   * is read twice, once for the storage and once for the manager.
   */
  public final PreferencesManager createPreferencesManager() {
    AppComponentImpl component = this.appComponent;
    return new PreferencesManager((AppApi) component.appApiProvider.get(),
        new PreferencesStorage((CoroutineDispatchers) component.dispatchers.get(),
            (AppDatabase) component.appDatabaseProvider.get()),
        (StationRepository) component.stationRepositoryProvider.get(), (TagRepository) component.tagRepositoryProvider.get(),
        (CoroutineDispatchers) component.dispatchers.get());
  }

  /**
   * No assisted view-model factories are registered, so this map is always empty.
   */
  @Override
  public final Map getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  /**
   * Builds a new map on every call: 54 entries from view-model key name to provider, then wraps
   * the result for lookup by class.
   */
  @Override
  public final Map getHiltViewModelMap() {
    // The size hint of 54 equals the number of put calls and only presizes the builder. A
    // duplicate key makes build() throw IllegalArgumentException. Each key string must equal the
    // view model class's binary name, or the class lookup will not find it.
    ImmutableMap<String, Object> map = ImmutableMap.<String, Object>builderWithExpectedSize(54)
        .put(com.cyrolio.audio.ui.settings.account.AccountViewModelKey.lazyClassKeyName, accountViewModelProvider)
        .put("battery.BatteryViewModel", batteryViewModelProvider)
        .put(com.cyrolio.audio.ui.navigation.NavLazyKeyHolderA.lazyClassKeyName, navViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModelKey.lazyClassKeyName, accountSettingsViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.account.ChangeGenderViewModelKey.lazyClassKeyName, deleteAccountViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.account.ChangeNameViewModelKey.lazyClassKeyName, emailViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.account.ChangePasswordViewModelKey.lazyClassKeyName, changePasswordViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.account.ChangePostcodeViewModelKey.lazyClassKeyName, accountDetailsViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModelKey.lazyClassKeyName, changePreferencesViewModelProvider)
        .put(com.cyrolio.audio.ui.collection.CollectionViewModelKeys.lazyClassKeyName, collectionViewModelProvider)
        .put(com.cyrolio.audio.ui.registration.CreatePasswordViewModelKeyHolder.lazyClassKeyName, createPasswordViewModelProvider)
        .put(com.cyrolio.audio.ui.registration.DateOfBirthViewModelKeyHolder.lazyClassKeyName, dateOfBirthViewModelProvider)
        .put(com.cyrolio.audio.ui.debug.DebugDrawerViewModelKeyName.lazyClassKeyName, debugViewModelProvider)
        .put(com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModelKey.lazyClassKeyName, emailMarketingRegistrationViewModelProvider)
        .put(com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModelKey.lazyClassKeyName, emailMarketingSheetViewModelProvider)
        .put(com.cyrolio.audio.ui.onboarding.EnterPostcodeViewModelKey.lazyClassKeyName, enterPostcodeViewModelProvider)
        .put(com.cyrolio.audio.ui.episode.EpisodeOnAirClassName.lazyClassKeyName, episodeOnAirViewModelProvider)
        .put(com.cyrolio.audio.ui.episode.EpisodeOnDemandClassName.lazyClassKeyName, episodeOnDemandViewModelProvider)
        .put(com.cyrolio.audio.ui.onboarding.ViewModelKeyHolder.lazyClassKeyName, errorViewModelProvider)
        .put(com.cyrolio.audio.ui.favoritestations.FavouriteStationsClassKeys.lazyClassKeyName, favouriteStationsViewModelProvider)
        .put(com.cyrolio.audio.ui.foryou.ForYouViewModelKeyHolder.lazyClassKeyName, forYouViewModelProvider)
        .put(com.cyrolio.audio.ui.login.ForgotPasswordViewModelKey.lazyClassKeyName, forgotPasswordViewModelProvider)
        .put(com.cyrolio.audio.ui.registration.GenderViewModelKeyHolder.lazyClassKeyName, genderViewModelProvider)
        .put(com.cyrolio.audio.ui.login.LoginScreenViewModelKey.lazyClassKeyName, loginScreenViewModelProvider)
        .put(com.cyrolio.audio.ui.main.MainScreenViewModelKey.lazyClassKeyName, mainScreenViewModelProvider)
        .put(MainViewModelKeyHolder.lazyClassKeyName, mainViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModelKey.lazyClassKeyName, marketingPreferencesViewModelProvider)
        .put(MaxiPlayerViewModelKey.lazyClassKeyName, maxiPlayerViewModelProvider)
        .put(com.cyrolio.audio.ui.mylibrary.MyLibraryViewModelKeys.lazyClassKeyName, myLibraryViewModelProvider)
        .put(com.cyrolio.audio.ui.mylibrary.shows.SubscriptionsViewModelKeyHolder.lazyClassKeyName, subscriptionsViewModelProvider)
        .put(com.cyrolio.audio.ui.registration.NameViewModelKeyHolder.lazyClassKeyName, nameViewModelProvider)
        .put(com.cyrolio.audio.ui.onair.OnAirViewModelKeyHolder.lazyClassKeyName, onAirViewModelProvider)
        .put(com.cyrolio.audio.ui.navigation.OnBoardingLazyKeyHolderA.lazyClassKeyName, onBoardingViewModelProvider)
        .put(com.cyrolio.audio.ui.ondemand.OnDemandViewModelKeyCache.lazyClassKeyName, onDemandViewModelProvider)
        .put(com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModelKeyHolder.lazyClassKeyName, onboardingGenresViewModelProvider)
        .put(com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModelKey.lazyClassKeyName, onboardingStationsViewModelProvider)
        .put(com.cyrolio.audio.ui.login.PasswordScreenViewModelKey.lazyClassKeyName, passwordScreenViewModelProvider)
        .put(com.cyrolio.audio.ui.podcasts.PodcastEpisodeViewModelKeyCache.lazyClassKeyName, podcastEpisodeViewModelProvider)
        .put(com.cyrolio.audio.ui.podcasts.PodcastShowViewModelKeyCache.lazyClassKeyName, podcastShowViewModelProvider)
        .put(com.cyrolio.audio.ui.podcasts.PodcastShowsViewModelKeyCache.lazyClassKeyName, podcastShowsViewModelProvider)
        .put(PostcodePromptViewModelKey.lazyClassKeyName, postcodePromptViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.preferences.PreferencesViewModelKey.lazyClassKeyName, preferencesViewModelProvider)
        .put(com.cyrolio.audio.ui.PremiumSuccessKeyHolder.lazyClassKeyName, premiumSuccessViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModelKey.lazyClassKeyName, premiumUpsellViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.premium.PremiumViewModelKey.lazyClassKeyName, premiumViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.privacy.PrivacyViewModelKey.lazyClassKeyName, privacyViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModelKey.lazyClassKeyName, regionSettingsViewModelProvider)
        .put(NavGraphKeysA.lazyClassKeyName, navGraphHolderProvider)
        .put(com.cyrolio.audio.ui.search.SearchViewModelKeyHolder.lazyClassKeyName, searchViewModelProvider)
        .put(com.cyrolio.audio.ui.settings.SettingsViewModelKeyHolder2.lazyClassKeyName, settingsViewModelProvider)
        .put(com.cyrolio.audio.ui.show.ShowViewModelKeyHolder.lazyClassKeyName, showViewModelProvider)
        .put(com.cyrolio.audio.ui.main.sleeptimer.SleepTimerLazyKey.lazyClassKeyName, sleepTimerViewModelProvider)
        .put(StationSplitsViewModelKey.lazyClassKeyName, stationSplitsViewModelProvider)
        .put(com.cyrolio.audio.ui.analytics.AnalyticsKeyHolder.lazyClassKeyName, analyticsViewModelProvider)
        .build();
    // LazyClassKeyMap answers lookups by Class through the class name, so the keys stay strings
    // and no view-model class has to be loaded just to build the map.
    return LazyClassKeyMap.of(map);
  }
}
