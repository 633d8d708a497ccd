/*
 * Acts as the activity-level node of a Hilt/Dagger component tree. It stores the app-wide and
 * activity-retained components it is built from and passes them down when it creates view-model
 * and fragment component builders. It also supplies the set of view-model keys: a string-keyed map
 * that is wrapped so it can be read by class. getHiltInternalFactoryFactory pairs that map with a
 * new view-model component builder. Both parent components are fixed at construction, since the
 * view-model and fragment builders read them on every call.
 */
package com.cyrolio.audio;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import com.cyrolio.audio.ui.main.MaxiPlayerViewModelKeyCopy;
import com.cyrolio.audio.ui.navigation.NavGraphKeysB;
import com.cyrolio.audio.ui.navigation.OnBoardingLazyKeyHolderB;
import com.cyrolio.audio.ui.onboarding.PostcodePromptViewModelKeyCopy;
import com.cyrolio.audio.ui.onboarding.StationSplitsViewModelKeyCopy;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * All three reference fields are final, so an instance keeps the parents it was created with for
 * its whole life.
 */
public final class ActivityComponentImpl extends MainActivityComponentBase {
    /**
     * Points at this instance and is handed to FragmentCBuilder, so fragment components created
     * from here can reach this activity component.
     */
    public final ActivityComponentImpl selfComponent;
    /**
     * The parent components are read each time a view-model or fragment builder is created and are
     * never replaced.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponentImpl singletonComponent;

    /**
     * Sets selfComponent to this during construction, so it is non-null for every later builder
     * call.
     */
    public ActivityComponentImpl(final AppComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent) {
        super(0);
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * The body is empty, so no fields on MainActivity are assigned by this call.
     */
    @Override
    public final void injectMainActivity(final MainActivity mainActivity) {
    }

    /**
     * Builds the map afresh on every call, so each call allocates a new ImmutableMap and a new
     * wrapper around it.
     */
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size of 54 equals the number of put calls below, so the builder's storage
        // need not grow while the entries are added.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(54);
        // Most keys come from static lazyClassKeyName fields of holder classes; one key,
        // battery.BatteryViewModel, is written as a literal string instead.
        String lazyClassKeyName = com.cyrolio.audio.ui.settings.account.AccountViewModelKeyAlt.lazyClassKeyName;
        // Every entry maps to this same TRUE value, so what the map records is which names are
        // present.
        Boolean value = Boolean.TRUE;
        // Guava's ImmutableMap builder rejects duplicate keys when build() runs, so two holder
        // fields with the same string would make this method throw IllegalArgumentException.
        ImmutableMap<String, Boolean> map = builder.put(lazyClassKeyName, value)
                .put("battery.BatteryViewModel", value)
                .put(com.cyrolio.audio.ui.navigation.NavLazyKeyHolderB.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.ChangeDateOfBirthViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.ChangeGenderViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.ChangeNameViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.ChangePasswordViewModelKey2.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.ChangePostcodeViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.preferences.ChangePreferencesViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.collection.CollectionViewModelKeysAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.registration.CreatePasswordViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.registration.DateOfBirthViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.debug.DebugDrawerViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.onboarding.EmailMarketingRegistrationViewModelKeyCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.main.marketing.EmailMarketingSheetViewModelKeyCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.onboarding.EnterPostcodeViewModelKeyCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.episode.EpisodeOnAirClassNameAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.episode.EpisodeOnDemandClassNameAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.onboarding.ViewModelKeyHolderCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.favoritestations.FavouriteStationsClassKeyHolder.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.foryou.ForYouViewModelKeyHolderAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.login.ForgotPasswordViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.registration.GenderViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.login.LoginScreenViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.main.MainScreenViewModelKeys.lazyClassKeyName, value).put(MainViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesViewModelKeyAlt.lazyClassKeyName, value)
                .put(MaxiPlayerViewModelKeyCopy.lazyClassKeyName, value).put(com.cyrolio.audio.ui.mylibrary.MyLibraryViewModelKeyHolder.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.mylibrary.shows.SubscriptionsViewModelKeyHolderCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.registration.NameViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.onair.OnAirViewModelKeyAlias.lazyClassKeyName, value).put(OnBoardingLazyKeyHolderB.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.ondemand.OnDemandViewModelKeyRef.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.onboarding.OnboardingGenresViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.onboarding.OnboardingStationsViewModelKeyCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.login.PasswordScreenViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.podcasts.PodcastEpisodeViewModelKeyRef.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.podcasts.PodcastShowViewModelKeyRef.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.podcasts.PodcastShowsViewModelKeyRef.lazyClassKeyName, value).put(PostcodePromptViewModelKeyCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.preferences.PreferencesViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.PremiumSuccessKeyHolderAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.premium.PremiumViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.privacy.PrivacyViewModelKeyAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.regionsettings.RegionSettingsViewModelKeyAlt.lazyClassKeyName, value)
                .put(NavGraphKeysB.lazyClassKeyName, value).put(com.cyrolio.audio.ui.search.SearchViewModelKeyAlias.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.SettingsViewModelKeyHolder.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.show.ShowViewModelKeyHolderAlt.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.main.sleeptimer.SleepTimerLazyKeyCopy.lazyClassKeyName, value).put(StationSplitsViewModelKeyCopy.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.analytics.AnalyticsKeyHolderAlt.lazyClassKeyName, value).build();
        // LazyClassKeyMap.of lets callers look entries up by Class while the stored keys stay
        // strings matched against the class name, so the listed classes need not be loaded to
        // build the map.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder on each call, carrying the same two parent components; this
        // component itself is not passed to it.
        return new ViewModelCBuilder(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs a freshly built key map with a new view-model builder, so two calls return
        // factories that share no builder instance.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelCBuilder(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // This is the only builder here that also receives selfComponent, which gives fragment
        // components the activity level as well as both parents.
        return new FragmentCBuilder(this.singletonComponent, this.activityRetainedComponent, this.selfComponent);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // The builder is constructed without arguments, so view components built from it get no
        // parent reference from this class.
        return new ViewCBuilder();
    }
}
