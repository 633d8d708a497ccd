package com.cyrolio.data.network.api;

import annotations.Paginated;

import com.cyrolio.data.network.Authenticated;
import com.cyrolio.data.network.CacheDuration;
import com.cyrolio.data.network.api.dto.CollectionDTO;
import com.cyrolio.data.network.api.dto.CollectionItemDTO;
import com.cyrolio.data.network.api.dto.EpisodeDTO;
import com.cyrolio.data.network.api.dto.ImageDTO;
import com.cyrolio.data.network.api.dto.MetadataDTO;
import com.cyrolio.data.network.api.dto.PaginatedDTO;
import com.cyrolio.data.network.api.dto.RelationalCollectionItemDTO;
import com.cyrolio.data.network.api.dto.StationDTO;
import com.cyrolio.data.network.api.dto.TagDTO;
import com.cyrolio.data.network.api.dto.ViewDTO;
import com.cyrolio.data.network.api.dto.ViewItemDTO;
import com.cyrolio.domain.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints, all scoped by regionId. The Continuation parameter makes each a suspend call
 * yielding a Result.
 */
public interface Api {
    /**
     * Has no CacheDuration, unlike most calls here.
     */
    @GET("content/v1/regions/{regionId}/collections/{collectionId}")
    Object getCollection(@Path("regionId") int i2, @Path("collectionId") int i3, Continuation<? super Result<CollectionDTO>> continuation);

    @GET("content/v1/regions/{regionId}/collections/{collectionId}/images")
    @CacheDuration(minutes = 60)
    Object getCollectionImages(@Path("regionId") int i2, @Path("collectionId") int i3, Continuation<? super Result<List<ImageDTO>>> continuation);

    /**
     * limit=100 is fixed in the path, so one call asks for at most 100 items.
     */
    @GET("content/v1/regions/{regionId}/collections/{collectionId}/items?limit=100")
    @CacheDuration(minutes = 60)
    Object getCollectionItems(@Path("regionId") int i2, @Path("collectionId") int i3, Continuation<? super Result<List<CollectionItemDTO>>> continuation);

    @GET("content/v1/regions/{regionId}/collections/{collectionId}/metadata")
    @CacheDuration(minutes = 60)
    Object getCollectionMetaData(@Path("regionId") int i2, @Path("collectionId") int i3, Continuation<? super Result<List<MetadataDTO>>> continuation);

    @GET("audio/v1/regions/{regionId}/catch-up/{catchUpEpisodeId}")
    @CacheDuration(minutes = 60)
    Object getEpisode(@Path("regionId") int i2, @Path("catchUpEpisodeId") int i3, Continuation<? super Result<EpisodeDTO>> continuation);

    /**
     * Marked Authenticated and has no CacheDuration.
     */
    @Authenticated
    @GET("content/v1/regions/{regionId}/me/for-you/items")
    Object getForYouItems(@Path("regionId") int i2, Continuation<? super Result<List<ViewItemDTO>>> continuation);

    /**
     * filter.code is fixed here. getTagCollection passes it as a parameter instead.
     */
    @GET("content/v1/regions/{regionId}/collections?filter.code=station-switcher-hero-stations")
    @CacheDuration(minutes = 60)
    Object getHeroStationCollection(@Path("regionId") int i2, Continuation<? super Result<List<CollectionDTO>>> continuation);

    /**
     * Sorting is fixed by name ascending, while page and limit vary per call. Retrofit leaves out
     * a null query value, so either filter can be omitted.
     */
    @CacheDuration(minutes = 60)
    @Paginated
    @GET("radio/v1/regions/{regionId}/stations/?sortBy=name:ASC")
    Object getStationsByTagId(@Path("regionId") int i2, @Query("page") int i3, @Query("limit") int i4, @Query("filter.tagId") String str, @Query("filter.parentId") String str2, @Query("premium") int i5, Continuation<? super Result<PaginatedDTO<StationDTO>>> continuation);

    @CacheDuration(minutes = 60)
    @GET("content/v1/regions/{regionId}/tags/{tagId}")
    Object getTag(@Path("regionId") int i2, @Path("tagId") int i3, Continuation<? super Result<TagDTO>> continuation);

    @CacheDuration(minutes = 60)
    @GET("content/v1/regions/{regionId}/collections")
    Object getTagCollection(@Path("regionId") int i2, @Query("filter.code") String str, Continuation<? super Result<List<CollectionDTO>>> continuation);

    @GET("content/v1/regions/{regionId}/tags/{tagId}/images")
    @CacheDuration(minutes = 60)
    Object getTagImages(@Path("regionId") int i2, @Path("tagId") int i3, Continuation<? super Result<List<ImageDTO>>> continuation);

    @GET("content/v1/regions/{regionId}/views/{viewId}")
    @CacheDuration(minutes = 60)
    Object getViewByViewId(@Path("regionId") int i2, @Path("viewId") int i3, Continuation<? super Result<ViewDTO>> continuation);

    /**
     * Cached for 10 minutes, shorter than the 60 used elsewhere.
     */
    @GET("content/v1/regions/{regionId}/views/{viewId}/items")
    @CacheDuration(minutes = 10)
    Object getViewItemsByViewId(@Path("regionId") int i2, @Path("viewId") int i3, Continuation<? super Result<List<ViewItemDTO>>> continuation);

    /**
     * Overload of getCollectionItems with the same path and limit. It adds relation and parses
     * RelationalCollectionItemDTO.
     */
    @GET("content/v1/regions/{regionId}/collections/{collectionId}/items?limit=100")
    @CacheDuration(minutes = 60)
    Object getCollectionItems(@Path("regionId") int i2, @Path("collectionId") int i3, @Query("relation") String str, Continuation<? super Result<List<RelationalCollectionItemDTO>>> continuation);
}
