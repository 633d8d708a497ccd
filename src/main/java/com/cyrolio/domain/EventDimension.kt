/*
 * Defines a closed set of immutable value types, each wrapping one or two typed values to attach
 * to an event. Because every case is a data class, two instances with the same payload are equal
 * and hash alike, so duplicates collapse in sets or map keys.
 */
package com.cyrolio.domain

import com.cyrolio.domain.consent.ConsentThirdParty
import com.cyrolio.domain.model.SearchType

/**
 * Being sealed, a `when` over this type can be exhaustive without an else branch, and adding a
 * subclass makes every such exhaustive `when` fail to compile until it handles the new case.
 */
sealed class EventDimension {
    data class EntityID(val id: Int) : EventDimension()
    data class EntityType(val type: TrackedEntityType) : EventDimension()
    data class BrandCode(val code: String) : EventDimension()
    data class StationCode(val code: String) : EventDimension()
    data class OnboardingQuestion(val question: String) : EventDimension()
    data class OnboardingStep(val step: Int) : EventDimension()
    data class OnBoardingSubmissionAttempts(val runAttemptCounts: Int) : EventDimension()
    data class OnBoardingSubmitted(val submitted: Boolean) : EventDimension()

    /**
     * Equality compares both fields, so the same permission name granted and denied gives two
     * distinct values.
     */
    data class Permission(val name: String, val granted: Boolean) : EventDimension()
    data class PermissionSkipped(val skipped: Boolean) : EventDimension()

    data class Email(val address: String) : EventDimension()
    data class Consent(val thirdParty: ConsentThirdParty, val granted: Boolean) : EventDimension()
    data class AcceptedAll(val accepted: Boolean) : EventDimension()
    /**
     * Permissions arrive as one preformatted String rather than a collection, and no format is
     * enforced here.
     */
    data class AcceptedPartial(val permissions: String) : EventDimension()
    data class CurrentMarketing(val permissions: String) : EventDimension()
    data class NewMarketing(val permissions: String) : EventDimension()
    data class AllConsent(val granted: Boolean) : EventDimension()

    /**
     * The nested Type keeps a genre and a station with the same name distinct, for example GENRE
     * "Jazz" versus STATION "Jazz".
     */
    data class Preferences(val type: Type, val name: String) : EventDimension() {

        enum class Type { GENRE, STATION }
    }

    data class DeviceType(val type: String) : EventDimension()
    data class TitleContentId(val id: String) : EventDimension()
    data class TitleContentName(val name: String) : EventDimension()
    data class SubtitleContentId(val id: String) : EventDimension()
    data class SubtitleContentName(val name: String) : EventDimension()
    data class AutoPlay(val autoplay: Boolean) : EventDimension()
    /**
     * Duration is a Long with no unit fixed here.
     */
    data class ContentDuration(val duration: Long) : EventDimension()
    data class ContentType(val type: String) : EventDimension()

    data class PageName(val pageName: TrackedScreen) : EventDimension()

    data class ComponentInteractionName(val component: TrackedComponentName) : EventDimension()

    data class SearchResultPageNumber(val pageNumber: Int) : EventDimension()
    /**
     * This case and SearchFilter wrap the same SearchType but are different classes, so they never
     * compare equal.
     */
    data class SearchResultContentType(val searchType: SearchType) : EventDimension()
    data class SearchTerm(val searchTerm: String) : EventDimension()
    data class SearchFilter(val searchType: SearchType) : EventDimension()

    data class Offset(val offset: Int) : EventDimension()
    data class Direction(val direction: String) : EventDimension()
    data class Service(val service: String) : EventDimension()
    data class Reconnection(val reconnection: Boolean) : EventDimension()
    data class RetryLoadOnBoarding(val retryAttempts: Int) : EventDimension()
    data class Origin(val origin: OriginLocation) : EventDimension()
    /**
     * The timestamp is kept as a String, so its format is up to the caller.
     */
    data class Timestamp(val timestamp: String) : EventDimension()
    data class Dismissed(val dismissed: Boolean) : EventDimension()
}
