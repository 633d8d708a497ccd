/*
 * Looks up the on-demand episode an item's catchUpEpisode references and returns getOrNull of that
 * lookup; a null catchUpEpisode throws NullPointerException.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO

internal suspend fun fullEpisodeMap(
    repo: CollectionRepoImpl,
    collectionDto: RelationalCollectionItemDTO
) =
    repo.episodeRepository.getOnDemandEpisodeById(collectionDto.catchUpEpisode!!.referenceShowEpisodeId).getOrNull()
