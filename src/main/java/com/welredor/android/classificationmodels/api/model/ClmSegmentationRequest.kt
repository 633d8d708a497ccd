/*
 * Request body pairing a user id with integer cohorts, serialized by Moshi.
 */
package com.welredor.android.classificationmodels.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClmSegmentationRequest(
    val userId: String,
    val userCohorts: List<Int>
)
