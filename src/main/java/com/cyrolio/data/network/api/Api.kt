package com.cyrolio.data.network.api

import annotations.Paginated
import com.cyrolio.data.network.Authenticated
import com.cyrolio.data.network.CacheDuration
import com.cyrolio.data.network.api.dto.CollectionDTO
import com.cyrolio.data.network.api.dto.CollectionItemDTO
import com.cyrolio.data.network.api.dto.EpisodeDTO
import com.cyrolio.data.network.api.dto.ImageDTO
import com.cyrolio.data.network.api.dto.MetadataDTO
import com.cyrolio.data.network.api.dto.PaginatedDTO
import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO
import com.cyrolio.data.network.api.dto.StationDTO
import com.cyrolio.data.network.api.dto.TagDTO
import com.cyrolio.data.network.api.dto.ViewDTO
import com.cyrolio.data.network.api.dto.ViewItemDTO
import com.cyrolio.domain.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit endpoints, all scoped by regionId. The Continuation parameter makes each a suspend call
 * yielding a Result.
 */
interface Api {
    /**
     * Has no CacheDuration, unlike most calls here.
     */
    @GET("content/v1/regions/{regionId}/collections/{collectionId}")
    suspend fun getCollection(@Path("regionId") regionId: Int, @Path("collectionId") collectionId: Int): Result<CollectionDTO>

    @GET("content/v1/regions/{regionId}/collections/{collectionId}/images")
    @CacheDuration(minutes = 60)
    suspend fun getCollectionImages(@Path("regionId") regionId: Int, @Path("collectionId") collectionId: Int): Result<List<ImageDTO>>

    /**
     * limit=100 is fixed in the path, so one call asks for at most 100 items.
     */
    @GET("content/v1/regions/{regionId}/collections/{collectionId}/items?limit=100")
    @CacheDuration(minutes = 60)
    suspend fun getCollectionItems(@Path("regionId") regionId: Int, @Path("collectionId") collectionId: Int): Result<List<CollectionItemDTO>>

    @GET("content/v1/regions/{regionId}/collections/{collectionId}/metadata")
    @CacheDuration(minutes = 60)
    suspend fun getCollectionMetaData(@Path("regionId") regionId: Int, @Path("collectionId") collectionId: Int): Result<List<MetadataDTO>>

    @GET("audio/v1/regions/{regionId}/catch-up/{catchUpEpisodeId}")
    @CacheDuration(minutes = 60)
    suspend fun getEpisode(@Path("regionId") regionId: Int, @Path("catchUpEpisodeId") episodeId: Int): Result<EpisodeDTO>

    /**
     * Marked Authenticated and has no CacheDuration.
     */
    @Authenticated
    @GET("content/v1/regions/{regionId}/me/for-you/items")
    suspend fun getForYouItems(@Path("regionId") regionId: Int): Result<List<ViewItemDTO>>

    /**
     * filter.code is fixed here. getTagCollection passes it as a parameter instead.
     */
    @GET("content/v1/regions/{regionId}/collections?filter.code=station-switcher-hero-stations")
    @CacheDuration(minutes = 60)
    suspend fun getHeroStationCollection(@Path("regionId") regionId: Int): Result<List<CollectionDTO>>

    /**
     * Sorting is fixed by name ascending, while page and limit vary per call. Retrofit leaves out
     * a null query value, so either filter can be omitted.
     */
    @CacheDuration(minutes = 60)
    @Paginated
    @GET("radio/v1/regions/{regionId}/stations/?sortBy=name:ASC")
    suspend fun getStationsByTagId(
        @Path("regionId") region: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("filter.tagId") tagId: String?,
        @Query("filter.parentId") childTagId: String?,
        @Query("premium") hasPremiumAds: Int,
    ): Result<PaginatedDTO<StationDTO>>

    @CacheDuration(minutes = 60)
    @GET("content/v1/regions/{regionId}/tags/{tagId}")
    suspend fun getTag(@Path("regionId") regionId: Int, @Path("tagId") tagId: Int): Result<TagDTO>

    @CacheDuration(minutes = 60)
    @GET("content/v1/regions/{regionId}/collections")
    suspend fun getTagCollection(@Path("regionId") regionId: Int, @Query("filter.code") code: String): Result<List<CollectionDTO>>

    @GET("content/v1/regions/{regionId}/tags/{tagId}/images")
    @CacheDuration(minutes = 60)
    suspend fun getTagImages(@Path("regionId") regionId: Int, @Path("tagId") tagId: Int): Result<List<ImageDTO>>

    @GET("content/v1/regions/{regionId}/views/{viewId}")
    @CacheDuration(minutes = 60)
    suspend fun getViewByViewId(@Path("regionId") regionId: Int, @Path("viewId") viewId: Int): Result<ViewDTO>

    /**
     * Cached for 10 minutes, shorter than the 60 used elsewhere.
     */
    @GET("content/v1/regions/{regionId}/views/{viewId}/items")
    @CacheDuration(minutes = 10)
    suspend fun getViewItemsByViewId(@Path("regionId") regionId: Int, @Path("viewId") viewId: Int): Result<List<ViewItemDTO>>

    /**
     * Overload of getCollectionItems with the same path and limit. It adds relation and parses
     * RelationalCollectionItemDTO.
     */
    @GET("content/v1/regions/{regionId}/collections/{collectionId}/items?limit=100")
    @CacheDuration(minutes = 60)
    suspend fun getCollectionItems(@Path("regionId") regionId: Int, @Path("collectionId") collectionId: Int, @Query("relation") relation: String?): Result<List<RelationalCollectionItemDTO>>
}
