package com.welredor.android.thirdparty.api;

import com.welredor.android.thirdparty.api.model.AudienceMatchingRequestBody;
import com.welredor.android.thirdparty.api.model.AudienceMatchingResponse;

import io.reactivex.m0_2;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The welredorId argument fills the {welredorId} path segment, and requestBody is sent as the
 * POST body.
 */
public interface AudienceMatchingApi {
    @POST("/audience-matching/v1/id/{welredorId}/audiences")
    m0_2<AudienceMatchingResponse> getAudienceMatching(@Path("welredorId") String welredorId, @Body AudienceMatchingRequestBody requestBody);
}
