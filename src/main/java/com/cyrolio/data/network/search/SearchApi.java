package com.cyrolio.data.network.search;

import com.cyrolio.data.network.search.dto.PaginatedDTO;
import com.cyrolio.data.network.search.dto.SearchResultDTO;
import com.cyrolio.domain.Result;

import search.SearchApiFactory;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchApi {
   SearchApiFactory Companion = SearchApiFactory.INSTANCE;
 
   /**
    * Each element of entityType becomes its own entity_type parameter, and a null page, pageSize
    * or premium is omitted. inflate=false is always sent.
    */
   @GET("{regionId}?inflate=false")
   Object getSearchQuery(@Path("regionId") String regionId, @Query("query") String query, @Query("_p") Integer page, @Query("_pp") Integer pageSize, @Query("entity_type") List<String> entityType, @Query("premium") Integer premium, Continuation<? super Result<PaginatedDTO<SearchResultDTO>>> $completion);
}
