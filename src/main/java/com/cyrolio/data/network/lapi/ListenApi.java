package com.cyrolio.data.network.lapi;

import com.cyrolio.data.network.CacheDuration;
import com.cyrolio.data.network.lapi.dto.EpisodeDTO;
import com.cyrolio.data.network.lapi.dto.EventDTO;
import com.cyrolio.data.network.lapi.dto.FullShowDTO;
import com.cyrolio.data.network.lapi.dto.LapiBrandDTO;
import com.cyrolio.data.network.lapi.dto.LogDTO;
import com.cyrolio.data.network.lapi.dto.PodcastEpisodeResponseDTO;
import com.cyrolio.data.network.lapi.dto.PodcastShowResponseDTO;
import com.cyrolio.data.network.lapi.dto.ShowDTO;
import com.cyrolio.data.network.lapi.dto.StationDTO;
import com.cyrolio.domain.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ListenApi {
 
   @CacheDuration(
      minutes = 60
   )
   @GET("brands")
   Object getBrands(Continuation<? super Result<List<LapiBrandDTO>>> $completion);
 
   @CacheDuration(
      minutes = 60
   )
   @GET("localstations/{regionCode}")
   Object getLocalStations(@Path("regionCode") String regionCode, @Query("postcode") String postcode, Continuation<? super Result<List<String>>> $completion);
 
   @CacheDuration(
      minutes = 60
   )
   @GET("nearbyStations/{stationCode}")
   Object getNearbyStations(@Path("stationCode") String stationCode, @Query("postcode") String postcode, Continuation<? super Result<List<String>>> $completion);


   /**
    * Retrofit drops a query parameter whose value is null, so stationId or stationCode can be left
    * out by passing null.
    */
   @GET("stations/{regionCode}")
   Object getStations(
      @Path("regionCode") String regionCode,
      @Query("StationId") Integer stationId,
      @Query("StationCode") String stationCode,
      @Query("premium") int premium,
      @Query("_o") String orderBy,
      Continuation<? super Result<List<StationDTO>>> continuation
   );

   @GET
   Object getEventData(@Url String url, Continuation<? super Result<EventDTO>> $completion);

   @GET("playlist")
   Object getLiveTracklist(
      @Query("StationCode") String stationCode,
      @Query("from") String from,
      @Query("until") String until,
      @Query("premium") int premium,
      Continuation<? super Result<List<StationDTO.NowPlaying>>> $completion
   );

   @CacheDuration(
      minutes = 60
   )
   @GET("playlist")
   Object getEpisodeTracklist(
      @Query("ScheduleId") int scheduleId,
      @Query("premium") int premium,
      Continuation<? super Result<List<StationDTO.NowPlaying>>> $completion
   );

   @CacheDuration(
      minutes = 60
   )
   @GET("audibles")
   Object getEpisodesForShow(
      @Query("RegionCode") String regionCode,
      @Query("type") String type,
      @Query("listenagain.ShowId") int showId,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      Continuation<? super Result<List<EpisodeDTO>>> $completion
   );

   @CacheDuration(
      minutes = 60
   )
   @GET("audibles?type=podcast_episode")
   Object getPodcastEpisode(
      @Query("RegionCode") String regionCode,
      @Query("_filter[id]") String episodeId,
      @Query("_filter[podcast_episode.PodcastRadioplayId]") Integer podcastShowId,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      Continuation<? super Result<List<PodcastEpisodeResponseDTO>>> $completion
   );

   @GET("audibles")
   Object getEpisode(
      @Query("RegionCode") String regionCode,
      @Query("_filter[id]") String episodeId,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      Continuation<? super Result<List<EpisodeDTO>>> $completion
   );

   /**
    * _p carries the page number and _pp the page size.
    */
   @CacheDuration(
      minutes = 60
   )
   @GET("audibles?type=podcast_episode")
   Object getPodcastEpisodes(
      @Query("RegionCode") String regionCode,
      @Query("podcast_episode.PodcastChannelId") int podcastId,
      @Query("_pp") int pageSize,
      @Query("_p") int page,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      Continuation<? super Result<List<PodcastEpisodeResponseDTO>>> $completion
   );

   @CacheDuration(
      minutes = 60
   )
   @GET("epgshows/{showId}")
   Object getShow(
      @Path("showId") int showId,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      Continuation<? super Result<ShowDTO>> $completion
   );

   /**
    * featured, page, pageSize and order are boxed or nullable, so passing null leaves that
    * parameter out of the request.
    */
   @CacheDuration(
      minutes = 60
   )
   @GET("shows?type=podcast")
   Object getPodcastShows(
      @Query("RegionCode") String regionCode,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      @Query("_filter[podcast.PodcastChannelFeatured]") Integer featured,
      @Query("_p") Integer page,
      @Query("_pp") Integer pageSize,
      @Query("_o") String order,
      Continuation<? super Result<List<PodcastShowResponseDTO>>> $completion
   );

   @CacheDuration(
      minutes = 60
   )
   @GET("shows")
   Object getPodcastShow(
      @Query("RegionCode") String regionCode,
      @Query("_filter[id]") String showId,
      @Query("premium") int premium,
      @Query("premium_user") int premiumUser,
      Continuation<? super Result<List<PodcastShowResponseDTO>>> $completion
   );

   /**
    * This uses the same path and query names as getPodcastShow, but it has no cache hint and
    * parses the response as FullShowDTO.
    */
   @GET("shows")
   Object getFullShow(
      @Query(value = "RegionCode") String regionCode,
      @Query(value = "_filter[id]") String showId,
      @Query(value = "premium") int premium,
      @Query(value = "premium_user") int premiumUser,
      Continuation<? super Result<List<FullShowDTO>>> $completion
   );

   @GET("brand/{brandCode}")
   Object getBrand(@Path("brandCode") String brandCode, Continuation<? super Result<LapiBrandDTO>> $completion);
   @FormUrlEncoded
   @POST("log")
   Object postGenericLog(@Header("USER") String user, @Field("type") String type, @Field("entity") String entity, @Field("message") String message, @Field("also") String also, Continuation<? super Result<LogDTO>> $completion);
}
