package com.cyrolio.data.network.marketing;

import com.cyrolio.domain.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MarketingPreferencesApi {
 
   @GET("preferences_braze")
   Object getMarketingPreferences(@Query("source") String source, @Query("email") String email, @Query("key") String brandCode, Continuation<? super Result<List<String>>> $completion);
 
   /**
    * The region argument is sent as brandcode and brandCode is sent as key. rayo, comps and
    * partners are sent as int query values.
    */
   @GET("subscribe_braze")
   Object updateMarketingPreferences(@Query("brandcode") String region, @Query("source") String source, @Query("email") String email, @Query("rayo") int rayo, @Query("comps") int comps, @Query("partners") int partners, @Query("key") String brandCode, Continuation<? super Result<List<String>>> $completion);
}
