package com.cyrolio.data.network.marketing

import com.cyrolio.domain.Result
import retrofit2.http.GET
import retrofit2.http.Query

interface MarketingPreferencesApi {

   @GET("preferences_braze")
   suspend fun getMarketingPreferences(@Query("source") source: String = SOURCE, @Query("email") email: String, @Query("key") md5: String): Result<List<String>>

   /**
    * The region argument is sent as brandcode and the md5 key is sent as key. rayo, comps and
    * partners are sent as int query values.
    */
   @GET("subscribe_braze")
   suspend fun updateMarketingPreferences(
      @Query("brandcode") region: String = BRAND,
      @Query("source") source: String = SOURCE,
      @Query("email") email: String,
      @Query("rayo") rayo: Int,
      @Query("comps") competitions: Int,
      @Query("partners") partners: Int,
      @Query("key") md5: String,
   ): Result<List<String>>

   companion object {
      const val SOURCE = "app"
      const val BRAND = "UK_HELIX"
   }
}
