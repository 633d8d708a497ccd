/*
 * Fetches a collection's metadata entries through the repository's API and token; any failure
 * comes back in that same Result.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.dto.MetadataDTO
import com.cyrolio.domain.Result

internal suspend fun collectionMetaDataMetaData(
    repo: CollectionRepoImpl,
    collectionId: Int
): Result<List<MetadataDTO>> =
    repo.api.getCollectionMetaData(repo.token, collectionId)
