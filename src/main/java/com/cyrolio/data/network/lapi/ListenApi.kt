package com.cyrolio.data.network.lapi

import com.cyrolio.data.network.CacheDuration
import com.cyrolio.data.network.lapi.dto.EpisodeDTO
import com.cyrolio.data.network.lapi.dto.EventDTO
import com.cyrolio.data.network.lapi.dto.FullShowDTO
import com.cyrolio.data.network.lapi.dto.LapiBrandDTO
import com.cyrolio.data.network.lapi.dto.LogDTO
import com.cyrolio.data.network.lapi.dto.PodcastEpisodeResponseDTO
import com.cyrolio.data.network.lapi.dto.PodcastShowResponseDTO
import com.cyrolio.data.network.lapi.dto.ShowDTO
import com.cyrolio.data.network.lapi.dto.StationDTO
import com.cyrolio.domain.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ListenApi {

   @CacheDuration(minutes = 60)
   @GET("brands")
   suspend fun getBrands(): Result<List<LapiBrandDTO>>

   @CacheDuration(minutes = 60)
   @GET("localstations/{regionCode}")
   suspend fun getLocalStations(@Path("regionCode") regionCode: String, @Query("postcode") postcode: String): Result<List<String>>

   @CacheDuration(minutes = 60)
   @GET("nearbyStations/{stationCode}")
   suspend fun getNearbyStations(@Path("stationCode") stationCode: String, @Query("postcode") postcode: String): Result<List<String>>

   /**
    * Retrofit drops a query parameter whose value is null, so stationId or stationCode can be left
    * out by passing null.
    */
   @GET("stations/{regionCode}")
   suspend fun getStations(
      @Path("regionCode") regionCode: String,
      @Query("StationId") stationId: Int? = null,
      @Query("StationCode") stationCode: String? = null,
      @Query("premium") premium: Int,
      @Query("_o") orderBy: String? = null,
   ): Result<List<StationDTO>>

   @GET
   suspend fun getEventData(@Url eventId: String): Result<EventDTO>

   @GET("playlist")
   suspend fun getLiveTracklist(
      @Query("StationCode") stationCode: String,
      @Query("from") from: String,
      @Query("until") until: String,
      @Query("premium") premium: Int,
   ): Result<List<StationDTO.NowPlaying>>

   @CacheDuration(minutes = 60)
   @GET("playlist")
   suspend fun getEpisodeTracklist(
      @Query("ScheduleId") scheduleId: Int,
      @Query("premium") premium: Int,
   ): Result<List<StationDTO.NowPlaying>>

   @CacheDuration(minutes = 60)
   @GET("audibles")
   suspend fun getEpisodesForShow(
      @Query("RegionCode") regionCode: String,
      @Query("type") broadcasterCode: String,
      @Query("listenagain.ShowId") showId: Int,
      @Query("premium") premium: Int,
      @Query("premium_user") includePremium: Int,
   ): Result<List<EpisodeDTO>>

   @CacheDuration(minutes = 60)
   @GET("audibles?type=podcast_episode")
   suspend fun getPodcastEpisode(
      @Query("RegionCode") regionCode: String,
      @Query("_filter[id]") episodeId: String?,
      @Query("_filter[podcast_episode.PodcastRadioplayId]") podcastShowId: Int?,
      @Query("premium") isPremiumTagged: Int,
      @Query("premium_user") isPremiumEnabled: Int,
   ): Result<List<PodcastEpisodeResponseDTO>>

   @GET("audibles")
   suspend fun getEpisode(
      @Query("RegionCode") regionCode: String,
      @Query("_filter[id]") episodeId: String,
      @Query("premium") premium: Int,
      @Query("premium_user") includePremium: Int,
   ): Result<List<EpisodeDTO>>

   /**
    * _p carries the page number and _pp the page size.
    */
   @CacheDuration(minutes = 60)
   @GET("audibles?type=podcast_episode")
   suspend fun getPodcastEpisodes(
      @Query("RegionCode") regionCode: String,
      @Query("podcast_episode.PodcastChannelId") podcastId: Int,
      @Query("_pp") pageSize: Int,
      @Query("_p") page: Int,
      @Query("premium") premium: Int,
      @Query("premium_user") premiumUser: Int,
   ): Result<List<PodcastEpisodeResponseDTO>>

   @CacheDuration(minutes = 60)
   @GET("epgshows/{showId}")
   suspend fun getShow(
      @Path("showId") showId: Int,
      @Query("premium") premium: Int,
      @Query("premium_user") premiumUser: Int,
   ): Result<ShowDTO>

   /**
    * featured, page, pageSize and order are boxed or nullable, so passing null leaves that
    * parameter out of the request.
    */
   @CacheDuration(minutes = 60)
   @GET("shows?type=podcast")
   suspend fun getPodcastShows(
      @Query("RegionCode") regionCode: String,
      @Query("premium") premium: Int,
      @Query("premium_user") premiumUser: Int,
      @Query("_filter[podcast.PodcastChannelFeatured]") featured: Int?,
      @Query("_p") page: Int?,
      @Query("_pp") pageSize: Int?,
      @Query("_o") order: String? = null,
   ): Result<List<PodcastShowResponseDTO>>

   @CacheDuration(minutes = 60)
   @GET("shows")
   suspend fun getPodcastShow(
      @Query("RegionCode") regionCode: String,
      @Query("_filter[id]") showId: String,
      @Query("premium") isPremiumTagged: Int,
      @Query("premium_user") isPremiumEnabled: Int,
   ): Result<List<PodcastShowResponseDTO>>

   /**
    * This uses the same path and query names as getPodcastShow, but it has no cache hint and
    * parses the response as FullShowDTO.
    */
   @GET("shows")
   suspend fun getFullShow(
      @Query(value = "RegionCode") regionCode: String,
      @Query(value = "_filter[id]") showId: String,
      @Query(value = "premium") premium: Int,
      @Query(value = "premium_user") premiumUser: Int,
   ): Result<List<FullShowDTO>>

   @GET("brand/{brandCode}")
   suspend fun getBrand(@Path("brandCode") brandCode: String): Result<LapiBrandDTO>

   @FormUrlEncoded
   @POST("log")
   suspend fun postGenericLog(
      @Header("USER") userId: String?,
      @Field("type") itemType: String,
      @Field("entity") itemId: String,
      @Field("message") event: String,
      @Field("also") metaData: String,
   ): Result<LogDTO>
}
