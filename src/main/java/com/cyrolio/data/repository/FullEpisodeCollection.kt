/*
 * Fetches a collection's DTO through the repository's API and token, returning that Result
 * unchanged.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.dto.CollectionDTO
import com.cyrolio.domain.Result

internal suspend fun fullEpisodeCollection(repo: CollectionRepoImpl, collectionId: Int): Result<CollectionDTO> =
    repo.api.getCollection(repo.token, collectionId)
