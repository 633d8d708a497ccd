package com.cyrolio.data.repository

import com.cyrolio.data.network.api.Api

/**
 * Passes token and collection id straight through; the result type is whatever
 * getCollectionMetaData returns.
 */
internal suspend fun fetchEpisodeMetaData(
    api: Api,
    token: String,
    collectionId: Int
) = api.getCollectionMetaData(token, collectionId)
