/*
 * Requests a collection's items from the API, always passing "catch_up_episode" as the type
 * argument.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.api.Api

internal suspend fun fetchEpisodeItems(
    api: Api,
    token: Int,
    collectionId: Int
) = api.getCollectionItems(token, collectionId, "catch_up_episode")
