/*
 * Holds an optional OnDemandEpisode and an optional Station; either or both may be null.
 */
package app.model

data class FullCollectionItem(
        val catchUpEpisode: OnDemandEpisode?,
        val station: Station?,
)
