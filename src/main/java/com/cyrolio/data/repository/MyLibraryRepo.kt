package com.cyrolio.data.repository

import com.cyrolio.data.db.AppDatabase
import com.cyrolio.data.db.entity.SubscriptionEntity
import com.cyrolio.data.network.appapi.AppApi
import com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO
import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.Result
import app.podcast2.EpisodeRepository
import app.podcast2.FeatureFlagRepository
import app.podcast2.LapiShowRepository
import app.podcast2.PodcastRepository
import app.podcast2.StationRepository
import java.time.Instant
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * My Library repository object
 *
 */
class MyLibraryRepo(
  db: AppDatabase,
  private val dispatchers: CoroutineDispatchers,
  private val appApi: AppApi,
  featureFlagRepo: FeatureFlagRepository,
  private val showRepo: LapiShowRepository,
  private val episodeRepo: EpisodeRepository,
  private val stationRepo: StationRepository,
  private val podcastRepo: PodcastRepository,
) {
  private val subscriptionsDao = db.subscriptionsDao()

  val subscriptionCount = subscriptionsDao.getSubscriptionCountFlow()

  /**
   * Recently updated shows, including podcasts when the podcast feature is enabled
   *
   */
  val recentlyUpdatedShows = subscriptionsDao.getRecentlyUpdatedShowsFlow(
    showTypes = listOfNotNull(
      "listenagain_show",
      if (featureFlagRepo.isPodcastEnabled()) "podcast" else null
    )
  )

  val soonExpiringEpisodes = subscriptionsDao.getSoonExpiringEpisodesFlow()

  fun subscriptionsPagingSource() =
    subscriptionsDao.getSubscriptionsPagingSource()

  suspend fun getSubscriptions(entityType: String) =
    subscriptionsDao.getSubscriptions(entityType)

  fun getSelectionCount(entityType: String, selected: Boolean): Flow<Int> {
    // Selection is stored as an integer, 1 for selected and 0 otherwise.
    return subscriptionsDao.getSelectionCountFlow(entityType, if (selected) 1 else 0)
  }

  /**
   * Get subscription by entity id
   *
   * @param entityId the entity id
   * @return flow of the subscription entity
   */
  fun getSubscriptionFlow(entityId: Int) =
    subscriptionsDao.getSubscriptionFlow(entityId)

  /**
   * Update subscription select status by entity id
   *
   * @param entityId the entity id
   * @param selected the selected status
   */
  suspend fun setSubscriptionSelected(entityId: Int, selected: Boolean) {
    subscriptionsDao.setSubscriptionSelected(entityId, if (selected) 1 else 0)
  }

  /**
   * Update all subscriptions select status by entity type
   *
   * @param entityType entity type of episode or show
   * @param selected the selected status
   */
  suspend fun setAllSubscriptionsSelected(entityType: String, selected: Boolean) {
    subscriptionsDao.setAllSubscriptionsSelected(entityType, if (selected) 1 else 0)
  }

  /**
   * Bookmark entity by entityId
   *
   * @param entityId the entity id
   * @param entityType the entity type
   * @return the subscriptions response
   */
  suspend fun saveEpisode(entityId: Int, entityType: String) =
    addSubscription(entityType, "bookmark", entityId)

  /**
   * Subscribe to entity by entityId
   *
   * @param entityId the entity id
   * @param entityType the entity type
   * @return the subscriptions response
   */
  suspend fun saveShow(entityId: Int, entityType: String) =
    addSubscription(entityType, "subscribe", entityId)

  /**
   * Unsubscribe from subscription by entityId
   *
   * @param entityId the entity id
   * @param subscribeType subscription type
   * @return the result
   */
  suspend fun deleteSubscription(entityId: Int, subscribeType: String): Result<Unit> {
    val subscriptionId = subscriptionsDao.getSubscription(entityId)?.let { it.subscriptionId }

    // A stored positive subscriptionId deletes that exact subscription; without one, the delete is
    // addressed by subscription type and entity id instead.
    val result = if (subscriptionId != null && subscriptionId > 0) {
      appApi.deleteSubscription(subscriptionId)
    } else {
      appApi.deleteSubscriptions(subscribeType, entityId)
    }

    // The local row is removed only when the API call returned a value; on failure the stored
    // subscription stays so the list still matches the server.
    result
      .getOrNull()
      ?.let { subscriptionsDao.delete(entityId) }

    return result
  }

  /**
   * Add subscription
   *
   * @param entityType entity type of episode or show
   * @param subscribeType type of subscription
   * @param entityId entity id
   * @return the result of add subscription
   */
  private suspend fun addSubscription(
    entityType: String,
    subscribeType: String,
    entityId: Int
  ): Result<SubscriptionsResponseDTO> {
    val request = SubscriptionsRequestDTO(
      source = "rayo_app",
      value = entityId.toString(),
      type = subscribeType,
      entityMetadata = listOf(
        SubscriptionsRequestDTO.SubscriptionMetadata(
          entityId = entityId,
          entityType = entityType
        )
      )
    )

    val result = appApi.postSubscriptions(request)
    // Only the first returned subscription is stored. If its details cannot be resolved, nothing
    // is stored locally even though the server call succeeded.
    result.getOrNull()?.data?.firstOrNull()?.let {
      createSubscriptionEntity(it)?.let { db -> subscriptionsDao.upsert(db) }
    }
    return result
  }

  /**
   * Fetch subscriptions from API, and save to database
   *
   * @param entityId entity id
   * @param subscribeType type of subscription
   */
  suspend fun fetchSubscription(entityId: Int, subscribeType: String) {
    // Read before fetching so the refreshed row keeps the user's current selection.
    val selected = subscriptionsDao.getSubscription(entityId)?.selected == true

    // A failed request returns early, leaving the stored row unchanged.
    val response = appApi
      .getSubscriptions(subscribeType, entityId)
      .getOrNull() ?: return

    // When the response has no entry, its details cannot be resolved, or it is an expired
    // listen-again episode, the local row is deleted.
    response
      .data
      .firstOrNull()
      ?.let { createSubscriptionEntity(it, selected) }
      ?.takeIf { isNotExpired(it) }
      ?.let { subscriptionsDao.upsert(it) }
      ?: subscriptionsDao.delete(entityId)
  }

  /**
   * Fetch all subscriptions from API, and save to database
   */
  suspend fun fetchAllSubscriptions() {
    // withContext returns only after both launched fetches finish; a failure in one cancels the
    // other.
    withContext(dispatchers.io) {
      launch {
        fetchSubscriptionsByType("bookmark")
      }
      launch {
        fetchSubscriptionsByType("subscribe")
      }
    }
  }

  /**
   * Fetch all pages of one subscription type from API, and replace the stored ones
   *
   * @param subscribeType type of subscription
   */
  private suspend fun fetchSubscriptionsByType(subscribeType: String) {
    // Page one supplies totalPages; if it fails, nothing stored for this type is touched.
    val response = appApi
      .getSubscriptions(subscribeType, page = 1, limit = 100)
      .getOrNull() ?: return

    // Remaining pages load in parallel, e.g. totalPages 3 requests pages 2 and 3 for up to 300
    // items; with totalPages 1 the range is empty.
    val pages = withContext(dispatchers.io) {
      (2..response.meta.pagination.totalPages).map { page ->
        async {
          appApi.getSubscriptions(subscribeType, page = page, limit = 100).getOrNull()?.data
        }
      }.awaitAll()
    }
    // Pages that failed contribute nothing, so their subscriptions are absent from the replacement
    // set below.
    val subscriptions = response.data + pages.filterNotNull().flatten()

    val entities = withContext(dispatchers.io) {
      subscriptions
        .mapNotNull { createSubscriptionEntity(it) }
        .filter { isNotExpired(it) }
    }

    // Stored entity types that belong to this subscription type
    val entityTypes = when (subscribeType) {
      "bookmark" -> listOf("listenagain", "podcast_episode")
      "subscribe" -> listOf("listenagain_show", "podcast")
      else -> listOf(subscribeType)
    }
    // Every stored row of these entity types is replaced by this set, and rows are rebuilt with
    // selected false, so a full refresh clears selection.
    subscriptionsDao.deleteAndUpsert(entityTypes, entities)
  }

  /**
   * Create subscription entity
   *
   * @param subscription subscription response
   * @param selected selected status
   * @return subscription entity
   */
  private suspend fun createSubscriptionEntity(
    subscription: SubscriptionsResponseDTO.Subscription,
    selected: Boolean = false
  ): SubscriptionEntity? {
    // Without metadata the subscription cannot be typed, so it is skipped.
    val metadata = subscription.entityMetadata.firstOrNull() ?: return null

    val entityId = metadata.entityId

    // Each known type loads its details; if that lookup fails the subscription is dropped by
    // returning null. A missing station only leaves stationImage null.
    return when (metadata.entityType) {
      "listenagain" -> {
        val episode = episodeRepo
          .getOnDemandEpisodeById(episodeId = entityId)
          .getOrNull() ?: return null
        val station = episode.stationCode?.let { stationRepo.getStation(it).getOrNull() }

        SubscriptionEntity(
          entityId = entityId,
          subscriptionId = subscription.id,
          entityType = metadata.entityType,
          expiresAt = episode.expiryDate,
          title = episode.name,
          image = episode.image,
          stationImage = station?.imageUrl,
          isPremium = episode.isPremium,
          duration = episode.duration,
          selected = selected,
        )
      }

      "listenagain_show" -> {
        val entity = showRepo
          .getLapiShow(showId = entityId)
          .getOrNull() ?: return null
        val station = entity.stationCode?.let { stationRepo.getStation(it).getOrNull() }

        SubscriptionEntity(
          entityId = entityId,
          subscriptionId = subscription.id,
          entityType = metadata.entityType,
          title = entity.name,
          updatedAt = entity.lastEpisodePublishedAt,
          image = entity.image,
          stationImage = station?.imageUrl,
          isPremium = entity.isPremium,
          selected = selected,
        )
      }

      "podcast" -> {
        val entity = podcastRepo
          .getPodcastShow(entityId, false)
          .getOrNull()
          ?: return null

        SubscriptionEntity(
          entityId = entityId,
          subscriptionId = subscription.id,
          entityType = metadata.entityType,
          title = entity.title,
          image = entity.imageUrl,
          selected = selected,
          updatedAt = entity.lastEpisodePublishedAt
        )
      }

      "podcast_episode" -> {
        val entity = podcastRepo
          .getPodcastEpisode(entityId, false)
          .getOrNull()
          ?: return null

        SubscriptionEntity(
          entityId = entityId,
          subscriptionId = subscription.id,
          entityType = metadata.entityType,
          title = entity.title,
          image = entity.imageUrl,
          duration = entity.duration,
          selected = selected,
        )
      }

      else -> {
        // Unknown types are still stored, carrying only ids, type and selection.
        return SubscriptionEntity(
          entityId = entityId,
          subscriptionId = subscription.id,
          entityType = metadata.entityType,
          selected = selected,
        )
      }
    }
  }

  /**
   * Delete selected subscriptions
   *
   * @param entityType entity type of episode or show
   * @param subscribeType type of subscription
   */
  suspend fun deleteSelectedSubscriptions(entityType: String, subscribeType: String) {
    // Deletes run concurrently; each removes its local row only if its own API call succeeded.
    withContext(dispatchers.io) {
      subscriptionsDao
        .getSelectedIds(entityType)
        .map { id ->
          async {
            deleteSubscription(id, subscribeType)
          }
        }.awaitAll()
    }
  }

  /**
   * Listen-again episodes count as expired when their expiry time is missing or has passed;
   * subscriptions of any other entity type never expire.
   *
   * @param subscription subscription entity
   * @return boolean
   */
  private fun isNotExpired(subscription: SubscriptionEntity): Boolean {
    if (subscription.entityType != "listenagain") return true
    return subscription.expiresAt?.isAfter(Instant.now()) ?: false
  }
}
