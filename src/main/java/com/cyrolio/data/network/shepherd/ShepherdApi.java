package com.cyrolio.data.network.shepherd;

import com.cyrolio.data.network.Authenticated;
import com.cyrolio.data.network.shepherd.dto.RegisterUserRequestDTO;
import com.cyrolio.data.network.shepherd.dto.ResetPasswordRequestDTO;
import com.cyrolio.data.network.shepherd.dto.UpdatePasswordRequestDTO;
import com.cyrolio.data.network.shepherd.dto.UpdateUserRequestDTO;
import com.cyrolio.data.network.shepherd.dto.UserDTO;
import com.cyrolio.data.network.shepherd.dto.VerifyUserRequestDTO;
import com.cyrolio.data.network.shepherd.dto.VerifyUserResponseDTO;
import com.cyrolio.domain.Result;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShepherdApi {
    /**
     * Result<Unit> reports success or failure with no payload.
     */
    @Authenticated
    @DELETE("users/{userId}")
    Object deleteUser(@Path(value = "userId") String userId, Continuation<? super Result<Unit>> continuation);

    @Authenticated
    @GET("users/{userId}")
    Object getUser(@Path(value = "userId") String userId, Continuation<? super Result<UserDTO>> continuation);

    /**
     * If forcedBrand is null, Retrofit leaves forced_brand out of the URL.
     */
    @POST("users/register")
    Object registerUser(
        @Body RegisterUserRequestDTO body,
        @Query("forced_brand") String forcedBrand,
        Continuation<? super Result<UserDTO>> continuation
    );
 
    @POST("users/passwordReset")
    Object resetPassword(@Body ResetPasswordRequestDTO resetPasswordRequestDTO, Continuation<? super Result<Unit>> continuation);
 
    @Authenticated
    @PUT("users/{userId}/password")
    Object updatePassword(@Path("userId") String userId, @Body UpdatePasswordRequestDTO updatePasswordRequestDTO, Continuation<? super Result<Unit>> $completion);

    @PATCH("users/{userId}")
    @Authenticated
    Object updateUser(
        @Path("userId") String userId,
        @Body UpdateUserRequestDTO body,
        Continuation<? super Result<Unit>> continuation
    );
 
    @POST("users/preRegister")
    Object verifyUser(@Body VerifyUserRequestDTO verifyUserRequestDTO, Continuation<? super Result<VerifyUserResponseDTO>> $completion);
}
