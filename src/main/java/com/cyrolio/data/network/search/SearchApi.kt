package com.cyrolio.data.network.search

import com.cyrolio.data.network.search.dto.PaginatedDTO
import com.cyrolio.data.network.search.dto.SearchResultDTO
import com.cyrolio.domain.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {
   /**
    * Each element of entityType becomes its own entity_type parameter, and a null page, pageSize
    * or premium is omitted. inflate=false is always sent.
    */
   @GET("{regionId}?inflate=false")
   suspend fun getSearchQuery(
      @Path("regionId") regionId: String,
      @Query("query") query: String,
      @Query("_p") page: Int?,
      @Query("_pp") pageSize: Int?,
      @Query("entity_type") entityType: List<String>?,
      @Query("premium") premium: Int?,
   ): Result<PaginatedDTO<SearchResultDTO>>

   companion object
}
