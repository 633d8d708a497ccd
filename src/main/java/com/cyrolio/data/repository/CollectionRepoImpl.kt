package com.cyrolio.data.repository

import app.model.Collection
import app.model.Collection3
import app.model.CollectionItem
import app.model.CollectionMetaData
import app.model.ContentRow
import app.model.Episode
import app.model.FullCollection
import app.model.FullCollectionItem
import app.model.OnDemandView
import app.model.OnDemandViewItem
import app.model.OnDemandViewItemImage
import app.model.OnDemandViewItemMetadata
import app.model.Station2
import app.model.Tag
import app.model.Tag2
import app.podcast2.CollectionRepository
import app.podcast2.EpisodeRepository
import app.podcast2.StationRepository
import com.cyrolio.data.UserManager
import com.cyrolio.data.network.api.Api
import com.cyrolio.data.network.api.dto.CollectionItemDTO
import com.cyrolio.data.network.api.dto.MetadataKeyType
import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO
import com.cyrolio.data.network.api.dto.ViewItemDTO
import com.cyrolio.domain.CoroutineDispatchers
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.Result
import com.cyrolio.domain.model.View
import com.cyrolio.domain.repository.CollectionRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Helix collections, views and their items. Every request goes to the Helix region id of the
 * current region ([token]); a failed request passes its error through, and an exception while
 * mapping becomes a MappingError.
 */
class CollectionRepoImpl(
    internal val api: Api,
    private val dispatchers: CoroutineDispatchers,
    internal val episodeRepository: EpisodeRepository,
    private val stationRepository: StationRepository,
    private val userManager: UserManager,
    regionRepo: RegionProvider,
) : CollectionRepository {

    internal val token: Int = regionRepo.currentRegion.id

    private inline fun <T, R> Result<T>.mapData(transform: (T) -> R): Result<R> = when (this) {
        is Result.Failure -> Result.failure(exception)
        is Result.Success -> runCatching { transform(value) }.getOrNull()
            ?.let { Result.success(it, headers) }
            ?: Result.failure(RayoError.NetworkError.MappingError("Failed to transform: $value"))
    }

    override suspend fun getCollection(collectionId: Int): Result<Collection> = withContext(dispatchers.io) {
        api.getCollection(token, collectionId).mapData { Collection(it.id, it.name, it.sortBy) }
    }

    override suspend fun getCollectionBlocks(view: View): Result<List<ContentRow>> = withContext(dispatchers.io) {
        // A signed-in user gets the personal for-you items; everyone else the shared view.
        val items = when {
            view == View.ForYou && userManager.getCurrentUser() != null -> api.getForYouItems(token)
            view == View.ForYou -> api.getViewItemsByViewId(token, FOR_YOU_VIEW_ID)
            else -> api.getViewItemsByViewId(token, ON_DEMAND_VIEW_ID)
        }
        when (items) {
            is Result.Failure -> Result.failure(items.exception)
            is Result.Success -> Result.success(items.value.mapNotNull { it.toContentRow(view) }, items.headers)
        }
    }

    private suspend fun ViewItemDTO.toContentRow(view: View): ContentRow? = when (component) {
        "hero", "on-demand-hero" -> ContentRow.Hero(entityId)
        "carousel", "on-demand-carousel" -> ContentRow.Carousel(entityId)
        "grid" -> if (view == View.ForYou) {
            ContentRow.ForYouGrid(entityId, getCollectionItems(entityId).getOrNull().orEmpty())
        } else {
            ContentRow.Grid(entityId)
        }
        "list", "on-demand-list", "collection-list" -> ContentRow.CollectionList(entityId)
        else -> null
    }

    override suspend fun getCollectionItems(tagId: Int): Result<List<CollectionItem>> = withContext(dispatchers.io) {
        api.getCollectionItems(token, tagId).mapData { items -> items.mapNotNull { it.toCollectionItem() } }
    }

    private fun CollectionItemDTO.toCollectionItem(): CollectionItem? = when (entityType) {
        "station" -> Station2(collectionId, entityId, entityType)
        "tag" -> Tag(collectionId, entityId, entityType)
        "catch_up_episode" -> Episode(collectionId, entityId, null)
        "collection" -> Collection3(collectionId, entityId, null)
        else -> null
    }

    override suspend fun getCollectionMetaData(collectionId: Int): Result<CollectionMetaData> =
        withContext(dispatchers.io) {
            val collection = async { collectionMetaDataCollection(this@CollectionRepoImpl, collectionId) }
            val images = async { collectionMetaDataImages(this@CollectionRepoImpl, collectionId).getOrNull().orEmpty() }
            val metadata = async { collectionMetaDataMetaData(this@CollectionRepoImpl, collectionId).getOrNull().orEmpty() }
            collection.await().mapData {
                CollectionMetaData(
                    id = it.id,
                    name = it.name,
                    gridImage = images.await().firstOrNull { image -> image.key == "grid" }?.url,
                    heroImage = images.await().firstOrNull { image -> image.key == "hero" }?.url,
                    extraTitle = metadata.await().firstOrNull { m -> m.key == MetadataKeyType.CONTEXT }?.value,
                    shortName = metadata.await().firstOrNull { m -> m.key == MetadataKeyType.SHORT_NAME }?.value,
                    sortBy = it.sortBy,
                    ascending = it.sortBy?.endsWith(":ASC", ignoreCase = true) == true,
                )
            }
        }

    override suspend fun getCollectionOfEpisodeIds(collectionId: Int, limit: Int?, episodeType: String?): Result<List<Int>> =
        withContext(dispatchers.io) { collectionOfEpisodeIds(this@CollectionRepoImpl, episodeType, collectionId, limit) }

    /** Every station as a selectable box (id, name, logo, premium-only flag). */
    override suspend fun getCollectionOfStations(): Result<List<Tag2>> = withContext(dispatchers.io) {
        stationRepository.getStations().mapData { stations ->
            stations.map { Tag2(it.id, it.name, it.imageUrl, it.isPremiumOnly) }
        }
    }

    /** The genre tags of the onboarding collection, each loaded with its name and image. */
    override suspend fun getCollectionOfTags(): Result<List<Tag2>> = withContext(dispatchers.io) {
        when (val tags = getCollectionTags(CollectionRepo.TAG.ONBOARDING_GENRE_TAGS)) {
            is Result.Failure -> Result.failure(tags.exception)
            is Result.Success -> Result.success(
                tags.value.map { tag -> async { api.getTag(token, tag.id).getOrNull() } }.awaitAll().filterNotNull()
                    .map { Tag2(it.id, it.name, it.imageUrl, false) },
                tags.headers
            )
        }
    }

    override suspend fun getCollectionStations(): Result<List<Station2>> =
        itemsOfCodedCollection(ONBOARDING_STATIONS_CODE).mapData { items -> items.filterIsInstance<Station2>() }

    override suspend fun getCollectionTags(tag: CollectionRepo.TAG): Result<List<Tag>> =
        itemsOfCodedCollection(tag.code).mapData { items -> items.filterIsInstance<Tag>() }

    override suspend fun getHeroStationCollection(): Result<List<CollectionItem>> = withContext(dispatchers.io) {
        when (val collections = api.getHeroStationCollection(token)) {
            is Result.Failure -> Result.failure(collections.exception)
            is Result.Success -> collections.value.firstOrNull()?.let { getCollectionItems(it.id) }
                ?: Result.failure(RayoError.NetworkError.NotFoundError("No hero station collection"))
        }
    }

    /** The items of the first collection with the given code. */
    private suspend fun itemsOfCodedCollection(code: String): Result<List<CollectionItem>> = withContext(dispatchers.io) {
        when (val collections = api.getTagCollection(token, code)) {
            is Result.Failure -> Result.failure(collections.exception)
            is Result.Success -> collections.value.firstOrNull()?.let { getCollectionItems(it.id) }
                ?: Result.failure(RayoError.NetworkError.NotFoundError("No collection $code"))
        }
    }

    override suspend fun getFullEpisodeCollection(collectionId: Int): Result<FullCollection> =
        withContext(dispatchers.io) {
            val metaData = async { getCollectionMetaData(collectionId) }
            val items = async { fetchEpisodeItems(api, token, collectionId) }
            val meta = when (val m = metaData.await()) {
                is Result.Failure -> return@withContext Result.failure(m.exception)
                is Result.Success -> m.value
            }
            items.await().mapData { dtos ->
                val sorted = sortEpisodeCollection(dtos, meta.sortBy)
                // Episodes the listen API no longer has are left out, and so are their stations.
                val episodes = sorted.map { dto -> async { dto.catchUpEpisode?.id?.let { id -> fullEpisodeMap(this@CollectionRepoImpl, dto)?.let { id to it } } } }
                    .awaitAll().filterNotNull().toMap()
                val stations = sorted.map { async { pairEpisodeWithStation(episodes, it, stationRepository) } }
                    .awaitAll().filterNotNull().toMap()
                FullCollection(
                    meta.id, meta.name, meta.gridImage, meta.heroImage, meta.extraTitle, meta.shortName, meta.sortBy,
                    meta.ascending,
                    sorted.mapNotNull { it.catchUpEpisode?.id }.filter { it in episodes }
                        .map { FullCollectionItem(episodes[it], stations[it]) }
                )
            }
        }

    override suspend fun getFullOnDemand(): Result<OnDemandView> = withContext(dispatchers.io) {
        api.getViewByViewId(token, ON_DEMAND_VIEW_ID).mapData { view ->
            OnDemandView(view.items.map { item ->
                OnDemandViewItem(
                    item.id, item.viewId, item.component, item.entityType, item.entityId, item.position,
                    item.metadata.map { OnDemandViewItemMetadata(it.key, it.value) },
                    item.images.map { OnDemandViewItemImage(it.key, it.url) },
                )
            })
        }
    }

    /**
     * Orders the items by the collection's "key:ASC|DESC" sort; an unknown key (such as position)
     * keeps the server's order.
     */
    internal fun sortEpisodeCollection(
        items: List<RelationalCollectionItemDTO>,
        sortBy: String?
    ): List<RelationalCollectionItemDTO> {
        val key = sortBy?.substringBefore(':')
        val comparator = if (sortBy?.endsWith(":DESC", ignoreCase = true) == true) {
            ReversedCollectionItemComparator(key)
        } else {
            CollectionItemComparator(key)
        }
        @Suppress("UNCHECKED_CAST")
        return items.sortedWith(comparator as Comparator<RelationalCollectionItemDTO>)
    }

    companion object {
        // The Helix views behind the on-demand and for-you pages.
        const val ON_DEMAND_VIEW_ID = 501
        const val FOR_YOU_VIEW_ID = 502
        private const val ONBOARDING_STATIONS_CODE = "onboarding-stations"
    }
}
