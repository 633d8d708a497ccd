package com.cyrolio.data.network.appapi

import com.cyrolio.data.network.Authenticated
import com.cyrolio.data.network.appapi.dto.AuthRefreshRequestDTO
import com.cyrolio.data.network.appapi.dto.AuthRequestDTO
import com.cyrolio.data.network.appapi.dto.AuthResponseDTO
import com.cyrolio.data.network.appapi.dto.SubscriptionsRequestDTO
import com.cyrolio.data.network.appapi.dto.SubscriptionsResponseDTO
import com.cyrolio.domain.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AppApi {
    /**
     * auth and authRefresh post to the same path and differ only in body type. Neither is marked
     * Authenticated.
     */
    @POST("app-api/auth")
    suspend fun auth(@Body authRequestDTO: AuthRequestDTO): Result<AuthResponseDTO>

    @POST("app-api/auth")
    suspend fun authRefresh(@Body authRefreshRequestDTO: AuthRefreshRequestDTO): Result<AuthResponseDTO>

    /**
     * Removes one subscription by its id.
     */
    @DELETE("subscriptions")
    @Authenticated
    suspend fun deleteSubscription(@Query("id") id: Int): Result<Unit>

    /**
     * Removes by type, entity id and value rather than by id. Retrofit omits any argument passed
     * as null.
     */
    @DELETE("subscriptions")
    @Authenticated
    suspend fun deleteSubscriptions(
        @Query("type") entityType: String?,
        @Query("entity_metadata[][entity_id]") id: Int?,
        @Query("value") value: String? = null,
    ): Result<Unit>

    /**
     * inflate=false is fixed. A null _p or _pp is left out of the URL.
     */
    @GET("subscriptions?inflate=false")
    @Authenticated
    suspend fun getSubscriptions(
        @Query("type") type: String?,
        @Query("entity_metadata[][entity_id]") entityId: Int? = null,
        @Query("_p") page: Int? = null,
        @Query("_pp") limit: Int? = null,
    ): Result<SubscriptionsResponseDTO>

    @POST("subscriptions")
    @Authenticated
    suspend fun postSubscriptions(@Body subscriptionsRequestDTO: SubscriptionsRequestDTO): Result<SubscriptionsResponseDTO>
}
