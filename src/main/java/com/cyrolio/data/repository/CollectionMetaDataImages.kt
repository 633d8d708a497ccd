/*
 * Fetches a collection's image list through the repository's API and token, returning that Result
 * unchanged.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.dto.ImageDTO
import com.cyrolio.domain.Result

internal suspend fun collectionMetaDataImages(repo: CollectionRepoImpl, collectionId: Int): Result<List<ImageDTO>> =
    repo.api.getCollectionImages(repo.token, collectionId)
