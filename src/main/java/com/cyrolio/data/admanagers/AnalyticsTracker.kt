/*
 * Turns app-level analytics events, screen views and user details into Firebase Analytics calls,
 * and turns data collection on or off for Analytics, Crashlytics, Performance Monitoring and
 * Installations together. Callers pass an AnalyticsEvent, or a TrackedScreen with a list of
 * EventDimension values. sendEvent and sendScreenView flatten these into a Bundle through the
 * companion's key and value mappers and log it under a fixed event name. The two email-marketing
 * helpers build their dimension lists and then hand off to sendEvent. The wire names for parameter
 * keys, components, entity types, origins and screens are all defined in the companion mappers.
 */
package com.cyrolio.data.admanagers

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Bundle
import androidx.core.os.bundleOf
import com.cyrolio.domain.AnalyticsEvent
import com.cyrolio.domain.AndroidAuto
import com.cyrolio.domain.AndroidAutomotive
import com.cyrolio.domain.Aux
import com.cyrolio.domain.Bluetooth
import com.cyrolio.domain.CommandCentre
import com.cyrolio.domain.DisplayType
import com.cyrolio.domain.EpisodeListItem
import com.cyrolio.domain.EpisodePageHero
import com.cyrolio.domain.Event
import com.cyrolio.domain.EventDimension
import com.cyrolio.domain.GoogleAssistant
import com.cyrolio.domain.LatestEpisode
import com.cyrolio.domain.MaxiPlayerName
import com.cyrolio.domain.MaxiPlayerTrackListIconName
import com.cyrolio.domain.Metric
import com.cyrolio.domain.MiniPlayerName
import com.cyrolio.domain.NotDefinedName
import com.cyrolio.domain.NotificationPlayerName
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.OriginLocation.*
import com.cyrolio.domain.PodcastDiscs
import com.cyrolio.domain.SearchResult
import com.cyrolio.domain.ShowPageHero
import com.cyrolio.domain.SignedOut
import com.cyrolio.domain.StationHeroSwitcher
import com.cyrolio.domain.SuccessfulStationSplit
import com.cyrolio.domain.TrackedComponentName
import com.cyrolio.domain.TrackedEntityType
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.TrackedScreen.*
import com.cyrolio.domain.consent.ConsentThirdParty
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.installations.installations
import com.google.firebase.perf.performance
import app.model.User

@Suppress("KotlinConstantConditions")
class AnalyticsTracker {
    private val analytics: FirebaseAnalytics = Firebase.analytics
    private val crashlytics: FirebaseCrashlytics = Firebase.crashlytics
    /**
     * Performance and installations are used only by setEnabled.
     */
    private val performance = Firebase.performance
    private val installations = Firebase.installations

    /**
     * Records one answer to the email-marketing permission prompt. Skipping wins over accept-all:
     * skipped=true with isAcceptedAll=true still sends accepted_all as false. A partial choice
     * adds accepted_partial only when acceptedPermissions is non-null. An empty set is sent as an
     * empty string.
     */
    fun sendEmailMarketingPermission(
        origin: OriginLocation,
        skipped: Boolean,
        dismissed: Boolean,
        isAcceptedAll: Boolean,
        acceptedPermissions: Set<String>?,
    ) {
        // Origin, dismissed and skipped are sent on every call, whichever branch below is taken.
        val dimensions = mutableListOf<EventDimension>(
            EventDimension.Origin(origin = origin),
            EventDimension.Dismissed(dismissed = dismissed),
            EventDimension.PermissionSkipped(skipped = skipped)
        )
        if (skipped) {
            dimensions.add(
                EventDimension.AcceptedAll(
                    accepted = false
                )
            )
        } else if (isAcceptedAll) {
            dimensions.add(
                EventDimension.AcceptedAll(
                    accepted = true
                )
            )
        } else {
            // joinToString uses its default comma-and-space separator, so a set of "news" and
            // "offers" becomes "news, offers", in the set's iteration order. A long list is later
            // cut to 100 characters, which can split an item.
            if (acceptedPermissions != null) {
                dimensions.add(
                    EventDimension.AcceptedPartial(
                        permissions = acceptedPermissions.joinToString()
                    )
                )
            }
            // A partial or empty selection still reports accepted_all as false, so each event
            // carries exactly one accepted_all key.
            dimensions.add(
                EventDimension.AcceptedAll(
                    accepted = false
                )
            )
        }
        val event = AnalyticsEvent(
            action = Event.EMAIL_PERMISSION,
            dimensions = dimensions
        )
        sendEvent(event)
    }

    /**
     * Sends the before and after marketing choices as two comma-and-space joined strings under the
     * keys current and new. Both sets are sent whole, so this logs an event even when nothing
     * changed.
     */
    fun sendEmailMarketingPermissionPreferences(
        currentPermissions: Set<String>,
        newPermissions: Set<String>,
    ) {
        val event = AnalyticsEvent(
            action = Event.EMAIL_MARKETING_PREFERENCES,
            dimensions = listOf(
                EventDimension.CurrentMarketing(permissions = currentPermissions.joinToString()),
                EventDimension.NewMarketing(permissions = newPermissions.joinToString())
            )
        )
        sendEvent(event)
    }

    /**
     * Builds the parameter bundle first and then picks the Firebase event name from the action.
     * The event's dimensions and metrics decide the parameters, and the action decides only the
     * name.
     */
    fun sendEvent(event: AnalyticsEvent) {
        val eventBundle = createEventBundle(event.dimensions, event.metrics)
        // Event names are fixed literals. Renaming one makes reports treat it as a new event
        // instead of continuing the old series.
        when (event.action) {
            // On Demand
            Event.TAP_COMPONENT -> analytics.logEvent("button_tap", eventBundle)

            //Audio
            Event.PLAY_AUDIO -> analytics.logEvent("rayo_play", eventBundle)
            Event.STOP_AUDIO -> analytics.logEvent("rayo_stop", eventBundle)
            Event.PAUSE_AUDIO -> analytics.logEvent("rayo_pause", eventBundle)
            Event.RESUME_AUDIO -> analytics.logEvent("rayo_resume", eventBundle)
            Event.SKIP_AUDIO -> analytics.logEvent("rayo_seek", eventBundle)

            //Swipe
            Event.SCROLL -> analytics.logEvent("scroll", eventBundle)
            Event.SELECTED_FILTER_TAG -> analytics.logEvent("selected_filter_tag", eventBundle)

            // Onboarding
            Event.SKIPPED_ONBOARDING_QUESTION -> analytics.logEvent(
                "skipped_onboarding_question",
                eventBundle
            )

            Event.RETRY_LOADING_ONBOARDING_SELECTION -> analytics.logEvent(
                "retry_loading_onboarding_question",
                eventBundle
            )

            // Satisfaction
            Event.TIME_TO_FIRST_LISTEN -> analytics.logEvent(
                "time_to_first_listen",
                eventBundle
            )

            // Logs the same event name as SKIP_AUDIO, so a seekbar scrub and a skip can be told
            // apart only by their parameters.
            Event.SEEKBAR_SCRUB -> analytics.logEvent("rayo_seek", eventBundle)

            // Notifications
            Event.PUSH_ALLOWED -> analytics.logEvent("push_user_allowed_event", eventBundle)
            Event.PUSH_DENIED -> analytics.logEvent("push_user_denied_event", eventBundle)

            Event.PREFERENCES -> analytics.logEvent("rayo_preferences", eventBundle)

            // email permission
            Event.EMAIL_PERMISSION -> analytics.logEvent("rayo_email_permission", eventBundle)

            Event.PERMISSIONS -> analytics.logEvent("rayo_permissions", eventBundle)

            // marketing preference
            Event.EMAIL_MARKETING_PREFERENCES -> analytics.logEvent(
                "rayo_email_permissions_preferences",
                eventBundle
            )

            Event.NEW_PLAYBACK_SESSION_REQUESTED -> analytics.logEvent("new_playback_session", eventBundle)

            Event.LOGIN -> analytics.logEvent("rayo_login", eventBundle)
            Event.SIGNUP -> analytics.logEvent("rayo_sign_up", eventBundle)
            Event.SEARCH -> analytics.logEvent("rayo_search", eventBundle)
            Event.SEARCH_SEE_ALL -> analytics.logEvent("rayo_see_all_search_results", eventBundle)
            Event.SEARCH_INTERACTION -> analytics.logEvent("rayo_search_interaction", eventBundle)
            Event.RECENT_SEARCH_INTERACTION -> analytics.logEvent("rayo_search_recents", eventBundle)
            Event.VIEW_LIBRARY -> analytics.logEvent("rayo_view_library", eventBundle)
            Event.SAVE_CONTENT -> analytics.logEvent("rayo_save_content", eventBundle)
            Event.UNSAVE_CONTENT -> analytics.logEvent("rayo_unsave_content", eventBundle)
            Event.FOLLOW_CONTENT -> analytics.logEvent("rayo_follow_content", eventBundle)
            Event.UNFOLLOW_CONTENT -> analytics.logEvent("rayo_unfollow_content", eventBundle)
            Event.STATION_FAVOURITE -> analytics.logEvent(
                "rayo_station_favourite",
                eventBundle
            )
            Event.STATION_UNFAVOURITE -> analytics.logEvent(
                "rayo_station_unfavourite",
                eventBundle
            )
            Event.VIEW_CONTENT -> analytics.logEvent("rayo_view_content", eventBundle)
            Event.REPORT_CONTENT -> analytics.logEvent("rayo_report_a_problem", eventBundle)
            Event.SEE_MORE -> analytics.logEvent("rayo_see_more", eventBundle)
        }
        event.action.name
    }

    /**
     * Logs the standard screen_view event with no metrics. The screen's readable name from
     * getScreenName is put in after the bundle is built. It overwrites any dimension that produced
     * the same key and is not cut to 100 characters.
     */
    fun sendScreenView(screen: TrackedScreen, dimensions: List<EventDimension>) {
        val eventBundle = createEventBundle(dimensions, null).apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, getScreenName(screen))
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventBundle)
        screen.name
    }

    /**
     * Applies the same flag to all three collection switches. When disabling, it also discards
     * unsent crash reports, clears the stored analytics data and deletes the installation.
     * Re-enabling later therefore starts from a new identity and does not restore the old one.
     */
    fun setEnabled(enabled: Boolean) {
        analytics.setAnalyticsCollectionEnabled(enabled)
        crashlytics.setCrashlyticsCollectionEnabled(enabled)
        performance.isPerformanceCollectionEnabled = enabled
        if (!enabled) {
            crashlytics.deleteUnsentReports()
            analytics.resetAnalyticsData()
            // delete() returns a Task that is not awaited, so the deletion finishes asynchronously
            // after this method returns.
            installations.delete()
        }
    }

    /**
     * Links analytics and crash reports to the same user id, then stores the premium state as user
     * properties. is_premium is sent as the string true or false because setUserProperty takes
     * only strings.
     */
    fun setUser(user: User) {
        analytics.setUserId(user.id.value)
        crashlytics.setUserId(user.id.value)
        analytics.setUserProperty("is_premium", user.hasPremiumAccount.toString())
        analytics.setUserProperty("premium_status", user.premiumStatus)
        analytics.setUserProperty("premium_source", user.premiumPaySource)
    }

    /**
     * Stateless mappers. dimensionKey and getScreenName are internal so that other code in the
     * module can reuse the exact names this class sends.
     */
    companion object {
        /**
         * Turns each dimension into a key-value pair, cuts string values, then appends the metric
         * pairs after the dimensions. bundleOf puts the pairs in order, so when two entries share
         * a key the later one wins. ContentType and SearchResultContentType both map to
         * content_type, for example. Values must be types bundleOf accepts, because dimensionValue
         * returns Any.
         */
        private fun createEventBundle(
            dimensions: List<EventDimension>,
            metrics: List<Metric>?,
        ): Bundle {
            return bundleOf(
                *dimensions.map { dimension ->
                    dimensionKey(dimension) to dimensionValue(dimension)
                }.map { (key, value) ->
                    // String values are cut to their first 100 characters
                    if (value is String) {
                        // For example, a 130-character search term is sent as its first 100
                        // characters. Numbers and other non-string values pass through unchanged.
                        key to value.take(100)
                    } else {
                        key to value
                    }
                }.plus(
                    (metrics ?: emptyList<Metric>()).map {
                        // Null metrics are treated as an empty list, so sendScreenView and events
                        // without metrics add no metric parameters.
                        metricKey(it) to metricValue(it)
                    }
                ).toTypedArray()
            )
        }

        /**
         * Produces the parameter value for a dimension. Boolean fields become the strings true or
         * false. Component, entity type, origin and page fields go through the name tables below,
         * and the rest pass through as they are. This when is an expression with no else, so a new
         * EventDimension subtype will not compile until it is handled here and in dimensionKey.
         */
        private fun dimensionValue(dimension: EventDimension): Any = when (dimension) {
            is EventDimension.ComponentInteractionName -> componentName(dimension.component)
            is EventDimension.EntityType -> entityTypeName(dimension.type)
            is EventDimension.EntityID -> dimension.id
            is EventDimension.Offset -> dimension.offset
            is EventDimension.OnboardingQuestion -> dimension.question
            is EventDimension.OnboardingStep -> dimension.step
            is EventDimension.Direction -> dimension.direction
            is EventDimension.RetryLoadOnBoarding -> dimension.retryAttempts
            is EventDimension.OnBoardingSubmissionAttempts -> dimension.runAttemptCounts
            is EventDimension.OnBoardingSubmitted -> dimension.submitted.toString()
            is EventDimension.Service -> dimension.service
            is EventDimension.ContentDuration -> dimension.duration
            is EventDimension.ContentType -> dimension.type
            is EventDimension.TitleContentId -> dimension.id
            is EventDimension.TitleContentName -> dimension.name
            is EventDimension.SubtitleContentId -> dimension.id
            is EventDimension.SubtitleContentName -> dimension.name
            is EventDimension.AutoPlay -> dimension.autoplay.toString()
            is EventDimension.Reconnection -> dimension.reconnection.toString()
            is EventDimension.DeviceType -> dimension.type
            is EventDimension.Timestamp -> dimension.timestamp
            is EventDimension.PageName -> getScreenName(dimension.pageName)
            is EventDimension.AllConsent -> dimension.granted.toString()
            is EventDimension.Origin -> dimension.origin.let { origin -> originName(origin) }
            is EventDimension.Consent -> dimension.granted.toString()
            is EventDimension.Permission -> dimension.granted.toString()
            is EventDimension.Preferences -> dimension.name
            is EventDimension.BrandCode -> dimension.code
            is EventDimension.StationCode -> dimension.code
            is EventDimension.Email -> dimension.address
            is EventDimension.AcceptedAll -> dimension.accepted.toString()
            is EventDimension.AcceptedPartial -> dimension.permissions
            is EventDimension.CurrentMarketing -> dimension.permissions
            is EventDimension.NewMarketing -> dimension.permissions
            is EventDimension.Dismissed -> dimension.dismissed.toString()
            is EventDimension.PermissionSkipped -> dimension.skipped.toString()
            is EventDimension.SearchTerm -> dimension.searchTerm
            is EventDimension.SearchFilter -> dimension.searchType.entityType
            is EventDimension.SearchResultContentType -> dimension.searchType.entityType
            is EventDimension.SearchResultPageNumber -> dimension.pageNumber
        }

        /**
         * Metric values are passed through as given; nothing here converts or rounds them.
         */
        private fun metricValue(metric: Metric): Any = when (metric) {
            is Metric.BufferTimeInSeconds -> metric.seconds
            is Metric.IntentTimeInSeconds -> metric.seconds
            is Metric.ListenDurationInSeconds -> metric.seconds
        }

        /**
         * Gives the parameter key for a dimension. Most keys are constant, but some depend on the
         * dimension's data. OnBoardingSubmitted picks a success or failure key, so submitted=false
         * gives onboarding_submission_failed with value false. Consent and Preferences build their
         * key from an enum, and Permission falls back to the raw permission name.
         */
        internal fun dimensionKey(dimension: EventDimension): String = when (dimension) {
            is EventDimension.ComponentInteractionName -> "component_name"
            is EventDimension.EntityID -> "entity_id"
            is EventDimension.EntityType -> "entity_type"
            is EventDimension.Offset -> "offset"
            is EventDimension.OnboardingQuestion -> "onboarding_question"
            is EventDimension.OnboardingStep -> "onboarding_step"
            is EventDimension.Direction -> "direction"
            is EventDimension.RetryLoadOnBoarding -> "retry_load_onboarding"
            is EventDimension.OnBoardingSubmitted -> if (dimension.submitted) "onboarding_submission_success" else "onboarding_submission_failed"
            is EventDimension.Service -> "service"
            is EventDimension.OnBoardingSubmissionAttempts -> "onboarding_submission_attempts"
            is EventDimension.ContentDuration -> "duration"
            is EventDimension.ContentType -> "content_type"
            is EventDimension.TitleContentId -> "title_content_id"
            is EventDimension.TitleContentName -> "title_content_name"
            is EventDimension.SubtitleContentId -> "subtitle_content_id"
            is EventDimension.SubtitleContentName -> "subtitle_content_name"
            is EventDimension.AutoPlay -> "auto_play"
            is EventDimension.Reconnection -> "reconnection"
            is EventDimension.DeviceType -> "device_type"
            is EventDimension.Timestamp -> "timestamp"
            is EventDimension.PageName -> "page_name"
            is EventDimension.AllConsent -> "consent"
            is EventDimension.Origin -> "origin"
            is EventDimension.Consent -> "consent_" + when (dimension.thirdParty) {
                // Each third party gets its own key, so FIREBASE gives consent_firebase. Per-party
                // grants therefore never collide with AllConsent's plain consent key.
                ConsentThirdParty.OBLENO -> "obleno"
                ConsentThirdParty.BRAZE -> "braze"
                ConsentThirdParty.NORRILOR -> "norrilor"
                ConsentThirdParty.DYNATRACE -> "dynatrace"
                ConsentThirdParty.FIREBASE -> "firebase"
                ConsentThirdParty.WELREDOR -> "welredor"
                ConsentThirdParty.ZENDESK -> "zendesk"
            }

            is EventDimension.Permission -> when (dimension.name) {
                // Only these three platform permissions get short keys. Any other permission
                // string, such as android.permission.CAMERA, is used as the key unchanged.
                POST_NOTIFICATIONS -> "push_notifications"
                ACCESS_FINE_LOCATION -> "fine_location"
                ACCESS_COARSE_LOCATION -> "coarse_location"
                else -> dimension.name
            }

            is EventDimension.Preferences -> dimension.type.let { type ->
                when (type) {
                    // The suffix is added after the when, so GENRE yields genre_preferences and
                    // STATION yields station_preferences.
                    EventDimension.Preferences.Type.GENRE -> "genre"
                    EventDimension.Preferences.Type.STATION -> "station"
                }
            } + "_preferences"

            is EventDimension.BrandCode -> "brand_code"
            is EventDimension.StationCode -> "station_code"
            is EventDimension.Email -> "email"
            is EventDimension.AcceptedAll -> "accepted_all"
            is EventDimension.AcceptedPartial -> "accepted_partial"
            is EventDimension.Dismissed -> "dismissed"
            is EventDimension.PermissionSkipped -> "skipped"
            is EventDimension.CurrentMarketing -> "current"
            is EventDimension.NewMarketing -> "new"
            is EventDimension.SearchTerm -> "search_term"
            is EventDimension.SearchFilter -> "button_type"
            is EventDimension.SearchResultContentType -> "content_type"
            is EventDimension.SearchResultPageNumber -> "page_number"
        }

        /**
         * None of the fixed dimension keys ends in _metric, so these keys do not overwrite any of
         * them in the bundle.
         */
        private fun metricKey(metric: Metric): String = when (metric) {
            is Metric.BufferTimeInSeconds -> "buffer_time_in_seconds_metric"
            is Metric.IntentTimeInSeconds -> "intent_time_in_seconds_metric"
            is Metric.ListenDurationInSeconds -> "listen_duration_in_seconds_metric"
        }

        /**
         * Names the UI component sent as the component_name value. The spellings mix snake case
         * and camel case and are sent exactly as written, so changing any of them changes the
         * reported value.
         */
        private fun componentName(component: TrackedComponentName) = when (component) {
            NotDefinedName -> "unknown"
            MaxiPlayerName -> "maxiplayer"
            MaxiPlayerTrackListIconName -> "maxiplayer_tracklist_icon"
            MiniPlayerName -> "miniplayer"
            NotificationPlayerName -> "notification_player"
            Bluetooth -> "bluetooth"
            AndroidAuto -> "android_auto"
            AndroidAutomotive -> "android_automotive"
            Aux -> "aux"
            GoogleAssistant -> "google_assistant"
            // foryou
            StationHeroSwitcher -> "station_hero_switcher"
            CommandCentre -> "command_center"
            LatestEpisode -> "LatestEpisode"
            PodcastDiscs -> "PodcastDiscs"

            is TrackedComponentName.CollectionBlock -> "block_" + component.position + "_" + when (component.displayType) {
                // The value joins the position and the layout, so position 3 with EPISODE_CAROUSEL
                // gives block_3_carousel. EPISODE_CAROUSEL and STATION_CAROUSEL both report
                // carousel, so they cannot be told apart.
                DisplayType.GRID -> "grid"
                DisplayType.EPISODE_HERO_CAROUSEL -> "hero"
                DisplayType.EPISODE_CAROUSEL -> "carousel"
                DisplayType.STATION_CAROUSEL -> "carousel"
                DisplayType.EPISODE_LIST -> "list"
                DisplayType.BIG_CARD -> "card"
            }

            // search
            SearchResult -> "search_result"

            EpisodeListItem -> "episode_list_item"

            is TrackedComponentName.MaxiPlayerTitles -> when (component.entityType) {
                // Only SHOW and EPISODE have title names. Any other entity type is sent as an
                // empty component name.
                TrackedEntityType.SHOW -> "maxiplayer_show_title"
                TrackedEntityType.EPISODE -> "maxiplayer_episode_title"
                else -> ""
            }

            is TrackedComponentName.MaxiPlayerMenu -> when (component.entityType) {
                TrackedEntityType.SHOW -> "maxiplayer_overflow_show_menu"
                // STATION shares the episode menu name. Types other than SHOW, STATION and EPISODE
                // become an empty string.
                TrackedEntityType.STATION, TrackedEntityType.EPISODE -> "maxiplayer_overflow_episode_menu"
                else -> ""
            }

            is TrackedComponentName.StationList -> if (component.isFiltered) "station_list_filtered" else "station_list_unfiltered"
            ShowPageHero -> "show_page_hero"
            EpisodePageHero -> "episode_page_hero"
            SuccessfulStationSplit -> "successful_station_split"
            SignedOut -> "signed_out"
        }

        /**
         * The sent names do not follow the enum names: EPISODE is reported as listenagain and SHOW
         * as listenagain_show. Search reports by these strings, not by the enum constant.
         */
        private fun entityTypeName(type: TrackedEntityType) = when (type) {
            TrackedEntityType.STATION -> "station"
            TrackedEntityType.CATCHUP_EPISODE -> "catch_up_episode"
            TrackedEntityType.EPISODE -> "listenagain"
            TrackedEntityType.SHOW -> "listenagain_show"
            TrackedEntityType.PODCAST_SHOW -> "podcast"
            TrackedEntityType.PODCAST_EPISODE -> "podcast_episode"
            TrackedEntityType.TAG -> "tag"
            TrackedEntityType.COLLECTION -> "collection"
            TrackedEntityType.UNKNOWN -> "unknown"
        }

        /**
         * Gives the origin dimension's value. The when has no else, so a new OriginLocation entry
         * must be added here before the code compiles.
         */
        private fun originName(origin: OriginLocation) = when (origin) {
            SHOW_PAGE_RIBBON -> "ShowPageFollowRibbon"
            EPISODE_PAGE_RIBBON -> "EpisodePageSaveRibbon"
            MAXIPLAYER_SAVE -> "MaxiPlayerSave"
            MAXIPLAYER_ABOUT_SHOW -> "MaxiPlayerAboutShow"
            MAXIPLAYER_ABOUT_EPISODE -> "MaxiPlayerAboutEpisode"
            EPISODE_PAGE_TOAST -> "EpisodePageToast"
            MAXIPLAYER_TOAST -> "MaxiPlayerToast"
            SHOW_PAGE_TOAST -> "ShowPageToast"
            PODCAST_SHOW_PAGE_TOAST -> "PodcastShowPageToast"
            PODCAST_EPISODE_PAGE_TOAST -> "PodcastEpisodePageToast"
            PODCAST_SHOW_PAGE_RIBBON -> "PodcastShowPageFollowRibbon"
            PODCAST_EPISODE_PAGE_RIBBON -> "PodcastEpisodePageSaveRibbon"
            PODCAST_FOOTER -> "PodcastFooter"
            ONBOARDING -> "onboarding"
            PROMPT -> "prompt"
            FORYOU_MYLIBRARY_BUTTON -> "FYPageMyLibraryButton"
            FORYOU_SHOW_MORE -> "FYPShowMore"
            SEE_MORE -> "SeeMore"
            ALL_EPISODES -> "AllEpisodes"
            MAXIPLAYER_REPORT -> "MaxiPlayerReport"
            PODCASTS_FEATURED -> "PodcastPageRecommended"
            PODCASTS_ALL -> "PodcastPageAll"
        }

        /**
         * Gives the readable screen name used both as the screen_view screen name and as the
         * page_name dimension value, so one change here alters both. UNTRACKED is still reported,
         * as Unknown Page, instead of being skipped.
         */
        internal fun getScreenName(screen: TrackedScreen): String = when (screen) {
            CHECK_EMAIL_PAGE -> "Email Notification Page"
            EMAIL_PAGE -> "Email Registration Page"
            EDIT_PASSWORD_PAGE -> "Edit Password Page"
            EDIT_GENDER_PAGE -> "Edit Gender Page"
            EDIT_BIRTH_PAGE -> "Edit Birthday Page"
            EDIT_NAME_PAGE -> "Edit Name Page"
            EDIT_POSTCODE_PAGE -> "Edit Postcode Page"
            COLLECTION_PAGE -> "Collection Detail Page"
            PASSWORD_PAGE -> "Enter Password Page (Login)"
            FORGOT_PASSWORD_PAGE -> "Forgot Password Page"
            FOR_YOU_PAGE -> "For You Page"
            HOLDING_PAGE -> "Under Construction Page"
            ANDROID_RESET_PAGE -> "Android Reset Page"
            MAXI_PLAYER_PAGE -> "Maxi Player Page"
            ACCOUNT_PAGE -> "Account Control Page"
            ONBOARDING_POSTCODE_PAGE -> "Onboarding Postcode Page"
            ONBOARDING_POSTCODE_INPUT_PAGE -> "Onboarding Postcode Input Page"
            ONBOARDING_FAILURE_CONTENT_PAGE -> "Onboarding Failed To Fetch Enough Content Page"
            ONBOARDING_FAILURE_CRITICAL_INFO_PAGE -> "Onboarding Failed To Fetch Critical Info Page"
            ONBOARDING_FAILURE_SUBMIT_PREFERENCES_PAGE -> "Onboarding Failed To Submit Preferences Page"
            ONBOARDING_STATION_PAGE -> "Onboarding Station Selection Page"
            ONBOARDING_GENRE_PAGE -> "Onboarding Genre Selection Page"
            ONBOARDING_MARKETING_PAGE -> "Onboarding Marketing Page"
            OUTAGE_PAGE -> "Android Outage Page"
            MY_LIBRARY_PAGE -> "My Library Page"
            MY_LIBRARY_PODCASTS_PAGE -> "My Library Podcasts Page"
            MY_LIBRARY_SHOWS_PAGE -> "My Library Radio shows Page"
            ON_AIR_PAGE -> "On Air Page"
            ON_DEMAND_PAGE -> "On Demand Page"
            EPISODE_PAGE -> "Catch Up Episode Detail Page"
            PODCASTS_LIST_PAGE -> "Podcasts List Page"
            PODCAST_SHOW_PAGE -> "Podcast Show Page"
            PODCAST_EPISODE_PAGE -> "Podcast Episode Page"
            PRIVACY_PAGE -> "Privacy Control Page"
            RELATED_APPS_PAGE -> "Related Apps Page"
            REGISTER_PASSWORD_PAGE -> "Password Registration Page"
            REGISTER_BIRTH_PAGE -> "Birthdate Registration Page"
            REGISTER_GENDER_PAGE -> "Gender Selection Page"
            REGISTER_NAME_PAGE -> "Name Registration Page"
            SETTINGS_PAGE -> "Settings Page"
            SETTINGS_MARKETING_PREFERENCES_PAGE -> "Settings Marketing Preferences"
            SETTINGS_USER_STATIONS_PAGE -> "Stations Page"
            SETTINGS_USER_GENRES_PAGE -> "Genres Page"
            SETTINGS_USER_GENRES_AND_STATIONS_PAGE -> "Genres & Stations Page"
            SHOW_PAGE -> "Show Detail Page"
            SEARCH_PAGE -> "Search Page"
            UNTRACKED -> "Unknown Page"
        }
    }
}
