/*
 * Passes token and collection id straight to the API's collection-metadata call.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.Api

internal suspend fun fetchEpisodeMetaData(
    api: Api,
    token: Int,
    collectionId: Int
) = api.getCollectionMetaData(token, collectionId)
