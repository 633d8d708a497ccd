package com.cyrolio.data.network.appapi;

import com.cyrolio.data.network.Authenticated;
import com.cyrolio.data.network.appapi.dto.AuthRefreshRequestDTO;
import com.cyrolio.data.network.appapi.dto.AuthRequestDTO;
import com.cyrolio.data.network.appapi.dto.AuthResponseDTO;
import com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO;
import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO;
import com.cyrolio.domain.Result;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppApi {
    /**
     * auth and authRefresh post to the same path and differ only in body type. Neither is marked
     * Authenticated.
     */
    @POST("app-api/auth")
    Object auth(@Body AuthRequestDTO authRequestDTO, Continuation<? super Result<AuthResponseDTO>> continuation);

    @POST("app-api/auth")
    Object authRefresh(@Body AuthRefreshRequestDTO authRefreshRequestDTO, Continuation<? super Result<AuthResponseDTO>> continuation);

    /**
     * Removes one subscription by its id.
     */
    @DELETE("subscriptions")
    @Authenticated
    Object deleteSubscription(@Query("id") int i2, Continuation<? super Result<Unit>> continuation);

    /**
     * Removes by type, entity id and value rather than by id. Retrofit omits any argument passed
     * as null.
     */
    @DELETE("subscriptions")
    @Authenticated
    Object deleteSubscriptions(@Query("type") String str, @Query("entity_metadata[][entity_id]") Integer num, @Query("value") String str2, Continuation<? super Result<Unit>> continuation);

    /**
     * inflate=false is fixed. A null _p or _pp is left out of the URL.
     */
    @GET("subscriptions?inflate=false")
    @Authenticated
    Object getSubscriptions(@Query("type") String str, @Query("entity_metadata[][entity_id]") Integer num, @Query("_p") Integer num2, @Query("_pp") Integer num3, Continuation<? super Result<SubscriptionsResponseDTO>> continuation);

    @POST("subscriptions")
    @Authenticated
    Object postSubscriptions(@Body SubscriptionsRequestDTO subscriptionsRequestDTO, Continuation<? super Result<SubscriptionsResponseDTO>> continuation);
}
