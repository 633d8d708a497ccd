package com.cyrolio.audio;

import androidx.datastore.preferences.protobuf.y1_2;

import injection.FragmentComponentBuilder;
import injection.ViewComponentBuilder;
import injection.ViewModelComponentBuilder;
import com.cyrolio.audio.ui.main.MaxiPlayerViewModelKeyCopy;
import com.cyrolio.audio.ui.navigation.NavGraphKeysB;
import com.cyrolio.audio.ui.navigation.OnBoardingLazyKeyHolderB;
import com.cyrolio.audio.ui.onboarding.PostcodePromptViewModelKeyCopy;
import com.cyrolio.audio.ui.onboarding.StationSplitsViewModelKeyCopy;
import com.google.common.collect.ImmutableMap;
import internal.LazyClassKeyMap;
import lifecycle.InternalFactoryFactory;

import java.util.Map;

/**
 * Per-activity component. It keeps references to its parent singleton and retained components so
 * it can pass them to child builders.
 */
public final class ActivityComponentImpl extends MainActivityComponentBase {
    public final ActivityComponentImpl selfComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final AppComponentImpl singletonComponent;

    public ActivityComponentImpl(final AppComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent) {
        super(0);
        // Kept as a field so the fragment builder can be handed this activity component.
        this.selfComponent = this;
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Intentionally empty: no fields are injected into MainActivity. New injected fields on
     * MainActivity need assignments here.
     */
    @Override
    public final void injectMainActivity(final MainActivity mainActivity) {
    }

    @Override
    public final Map getViewModelKeys() {
        // The size hint of 54 matches the 54 puts below. Adding a view model means adding a put,
        // and ideally raising the hint. ImmutableMap.Builder.build() throws
        // IllegalArgumentException on a duplicate key, so two holders with the same string cannot
        // both be listed. MainViewModelKeyHolder and MainViewModelKeyAlias are one example of
        // this.
        ImmutableMap.Builder<Object, Object> builder = ImmutableMap.builderWithExpectedSize(54);
        String lazyClassKeyName = com.cyrolio.audio.ui.settings.account.AccountViewModelKeyHolderA.lazyClassKeyName;
        // Only the keys carry meaning. Every entry maps to the same Boolean.TRUE.
        Boolean value = Boolean.TRUE;
        ImmutableMap<Object, Object> map = builder.put(lazyClassKeyName, value)
                .put(battery.BatteryViewModelKeyHolder.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.navigation.NavLazyKeyHolderB.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.AccountViewModelKeyHolderB.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.AccountViewModelKeyHolderC.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.AccountViewModelKeyHolderD.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.AccountViewModelKeyHolderE.lazyClassKeyName, value)
                .put(com.cyrolio.audio.ui.settings.account.AccountViewModelKeyHolderF.lazyClassKeyName, value)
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
        // A new map is built on every call. Callers that call this often pay for 54 puts each
        // time.
        return new LazyClassKeyMap(map);
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Returns a new builder instance per call, given only the singleton and retained
        // components.
        return new y1_2(this.singletonComponent, this.activityRetainedComponent);
    }

    @Override
    public final InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys, so every call here rebuilds the whole key map.
        return new InternalFactoryFactory(this.getViewModelKeys(), new y1_2(this.singletonComponent, this.activityRetainedComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Fields are set after the no-arg constructor. Unlike the view-model builder, this one
        // also receives the activity component as a.
        y1_2 builder = new y1_2();
        builder.b = this.singletonComponent;
        builder.c = this.activityRetainedComponent;
        builder.a = this.selfComponent;
        return builder;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Returns a new instance on every call.
        return new androidx.core.view.q0_2();
    }
}
