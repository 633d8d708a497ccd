/*
 * Models collection content as a closed set of three variants, so a when over it can list every
 * case without an else branch.
 */
package app.model

sealed class CollectionContent {
	
	data class CollectionMetadata(val
	                              metadata: CollectionMetaData) : CollectionContent(
	)
	
	data class CollectionEpisode(val
	                             onDemandEpisode: OnDemandEpisode,
	                             val stationImage: String?) : CollectionContent(
	)
	
	data class CollectionPodcastEpisode(val
	                                    podcastEpisode: PodcastEpisode) : CollectionContent(
	)
}
