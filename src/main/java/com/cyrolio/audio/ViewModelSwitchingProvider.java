/*
 * Builds view model instances on demand by mapping an integer id to one concrete view model type
 * and constructing it with its dependencies. Each instance is bound to one id when it is created.
 * Each get() call runs the matching switch case, pulls dependencies from providers held by the two
 * component objects or builds small helper objects inline, and returns a newly constructed view
 * model. Dependencies come from three places: provider fields on the singleton component, provider
 * fields reached through the view-model component's appComponent field, and factory methods on
 * either component class. An id with no case makes get() throw.
 */
package com.cyrolio.audio;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import battery.BatteryViewModel;

import com.cyrolio.audio.ui.PremiumSuccessScreenViewModel;
import com.cyrolio.audio.ui.analytics.AnalyticsViewModel;
import com.cyrolio.audio.ui.collection.CollectionScreenViewModel;
import com.cyrolio.audio.ui.debug.DebugDrawerViewModel;
import com.cyrolio.audio.ui.episode.EpisodeOnAirViewModel;
import com.cyrolio.audio.ui.episode.EpisodeOnDemandViewModel;
import com.cyrolio.audio.ui.favoritestations.FavouriteStationsViewModel;
import com.cyrolio.audio.ui.foryou.ForYouViewModel;
import com.cyrolio.audio.ui.login.ForgotPasswordViewModel;
import com.cyrolio.audio.ui.login.LoginScreenViewModel;
import com.cyrolio.audio.ui.login.PasswordScreenViewModel;
import com.cyrolio.audio.ui.main.MainScreenViewModel;
import com.cyrolio.audio.ui.main.MaxiPlayerViewModel;
import com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel;
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerViewModel;
import com.cyrolio.audio.ui.mylibrary.MyLibraryViewModel;
import com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel;
import com.cyrolio.audio.ui.navigation.OnBoardingViewModel;
import com.cyrolio.audio.ui.navigation.RootNavGraphViewModel;
import com.cyrolio.audio.ui.navigation.ScrollToTopViewModel;
import com.cyrolio.audio.ui.onair.OnAirViewModel;
import com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModel;
import com.cyrolio.audio.ui.onboarding.EnterPostcodeViewModel;
import com.cyrolio.audio.ui.onboarding.FailureViewModel;
import com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModel;
import com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModel;
import com.cyrolio.audio.ui.onboarding.PostcodePromptViewModel;
import com.cyrolio.audio.ui.onboarding.StationSplitsViewModel;
import com.cyrolio.audio.ui.ondemand.OnDemandViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastEpisodeViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastShowViewModel;
import com.cyrolio.audio.ui.podcasts.PodcastShowsViewModel;
import com.cyrolio.audio.ui.registration.CreatePasswordViewModel;
import com.cyrolio.audio.ui.registration.DateOfBirthViewModel;
import com.cyrolio.audio.ui.registration.GenderViewModel;
import com.cyrolio.audio.ui.registration.NameViewModel;
import com.cyrolio.audio.ui.search.SearchViewModel;
import com.cyrolio.audio.ui.settings.SettingsViewModel;
import com.cyrolio.audio.ui.settings.account.AccountViewModel;
import com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModel;
import com.cyrolio.audio.ui.settings.account.ChangeGenderViewModel;
import com.cyrolio.audio.ui.settings.account.ChangeNameViewModel;
import com.cyrolio.audio.ui.settings.account.ChangePasswordViewModel;
import com.cyrolio.audio.ui.settings.account.ChangePostcodeViewModel;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel;
import com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModel;
import com.cyrolio.audio.ui.settings.preferences.PreferencesViewModel;
import com.cyrolio.audio.ui.settings.premium.PremiumViewModel;
import com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModel;
import com.cyrolio.audio.ui.settings.privacy.PrivacyViewModel;
import com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModel;
import com.cyrolio.audio.ui.show.ShowViewModel;
import com.cyrolio.data.repository.PremiumUpsellRepo;
import com.cyrolio.data.repository.RegionProvider;
import com.cyrolio.data.repository.SearchRepoImpl;
import com.cyrolio.data.repository.TrackListRepo;
import com.cyrolio.data.storage.AppStorage;
import com.cyrolio.data.storage.BatterySettingsStorage;
import com.cyrolio.data.storage.MarketingPreferencesStorage;
import com.cyrolio.data.storage.SecretKeyStorage;
import com.cyrolio.data.storage.TooltipStorage;
import com.cyrolio.data.storage.UserDataStorage;
import com.cyrolio.domain.usecase.DeleteUserUseCase;
import com.cyrolio.domain.usecase.GetEpisodeAndImageFlowUseCase;
import com.cyrolio.domain.usecase.GetEpisodeMetaDataAndItemFlowsUseCase;
import com.cyrolio.domain.usecase.GetGridMetaDataAndItemFlowsUseCase;
import com.cyrolio.domain.usecase.GetStationsWithAppsUseCase;

/**
 * One class serves every view model by switching on an id rather than declaring one provider class
 * per type. Because the provider is typed Provider<Object>, callers get an Object and must cast it
 * to the type that matches the id they chose.
 */
public final class ViewModelSwitchingProvider implements Provider<Object> {
  /**
   * Supplies the savedStateHandleHolder field and the factory methods for preferences manager, my
   * library repo, now playing manager, profile store and podcast data manager. Through its
   * appComponent field it also gives a second route to app-wide providers.
   */
  public final ViewModelComponentImpl activityRetainedComponent;

  /**
   * Most dependencies come from here. Each xxxProvider field is read, and get() is called on it,
   * only when the matching case runs, so no dependency is fetched for view models that are never
   * requested.
   */
  public final AppComponentImpl singletonComponent;

  /**
   * Fixed at construction by whoever creates this provider. Valid values are 0 to 53, one per case
   * below, and the comment on each case names the type it builds.
   */
  public final int providerId;

  /**
   * The parameter order (singleton component, then view-model component, then id) differs from the
   * field declaration order. The two component parameters have different types, so passing them
   * swapped fails to compile instead of silently mixing them up.
   */
  public ViewModelSwitchingProvider(AppComponentImpl singletonComponent,
      ViewModelComponentImpl activityRetainedComponent, int providerId) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.providerId = providerId;
  }

  /**
   * Nothing is cached here: every case ends in a new expression, so two calls return two distinct
   * view model objects. Dependencies they share may still be the same object if the underlying
   * provider returns the same instance each time.
   */
  @Override
  public final Object get() {
    // Dispatch is on the int alone. Adding a view model means adding a case with a fresh id and
    // passing that id wherever this provider is created; any id without a case falls to the
    // default branch.
    switch (providerId) {
      // Account deletion is wired as a DeleteUserUseCase assembled inline from the account
      // manager, a sign-out use case and the email preferences repo. All three are taken through
      // activityRetainedComponent.appComponent rather than singletonComponent.
      case 0: // com.cyrolio.audio.ui.settings.account.AccountViewModel
      return new AccountViewModel(singletonComponent.userManagerProvider.get(), new DeleteUserUseCase(activityRetainedComponent.appComponent.accountManagerProvider.get(), AppComponentImpl.createSignOutUseCase(activityRetainedComponent.appComponent), activityRetainedComponent.appComponent.emailPreferencesRepositoryProvider.get()), singletonComponent.playerControllerProvider.get());

      // Cases 1 and 2 take no dependencies, so they only create the object.
      case 1: // battery.BatteryViewModel
      return new BatteryViewModel();

      case 2: // com.cyrolio.audio.ui.navigation.ScrollToTopViewModel
      return new ScrollToTopViewModel();

      case 3: // com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModel
      // Cases 3 to 7 all receive the user manager; only the date-of-birth change also reads
      // feature flags.
      return new ChangeDateOfBirthViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.featureFlagRepoProvider.get());

      case 4: // com.cyrolio.audio.ui.settings.account.ChangeGenderViewModel
      return new ChangeGenderViewModel(singletonComponent.userManagerProvider.get());

      case 5: // com.cyrolio.audio.ui.settings.account.ChangeNameViewModel
      return new ChangeNameViewModel(singletonComponent.userManagerProvider.get());

      case 6: // com.cyrolio.audio.ui.settings.account.ChangePasswordViewModel
      return new ChangePasswordViewModel(singletonComponent.userManagerProvider.get());

      case 7: // com.cyrolio.audio.ui.settings.account.ChangePostcodeViewModel
      return new ChangePostcodeViewModel(singletonComponent.userManagerProvider.get());

      case 8: // com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModel
      // savedStateHandleHolder is read as a plain field, not through a provider, so each get()
      // call hands over whatever object that field of the view-model component holds at that
      // moment.
      return new ChangePreferencesViewModel(activityRetainedComponent.savedStateHandleHolder, activityRetainedComponent.createPreferencesManager(), singletonComponent.collectionRepositoryProvider.get());

      case 9: // com.cyrolio.audio.ui.collection.CollectionScreenViewModel
      // Arguments are positional and must follow the constructor's parameter order. If a
      // constructor had two parameters of the same type, swapping them here would still compile
      // but wire the wrong dependency.
      return new CollectionScreenViewModel(singletonComponent.listeningProgressManagerProvider.get(), singletonComponent.episodeRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), singletonComponent.collectionRepositoryProvider.get(), activityRetainedComponent.savedStateHandleHolder, singletonComponent.playerControllerProvider.get());

      case 10: // com.cyrolio.audio.ui.registration.CreatePasswordViewModel
      // CreatePasswordViewModel, DateOfBirthViewModel, GenderViewModel and NameViewModel all take
      // the registration repo from the singleton component.
      return new CreatePasswordViewModel(singletonComponent.registrationRepoProvider.get(), singletonComponent.userManagerProvider.get(), singletonComponent.eventTrackerProvider.get());

      case 11: // com.cyrolio.audio.ui.registration.DateOfBirthViewModel
      return new DateOfBirthViewModel(singletonComponent.registrationRepoProvider.get(), singletonComponent.featureFlagRepoProvider.get());

      case 12: // com.cyrolio.audio.ui.debug.DebugDrawerViewModel
      // The Application comes straight from the application module through its static factory
      // method. Shared-prefs storage and the sign-out use case come from static helpers on
      // AppComponentImpl. SecretKeyStorage and UserDataStorage are created fresh from the same
      // shared preferences provider, and UserDataStorage also gets the user DAO and the
      // dispatchers.
      return new DebugDrawerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), singletonComponent.playerControllerProvider.get(), AppComponentImpl.createSharedPrefsStorage(singletonComponent), AppComponentImpl.createSignOutUseCase(singletonComponent), new SecretKeyStorage(singletonComponent.sharedPreferencesProvider.get()), singletonComponent.storageManagerProvider.get(), new UserDataStorage(singletonComponent.sharedPreferencesProvider.get(), singletonComponent.userDaoProvider.get(), singletonComponent.dispatchers.get()), singletonComponent.sleepTimerProvider.get(), singletonComponent.pusherManagerProvider.get(), singletonComponent.userManagerProvider.get());

      case 13: // com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModel
      // Takes email preferences first and analytics second. Case 14 takes the same two
      // dependencies in the opposite order, because each case follows its own constructor's
      // parameter order.
      return new EmailMarketingRegistrationViewModel(singletonComponent.emailPreferencesRepositoryProvider.get(), singletonComponent.analyticsTrackerProvider.get());

      case 14: // com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModel
      return new EmailMarketingSheetViewModel(singletonComponent.analyticsTrackerProvider.get(), singletonComponent.emailPreferencesRepositoryProvider.get());

      case 15: // com.cyrolio.audio.ui.onboarding.EnterPostcodeViewModel
      return new EnterPostcodeViewModel(singletonComponent.userManagerProvider.get());

      case 16: // com.cyrolio.audio.ui.episode.EpisodeOnAirViewModel
      // My library repo comes from a static factory on ViewModelComponentImpl that receives the
      // view-model component. It is therefore produced by that method call, not read from a
      // provider field; cases 27 to 29, 37, 38 and 50 obtain it the same way.
      return new EpisodeOnAirViewModel(singletonComponent.episodeRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), singletonComponent.lapiShowRepositoryProvider.get(), singletonComponent.playerControllerProvider.get(), activityRetainedComponent.savedStateHandleHolder, singletonComponent.stationSplitRepositoryProvider.get(), singletonComponent.userManagerProvider.get(), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.featureFlagRepoProvider.get());

      case 17: // com.cyrolio.audio.ui.episode.EpisodeOnDemandViewModel
      // TrackListRepo is built inline from the listen API and user manager of appComponent, so
      // each EpisodeOnDemandViewModel gets its own TrackListRepo object. Case 24 builds another
      // one separately.
      return new EpisodeOnDemandViewModel(singletonComponent.episodeRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.lapiShowRepositoryProvider.get(), new TrackListRepo(activityRetainedComponent.appComponent.listenApiProvider.get(), activityRetainedComponent.appComponent.userManagerProvider.get()), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.eventTrackerProvider.get(), singletonComponent.userManagerProvider.get(), singletonComponent.listeningProgressManagerProvider.get(), activityRetainedComponent.savedStateHandleHolder, singletonComponent.featureFlagRepoProvider.get());

      case 18: // com.cyrolio.audio.ui.onboarding.FailureViewModel
      // createPreferencesManager() is an instance method on the view-model component. It is
      // invoked once per argument that needs it, inside the case being built.
      return new FailureViewModel(activityRetainedComponent.savedStateHandleHolder, activityRetainedComponent.createPreferencesManager(), singletonComponent.userManagerProvider.get(), singletonComponent.eventTrackerProvider.get());

      case 19: // com.cyrolio.audio.ui.favoritestations.FavouriteStationsViewModel
      return new FavouriteStationsViewModel(singletonComponent.stationRepositoryProvider.get(), activityRetainedComponent.createPreferencesManager());

      case 20: // com.cyrolio.audio.ui.foryou.ForYouViewModel
      // This is the largest graph in the switch. GetEpisodeAndImageFlowUseCase is constructed
      // twice: one instance is nested in GetEpisodeMetaDataAndItemFlowsUseCase and another is
      // passed on its own, so they are separate objects. createPreferencesManager() is also called
      // twice, once for the view model and once inside PremiumUpsellRepo, and each receives the
      // result of its own call. TooltipStorage and GetStationsWithAppsUseCase are built inline
      // here too.
      return new ForYouViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), singletonComponent.dispatchers.get(), singletonComponent.stationRepositoryProvider.get(), ViewModelComponentImpl.createNowPlayingManager(activityRetainedComponent), new GetGridMetaDataAndItemFlowsUseCase(activityRetainedComponent.appComponent.collectionRepositoryProvider.get(), activityRetainedComponent.appComponent.dispatchers.get()), new GetEpisodeMetaDataAndItemFlowsUseCase(activityRetainedComponent.appComponent.collectionRepositoryProvider.get(), new GetEpisodeAndImageFlowUseCase(activityRetainedComponent.appComponent.episodeRepositoryProvider.get(), activityRetainedComponent.appComponent.stationRepositoryProvider.get()), activityRetainedComponent.appComponent.dispatchers.get()), new GetEpisodeAndImageFlowUseCase(activityRetainedComponent.appComponent.episodeRepositoryProvider.get(), activityRetainedComponent.appComponent.stationRepositoryProvider.get()), activityRetainedComponent.createPreferencesManager(), singletonComponent.collectionRepositoryProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.userManagerProvider.get(), singletonComponent.eventTrackerProvider.get(), new GetStationsWithAppsUseCase(activityRetainedComponent.appComponent.collectionRepositoryProvider.get(), activityRetainedComponent.appComponent.stationRepositoryProvider.get()), singletonComponent.listeningProgressManagerProvider.get(), singletonComponent.stationSplitRepositoryProvider.get(), singletonComponent.episodeRepositoryProvider.get(), singletonComponent.podcastRepositoryProvider.get(), singletonComponent.tagRepositoryProvider.get(), new TooltipStorage(activityRetainedComponent.appComponent.dataStoreProvider.get()), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.brazeManagerProvider.get(), new PremiumUpsellRepo(activityRetainedComponent.appComponent.stationRepositoryProvider.get(), activityRetainedComponent.createPreferencesManager()));

      case 21: // com.cyrolio.audio.ui.login.ForgotPasswordViewModel
      return new ForgotPasswordViewModel(singletonComponent.userManagerProvider.get());

      case 22: // com.cyrolio.audio.ui.registration.GenderViewModel
      return new GenderViewModel(singletonComponent.registrationRepoProvider.get());

      case 23: // com.cyrolio.audio.ui.login.LoginScreenViewModel
      // Only the user manager and feature flags are needed here; the password step in case 36 adds
      // event tracking and a stations use case.
      return new LoginScreenViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.featureFlagRepoProvider.get());

      case 24: // com.cyrolio.audio.ui.main.MainScreenViewModel
      // MarketingPreferencesStorage is built from singletonComponent's data store provider.
      // BatterySettingsStorage and AppStorage instead use the data store provider reached through
      // activityRetainedComponent.appComponent. All three storages, and the TrackListRepo, are new
      // objects on each call.
      return new MainScreenViewModel(singletonComponent.networkStatusProvider.get(), singletonComponent.featureFlagRepoProvider.get(), singletonComponent.eventTrackerProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.episodeRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), new TrackListRepo(activityRetainedComponent.appComponent.listenApiProvider.get(), activityRetainedComponent.appComponent.userManagerProvider.get()), new MarketingPreferencesStorage(singletonComponent.dataStoreProvider.get()), new BatterySettingsStorage(activityRetainedComponent.appComponent.dataStoreProvider.get()), new AppStorage(activityRetainedComponent.appComponent.dataStoreProvider.get()), singletonComponent.analyticsTrackerProvider.get(), singletonComponent.emailPreferencesRepositoryProvider.get());

      case 25: // com.cyrolio.audio.MainViewModel
      // MainViewModel lives in this file's own package, so it needs no import. Its AppStorage is
      // created here and is a different object from the one case 24 creates.
      return new MainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.applicationModule), singletonComponent.consentManagerProvider.get(), singletonComponent.eventTrackerProvider.get(), singletonComponent.decoratorProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.userManagerProvider.get(), new AppStorage(activityRetainedComponent.appComponent.dataStoreProvider.get()), singletonComponent.storageManagerProvider.get(), singletonComponent.privacyManagerStateProvider.get(), singletonComponent.featureFlagRepoProvider.get());

      case 26: // com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModel
      return new MarketingPreferencesViewModel(singletonComponent.analyticsTrackerProvider.get(), singletonComponent.emailPreferencesRepositoryProvider.get());

      case 27: // com.cyrolio.audio.ui.main.MaxiPlayerViewModel
      // createProfileStore is a static helper that takes the view-model component; cases 37 and 38
      // obtain the profile store the same way.
      return new MaxiPlayerViewModel(activityRetainedComponent.createPreferencesManager(), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.stationRepositoryProvider.get(), singletonComponent.eventTrackerProvider.get(), ViewModelComponentImpl.createProfileStore(activityRetainedComponent), singletonComponent.sleepTimerProvider.get());

      case 28: // com.cyrolio.audio.ui.mylibrary.MyLibraryViewModel
      return new MyLibraryViewModel(singletonComponent.playerControllerProvider.get(), singletonComponent.featureFlagRepoProvider.get(), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent));

      case 29: // com.cyrolio.audio.ui.mylibrary.shows.MySubscriptionsViewModel
      return new MySubscriptionsViewModel(singletonComponent.playerControllerProvider.get(), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), activityRetainedComponent.savedStateHandleHolder);

      case 30: // com.cyrolio.audio.ui.registration.NameViewModel
      // The sign-out use case comes from the static helper on AppComponentImpl, given
      // singletonComponent here and in cases 12 and 49. Case 0 passes
      // activityRetainedComponent.appComponent instead.
      return new NameViewModel(singletonComponent.registrationRepoProvider.get(), AppComponentImpl.createSignOutUseCase(singletonComponent));

      case 31: // com.cyrolio.audio.ui.onair.OnAirViewModel
      // Now playing manager comes from the static helper on ViewModelComponentImpl, as in cases 20
      // and 43, so each call builds or fetches it through that method.
      return new OnAirViewModel(singletonComponent.stationRepositoryProvider.get(), ViewModelComponentImpl.createNowPlayingManager(activityRetainedComponent), singletonComponent.collectionRepositoryProvider.get(), singletonComponent.stationSplitRepositoryProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.eventTrackerProvider.get(), singletonComponent.userManagerProvider.get());

      case 32: // com.cyrolio.audio.ui.navigation.OnBoardingViewModel
      return new OnBoardingViewModel(singletonComponent.userManagerProvider.get());

      case 33: // com.cyrolio.audio.ui.ondemand.OnDemandViewModel
      return new OnDemandViewModel(singletonComponent.collectionRepositoryProvider.get(), singletonComponent.episodeRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), singletonComponent.eventTrackerProvider.get());

      case 34: // com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModel
      return new OnboardingGenresViewModel(singletonComponent.collectionRepositoryProvider.get(), activityRetainedComponent.createPreferencesManager(), singletonComponent.tagRepositoryProvider.get(), singletonComponent.eventTrackerProvider.get());

      case 35: // com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModel
      // createLocalStationRepo is a static helper on AppComponentImpl called with
      // singletonComponent. Case 52 calls it again, and each call produces its own argument.
      return new OnboardingStationsViewModel(singletonComponent.collectionRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), activityRetainedComponent.createPreferencesManager(), AppComponentImpl.createLocalStationRepo(singletonComponent), singletonComponent.eventTrackerProvider.get(), singletonComponent.userManagerProvider.get());

      case 36: // com.cyrolio.audio.ui.login.PasswordScreenViewModel
      // GetStationsWithAppsUseCase is built here from appComponent's collection and station repos,
      // the same way as in case 20.
      return new PasswordScreenViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.eventTrackerProvider.get(), new GetStationsWithAppsUseCase(activityRetainedComponent.appComponent.collectionRepositoryProvider.get(), activityRetainedComponent.appComponent.stationRepositoryProvider.get()));

      case 37: // com.cyrolio.audio.ui.podcasts.PodcastEpisodeViewModel
      // The podcast data manager comes from a static helper on ViewModelComponentImpl; case 38
      // calls the same helper for its own instance.
      return new PodcastEpisodeViewModel(ViewModelComponentImpl.createPodcastDataManager(activityRetainedComponent), singletonComponent.playerControllerProvider.get(), ViewModelComponentImpl.createProfileStore(activityRetainedComponent), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.eventTrackerProvider.get(), singletonComponent.listeningProgressManagerProvider.get(), singletonComponent.userManagerProvider.get(), activityRetainedComponent.savedStateHandleHolder);

      case 38: // com.cyrolio.audio.ui.podcasts.PodcastShowViewModel
      return new PodcastShowViewModel(singletonComponent.playerControllerProvider.get(), ViewModelComponentImpl.createPodcastDataManager(activityRetainedComponent), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.eventTrackerProvider.get(), ViewModelComponentImpl.createProfileStore(activityRetainedComponent), activityRetainedComponent.savedStateHandleHolder);

      case 39: // com.cyrolio.audio.ui.podcasts.PodcastShowsViewModel
      return new PodcastShowsViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.podcastRepositoryProvider.get(), singletonComponent.eventTrackerProvider.get());

      case 40: // com.cyrolio.audio.ui.onboarding.PostcodePromptViewModel
      return new PostcodePromptViewModel(singletonComponent.userManagerProvider.get());

      case 41: // com.cyrolio.audio.ui.settings.preferences.PreferencesViewModel
      return new PreferencesViewModel(singletonComponent.playerControllerProvider.get(), activityRetainedComponent.createPreferencesManager(), singletonComponent.eventTrackerProvider.get());

      case 42: // com.cyrolio.audio.ui.PremiumSuccessScreenViewModel
      return new PremiumSuccessScreenViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.featureFlagRepoProvider.get());

      case 43: // com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModel
      // PremiumUpsellRepo is built inline as in case 20, pairing appComponent's station repo with
      // the result of a separate createPreferencesManager() call.
      return new PremiumUpsellViewModel(singletonComponent.userManagerProvider.get(), new PremiumUpsellRepo(activityRetainedComponent.appComponent.stationRepositoryProvider.get(), activityRetainedComponent.createPreferencesManager()), ViewModelComponentImpl.createNowPlayingManager(activityRetainedComponent));

      case 44: // com.cyrolio.audio.ui.settings.premium.PremiumViewModel
      // createLApiRepo is an instance method on singletonComponent, unlike the static
      // AppComponentImpl helpers used in other cases.
      return new PremiumViewModel(singletonComponent.userManagerProvider.get(), singletonComponent.createLApiRepo());

      case 45: // com.cyrolio.audio.ui.settings.privacy.PrivacyViewModel
      // Privacy manager state is also passed to MainViewModel in case 25, through the same
      // provider field.
      return new PrivacyViewModel(singletonComponent.privacyManagerStateProvider.get());

      case 46: // com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModel
      return new RegionSettingsViewModel(singletonComponent.stationSplitRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), singletonComponent.playerControllerProvider.get());

      case 47: // com.cyrolio.audio.ui.navigation.RootNavGraphViewModel
      return new RootNavGraphViewModel(singletonComponent.userManagerProvider.get());

      // The braces scope the local context variable to this case, so it cannot clash with
      // declarations in other cases of the switch.
      case 48: { // com.cyrolio.audio.ui.search.SearchViewModel
      // Uses the context factory rather than the application factory used in cases 12, 20 and 25,
      // so SearchViewModel receives a Context.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationModule);
      // Dagger's precondition throws a NullPointerException if the module returned null, so a null
      // context fails here before SearchViewModel or its repo is built.
      Preconditions.checkNotNullFromProvides(context);
      // SearchRepoImpl is assembled inline from the search API, the app database, the dispatchers
      // and a set of repositories taken from appComponent, plus a RegionProvider created with the
      // argument 0. The view model also receives several of the same repository kinds directly
      // from singletonComponent.
      return new SearchViewModel(context, singletonComponent.playerControllerProvider.get(), new SearchRepoImpl(activityRetainedComponent.appComponent.searchApiProvider.get(), activityRetainedComponent.appComponent.appDatabaseProvider.get(), activityRetainedComponent.appComponent.eventTrackerProvider.get(), new RegionProvider(0), activityRetainedComponent.appComponent.dispatchers.get(), activityRetainedComponent.appComponent.userManagerProvider.get(), activityRetainedComponent.appComponent.stationSplitRepositoryProvider.get(), activityRetainedComponent.appComponent.stationRepositoryProvider.get(), activityRetainedComponent.appComponent.episodeRepositoryProvider.get(), activityRetainedComponent.appComponent.lapiShowRepositoryProvider.get(), activityRetainedComponent.appComponent.podcastRepositoryProvider.get(), activityRetainedComponent.appComponent.featureFlagRepoProvider.get()), singletonComponent.stationRepositoryProvider.get(), singletonComponent.stationSplitRepositoryProvider.get(), singletonComponent.podcastRepositoryProvider.get(), singletonComponent.userManagerProvider.get(), singletonComponent.eventTrackerProvider.get());
      }

      case 49: // com.cyrolio.audio.ui.settings.SettingsViewModel
      // The sign-out use case is created by the static helper with singletonComponent, alongside
      // the user manager, player controller and feature flags.
      return new SettingsViewModel(AppComponentImpl.createSignOutUseCase(singletonComponent), singletonComponent.userManagerProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.featureFlagRepoProvider.get());

      case 50: // com.cyrolio.audio.ui.show.ShowViewModel
      return new ShowViewModel(singletonComponent.lapiShowRepositoryProvider.get(), singletonComponent.stationRepositoryProvider.get(), singletonComponent.episodeRepositoryProvider.get(), singletonComponent.playerControllerProvider.get(), singletonComponent.listeningProgressManagerProvider.get(), ViewModelComponentImpl.createMyLibraryRepo(activityRetainedComponent), singletonComponent.eventTrackerProvider.get(), activityRetainedComponent.savedStateHandleHolder);

      case 51: // com.cyrolio.audio.ui.main.sleeptimer.SleepTimerViewModel
      // The sleep timer comes from the same provider field used by cases 12 and 27.
      return new SleepTimerViewModel(singletonComponent.sleepTimerProvider.get());

      case 52: // com.cyrolio.audio.ui.onboarding.StationSplitsViewModel
      // The local station repo is built through the static AppComponentImpl helper, as in case 35.
      return new StationSplitsViewModel(AppComponentImpl.createLocalStationRepo(singletonComponent), singletonComponent.userManagerProvider.get());

      case 53: // com.cyrolio.audio.ui.analytics.AnalyticsViewModel
      // Only the event tracker is needed, read through its singletonComponent provider.
      return new AnalyticsViewModel(singletonComponent.eventTrackerProvider.get());

      // Reached only when providerId is outside 0 to 53, and the AssertionError carries the id. It
      // is an Error rather than an Exception, so catch blocks for Exception do not intercept it.
      default: throw new AssertionError(providerId);
    }
  }
}
