package app.podcast2

import com.cyrolio.domain.Result
import com.cyrolio.domain.model.View
import com.cyrolio.domain.repository.CollectionRepo

import app.model.Collection
import app.model.ContentRow
import app.model.CollectionItem
import app.model.CollectionMetaData
import app.model.FullCollection
import app.model.OnDemandView
import app.model.Station2
import app.model.Tag2
import app.model.Tag

/**
 * Collection lookups. Each method is a suspend function, and most outcomes are wrapped in
 * Result.
 */
interface CollectionRepository {
    suspend fun getCollection(collectionId: Int): Result<Collection>

    suspend fun getCollectionBlocks(view: View): Result<List<ContentRow>>

    /**
     * Takes a tag id, not a collection id, unlike the neighbouring collection lookups.
     */
    suspend fun getCollectionItems(tagId: Int): Result<List<CollectionItem>>

    suspend fun getCollectionMetaData(collectionId: Int): Result<CollectionMetaData>

    /**
     * limit is an Integer rather than an int, so it may be null. episodeType narrows which episode
     * ids are returned.
     */
    suspend fun getCollectionOfEpisodeIds(collectionId: Int, limit: Int?, episodeType: String?): Result<List<Int>>

    suspend fun getCollectionOfStations(): Result<List<Tag2>>

    suspend fun getCollectionOfTags(): Result<List<Tag2>>

    suspend fun getCollectionStations(): Result<List<Station2>>

    /**
     * Selected by a CollectionRepo.TAG value rather than by a numeric id.
     */
    suspend fun getCollectionTags(tag: CollectionRepo.TAG): Result<List<Tag>>

    suspend fun getFullEpisodeCollection(collectionId: Int): Result<FullCollection>

    suspend fun getFullOnDemand(): Result<OnDemandView>

    suspend fun getHeroStationCollection(): Result<List<CollectionItem>>
}
