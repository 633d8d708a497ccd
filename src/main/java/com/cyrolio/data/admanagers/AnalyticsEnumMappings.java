/*
 * Builds seven ordinal lookup arrays during class initialisation, one each for Event,
 * ConsentThirdParty, EventDimension.Preferences.Type, TrackedEntityType, DisplayType,
 * OriginLocation and TrackedScreen. Each array maps a constant's ordinal to a case number that
 * counts up from 1 in the order the constants are listed here. A switch over that enum can then
 * branch on a small dense integer instead of on the constant itself. The static block fills the
 * arrays one after another and stores each into its field only after all of its entries have been
 * attempted. The field references are final, but the array elements stay writable by any code that
 * reads them.
 */
package com.cyrolio.data.admanagers;

import com.cyrolio.domain.DisplayType;
import com.cyrolio.domain.Event;
import com.cyrolio.domain.EventDimension;
import com.cyrolio.domain.OriginLocation;
import com.cyrolio.domain.TrackedEntityType;
import com.cyrolio.domain.TrackedScreen;
import com.cyrolio.domain.consent.ConsentThirdParty;

// Ordinal lookup tables for switches over the analytics enums.
public abstract class AnalyticsEnumMappings {
   /**
    * Indexed by Event ordinal, this holds 1 to 35 for the listed events and 0 in every other slot.
    */
   public static final int[] $EnumSwitchMapping$0;
   /**
    * Indexed by ConsentThirdParty ordinal, this holds 1 to 7, but in a different order from
    * ConsentThirdPartyMapping, so a number taken from one table does not name the same party in
    * the other.
    */
   public static final int[] $EnumSwitchMapping$1;
   /**
    * Indexed by EventDimension.Preferences.Type ordinal, this maps GENRE to 1 and STATION to 2.
    */
   public static final int[] $EnumSwitchMapping$2;
   /**
    * Indexed by TrackedEntityType ordinal, this holds 1 to 9, with UNKNOWN last at 9.
    */
   public static final int[] $EnumSwitchMapping$3;
   /**
    * Indexed by DisplayType ordinal, this holds 1 to 6.
    */
   public static final int[] $EnumSwitchMapping$4;
   /**
    * Indexed by OriginLocation ordinal, this holds 1 to 22.
    */
   public static final int[] $EnumSwitchMapping$5;
   /**
    * Indexed by TrackedScreen ordinal, this holds 1 to 47.
    */
   public static final int[] $EnumSwitchMapping$6;

   static {
      // Every array is sized from values(), so each ordinal, listed or not, has a slot and an
      // index is never out of range. For example, a switch on PLAY_AUDIO reads
      // events[PLAY_AUDIO.ordinal()], gets 2 and takes case 2. A constant not listed reads 0,
      // which matches none of the cases 1 to 35.
      int[] events = new int[Event.values().length];
      // Each assignment sits in its own try block. If a constant is absent from the enum at run
      // time, the NoSuchFieldError affects only that entry: its slot stays 0, and the remaining
      // entries and the class initialisation still complete.
      try {
         events[Event.TAP_COMPONENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.PLAY_AUDIO.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.STOP_AUDIO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.PAUSE_AUDIO.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.RESUME_AUDIO.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SKIP_AUDIO.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SCROLL.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SELECTED_FILTER_TAG.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SKIPPED_ONBOARDING_QUESTION.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.RETRY_LOADING_ONBOARDING_SELECTION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.TIME_TO_FIRST_LISTEN.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SEEKBAR_SCRUB.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.PUSH_ALLOWED.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.PUSH_DENIED.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.PREFERENCES.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.EMAIL_PERMISSION.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.PERMISSIONS.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.EMAIL_MARKETING_PREFERENCES.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.NEW_PLAYBACK_SESSION_REQUESTED.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.LOGIN.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SIGNUP.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SEARCH.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SEARCH_SEE_ALL.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SEARCH_INTERACTION.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.RECENT_SEARCH_INTERACTION.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.VIEW_LIBRARY.ordinal()] = 26;
      } catch (NoSuchFieldError e) {}
      try {
         // Paired actions get consecutive numbers: SAVE_CONTENT 27 and UNSAVE_CONTENT 28,
         // FOLLOW_CONTENT 29 and UNFOLLOW_CONTENT 30, STATION_FAVOURITE 31 and STATION_UNFAVOURITE
         // 32. The numbers encode nothing beyond listing position.
         events[Event.SAVE_CONTENT.ordinal()] = 27;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.UNSAVE_CONTENT.ordinal()] = 28;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.FOLLOW_CONTENT.ordinal()] = 29;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.UNFOLLOW_CONTENT.ordinal()] = 30;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.STATION_FAVOURITE.ordinal()] = 31;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.STATION_UNFAVOURITE.ordinal()] = 32;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.VIEW_CONTENT.ordinal()] = 33;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.REPORT_CONTENT.ordinal()] = 34;
      } catch (NoSuchFieldError e) {}
      try {
         events[Event.SEE_MORE.ordinal()] = 35;
      } catch (NoSuchFieldError e) {}
      // The field is assigned once, only after all 35 event entries have been attempted, so it
      // never refers to a partly filled array.
      $EnumSwitchMapping$0 = events;
      // This table lists the same seven parties as ConsentThirdPartyMapping, but DYNATRACE is 4
      // here, and FIREBASE, WELREDOR and ZENDESK move to 5, 6 and 7. The two arrays must not be
      // swapped for one another.
      int[] consentParties = new int[ConsentThirdParty.values().length];
      try {
         consentParties[ConsentThirdParty.OBLENO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         consentParties[ConsentThirdParty.BRAZE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         consentParties[ConsentThirdParty.NORRILOR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         consentParties[ConsentThirdParty.DYNATRACE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         consentParties[ConsentThirdParty.FIREBASE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         consentParties[ConsentThirdParty.WELREDOR.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         consentParties[ConsentThirdParty.ZENDESK.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$1 = consentParties;
      // Only GENRE and STATION are listed here; any constant of this type that is not listed keeps
      // 0.
      int[] preferenceTypes = new int[EventDimension.Preferences.Type.values().length];
      try {
         preferenceTypes[EventDimension.Preferences.Type.GENRE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         preferenceTypes[EventDimension.Preferences.Type.STATION.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$2 = preferenceTypes;
      // UNKNOWN gets its own case number, 9, rather than 0, so it stays distinct from an unlisted
      // constant or one missing at run time.
      int[] entityTypes = new int[TrackedEntityType.values().length];
      try {
         entityTypes[TrackedEntityType.SHOW.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.EPISODE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.STATION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         // CATCHUP_EPISODE (4) and PODCAST_EPISODE (5) get numbers separate from EPISODE (2), so
         // each episode kind can reach a different case.
         entityTypes[TrackedEntityType.CATCHUP_EPISODE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.PODCAST_EPISODE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.TAG.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.COLLECTION.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.PODCAST_SHOW.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         entityTypes[TrackedEntityType.UNKNOWN.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$3 = entityTypes;
      // GRID is 1 and BIG_CARD is 6, the three carousel kinds take 2 to 4, and EPISODE_LIST takes
      // 5.
      int[] displayTypes = new int[DisplayType.values().length];
      try {
         displayTypes[DisplayType.GRID.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         displayTypes[DisplayType.STATION_CAROUSEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         displayTypes[DisplayType.EPISODE_CAROUSEL.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         displayTypes[DisplayType.EPISODE_HERO_CAROUSEL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         displayTypes[DisplayType.EPISODE_LIST.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         displayTypes[DisplayType.BIG_CARD.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$4 = displayTypes;
      // OriginLocation.SEE_MORE is 18 here, while Event.SEE_MORE is 35 in the events table. The
      // two arrays are separate, so the shared constant name causes no clash.
      int[] originLocations = new int[OriginLocation.values().length];
      try {
         originLocations[OriginLocation.PROMPT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.EPISODE_PAGE_RIBBON.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.MAXIPLAYER_SAVE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.MAXIPLAYER_ABOUT_SHOW.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.MAXIPLAYER_ABOUT_EPISODE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.ONBOARDING.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.SHOW_PAGE_RIBBON.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.EPISODE_PAGE_TOAST.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.MAXIPLAYER_TOAST.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.SHOW_PAGE_TOAST.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.FORYOU_MYLIBRARY_BUTTON.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.FORYOU_SHOW_MORE.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         // The podcast origins take the consecutive run 13 to 17, from PODCAST_EPISODE_PAGE_TOAST
         // through PODCAST_FOOTER.
         originLocations[OriginLocation.PODCAST_EPISODE_PAGE_TOAST.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.PODCAST_EPISODE_PAGE_RIBBON.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.PODCAST_SHOW_PAGE_RIBBON.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.PODCAST_SHOW_PAGE_TOAST.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.PODCAST_FOOTER.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.SEE_MORE.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.ALL_EPISODES.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.MAXIPLAYER_REPORT.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.PODCASTS_FEATURED.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         originLocations[OriginLocation.PODCASTS_ALL.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$5 = originLocations;
      // This is the largest table, with 47 screens numbered in listing order. FOR_YOU_PAGE is 1
      // and PODCAST_EPISODE_PAGE is 47.
      int[] screens = new int[TrackedScreen.values().length];
      try {
         screens[TrackedScreen.FOR_YOU_PAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ON_DEMAND_PAGE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ON_AIR_PAGE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EPISODE_PAGE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.COLLECTION_PAGE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.PRIVACY_PAGE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ACCOUNT_PAGE.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.MY_LIBRARY_PAGE.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.MY_LIBRARY_SHOWS_PAGE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.MY_LIBRARY_PODCASTS_PAGE.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SETTINGS_PAGE.ordinal()] = 11;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EMAIL_PAGE.ordinal()] = 12;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.PASSWORD_PAGE.ordinal()] = 13;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SHOW_PAGE.ordinal()] = 14;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.REGISTER_PASSWORD_PAGE.ordinal()] = 15;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.REGISTER_GENDER_PAGE.ordinal()] = 16;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.REGISTER_BIRTH_PAGE.ordinal()] = 17;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.REGISTER_NAME_PAGE.ordinal()] = 18;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.HOLDING_PAGE.ordinal()] = 19;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_STATION_PAGE.ordinal()] = 20;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_GENRE_PAGE.ordinal()] = 21;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_MARKETING_PAGE.ordinal()] = 22;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_POSTCODE_PAGE.ordinal()] = 23;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_POSTCODE_INPUT_PAGE.ordinal()] = 24;
      } catch (NoSuchFieldError e) {}
      try {
         // The three onboarding failure screens take 25, 26 and 27, directly after the onboarding
         // pages numbered 20 to 24.
         screens[TrackedScreen.ONBOARDING_FAILURE_CRITICAL_INFO_PAGE.ordinal()] = 25;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_FAILURE_CONTENT_PAGE.ordinal()] = 26;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ONBOARDING_FAILURE_SUBMIT_PREFERENCES_PAGE.ordinal()] = 27;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EDIT_PASSWORD_PAGE.ordinal()] = 28;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EDIT_GENDER_PAGE.ordinal()] = 29;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EDIT_BIRTH_PAGE.ordinal()] = 30;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EDIT_NAME_PAGE.ordinal()] = 31;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.EDIT_POSTCODE_PAGE.ordinal()] = 32;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SETTINGS_USER_STATIONS_PAGE.ordinal()] = 33;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SETTINGS_USER_GENRES_PAGE.ordinal()] = 34;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SETTINGS_USER_GENRES_AND_STATIONS_PAGE.ordinal()] = 35;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.FORGOT_PASSWORD_PAGE.ordinal()] = 36;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.CHECK_EMAIL_PAGE.ordinal()] = 37;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.RELATED_APPS_PAGE.ordinal()] = 38;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.MAXI_PLAYER_PAGE.ordinal()] = 39;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SETTINGS_MARKETING_PREFERENCES_PAGE.ordinal()] = 40;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.OUTAGE_PAGE.ordinal()] = 41;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.ANDROID_RESET_PAGE.ordinal()] = 42;
      } catch (NoSuchFieldError e) {}
      try {
         // UNTRACKED sits at 43, between ANDROID_RESET_PAGE and SEARCH_PAGE rather than at either
         // end, so a case for it must use 43 and not the first or last number.
         screens[TrackedScreen.UNTRACKED.ordinal()] = 43;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.SEARCH_PAGE.ordinal()] = 44;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.PODCASTS_LIST_PAGE.ordinal()] = 45;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.PODCAST_SHOW_PAGE.ordinal()] = 46;
      } catch (NoSuchFieldError e) {}
      try {
         screens[TrackedScreen.PODCAST_EPISODE_PAGE.ordinal()] = 47;
      } catch (NoSuchFieldError e) {}
      // The NoSuchFieldError catches cover only the ordinal lookups. An exception from any
      // values() call or array allocation in this block would still make the class fail to
      // initialise.
      $EnumSwitchMapping$6 = screens;
   }
}
