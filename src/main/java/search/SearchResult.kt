/*
 * Models search hits as a closed set of variants that share an id, type, title, image, expiry and
 * premium flag, so a `when` over them can be exhaustive. RecentSearch wraps any other result with
 * a timestamp and reports that result's shared values as its own. Expiry is only checked through
 * RecentSearch.hasExpired.
 */
package search

import com.cyrolio.domain.model.SearchType
import java.time.Instant

sealed class SearchResult {
    abstract val id: Int
    abstract val type: SearchType
    abstract val title: String
    abstract val imageUrl: String
    abstract val expiresAt: Instant
    abstract val isPremium: Boolean

    /**
     * Every field has a default, so Unknown() needs no arguments; Instant.MAX as expiry never
     * passes an isBefore(now) check.
     */
    data class Unknown(
        override val id: Int = 0,
        override val type: SearchType = SearchType.UNKNOWN,
        override val title: String = "",
        override val imageUrl: String = "",
        override val expiresAt: Instant = Instant.MAX,
        override val isPremium: Boolean = false,
    ) : SearchResult()

    /**
     * Expiry defaults to Instant.MAX here, while episodes and shows must be given one.
     */
    data class Station(
        override val id: Int,
        override val type: SearchType,
        override val title: String,
        override val imageUrl: String,
        override val isPremium: Boolean,
        val nameSlogan: String? = null,
        val isPremiumOnly: Boolean,
        val isPremiumEnabled: Boolean,
        override val expiresAt: Instant = Instant.MAX,
    ) : SearchResult()

    data class Episode(
        override val id: Int,
        override val type: SearchType,
        override val title: String,
        override val imageUrl: String,
        override val expiresAt: Instant,
        override val isPremium: Boolean,
        val stationName: String?,
        val publishedAt: Instant?,
    ) : SearchResult()

    data class Show(
        override val id: Int,
        override val type: SearchType,
        override val title: String,
        override val imageUrl: String,
        override val expiresAt: Instant,
        override val isPremium: Boolean,
        val stationName: String?,
        val lastEpisodePublishedAt: Instant?,
    ) : SearchResult()

    /**
     * The fields match Episode's, but hasExpired does not test this type, so a wrapped
     * PodcastEpisode with a past expiresAt still reports false.
     */
    data class PodcastEpisode(
        override val id: Int,
        override val type: SearchType,
        override val title: String,
        override val imageUrl: String,
        override val expiresAt: Instant,
        override val isPremium: Boolean,
        val stationName: String?,
        val publishedAt: Instant?,
    ) : SearchResult()

    data class PodcastShow(
        override val id: Int,
        override val type: SearchType,
        override val title: String,
        override val imageUrl: String,
        override val expiresAt: Instant,
        override val isPremium: Boolean,
        val stationName: String?,
        val lastEpisodePublishedAt: Instant?,
    ) : SearchResult()

    /**
     * If searchResult is itself a RecentSearch, hasExpired is false, because only the directly
     * wrapped type is tested.
     */
    data class RecentSearch(
        val timestamp: Instant,
        val searchResult: SearchResult,
    ) : SearchResult() {
        // These are body properties, so they are left out of equals, hashCode, toString and copy;
        // equality depends only on timestamp and searchResult.
        override val id = searchResult.id
        override val type = searchResult.type
        override val title = searchResult.title
        override val imageUrl = searchResult.imageUrl
        override val expiresAt = searchResult.expiresAt
        override val isPremium = searchResult.isPremium

        // Only episodes and shows can expire
        val hasExpired: Boolean
            get() = (searchResult is Episode || searchResult is Show)
                && expiresAt.isBefore(Instant.now())
    }
}
