package com.cyrolio.data.network.shepherd

import com.cyrolio.data.network.Authenticated
import com.cyrolio.data.network.shepherd.dto.RegisterUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.ResetPasswordRequestDTO
import com.cyrolio.data.network.shepherd.dto.UpdatePasswordRequestDTO
import com.cyrolio.data.network.shepherd.dto.UpdateUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.UserDTO
import com.cyrolio.data.network.shepherd.dto.VerifyUserRequestDTO
import com.cyrolio.data.network.shepherd.dto.VerifyUserResponseDTO
import com.cyrolio.domain.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ShepherdApi {
    /**
     * Result<Unit> reports success or failure with no payload.
     */
    @Authenticated
    @DELETE("users/{userId}")
    suspend fun deleteUser(@Path(value = "userId") userId: String): Result<Unit>

    @Authenticated
    @GET("users/{userId}")
    suspend fun getUser(@Path(value = "userId") userId: String): Result<UserDTO>

    /**
     * If forcedBrand is null, Retrofit leaves forced_brand out of the URL.
     */
    @POST("users/register")
    suspend fun registerUser(
        @Body body: RegisterUserRequestDTO,
        @Query("forced_brand") forcedBrand: String?,
    ): Result<UserDTO>

    @POST("users/passwordReset")
    suspend fun resetPassword(@Body resetPasswordRequestDTO: ResetPasswordRequestDTO): Result<Unit>

    @Authenticated
    @PUT("users/{userId}/password")
    suspend fun updatePassword(@Path("userId") userId: String, @Body updatePasswordRequestDTO: UpdatePasswordRequestDTO): Result<Unit>

    @PATCH("users/{userId}")
    @Authenticated
    suspend fun updateUser(
        @Path("userId") userId: String,
        @Body body: UpdateUserRequestDTO,
    ): Result<Unit>

    @POST("users/preRegister")
    suspend fun verifyUser(@Body verifyUserRequestDTO: VerifyUserRequestDTO): Result<VerifyUserResponseDTO>
}
