/*
 * Loads every page after an already-fetched first page of subscriptions concurrently.
 */
package com.cyrolio.data.repository

import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.fetchSubscriptionPages(
    firstPage: SubscriptionsResponseDTO,
    repo: MyLibraryRepo,
    subscribeType: String
): List<List<SubscriptionsResponseDTO.Subscription>> {
    // When lastPage is 1 or less, 2..lastPage is empty and an empty list returns; lastPage 4
    // fetches pages 2, 3 and 4.
    val lastPage = firstPage.meta.pagination.lastPage
    // Page 1 is already loaded; fetch the remaining pages concurrently.
    val deferred = (2..lastPage).map { page ->
        async { loadSubscriptionPage(repo, subscribeType, page) }
    }
    // Results keep page order and exclude page 1; any failed load makes awaitAll throw.
    return deferred.awaitAll()
}
