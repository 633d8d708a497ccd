/*
 * Holds one topic entry whose short JSON keys id, t and m map to descriptive fields.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TopicsDataModel(
    @Json(name = "id") val topicId: Int,
    @Json(name = "t") val taxonomyVersion: Long,
    @Json(name = "m") val modelVersion: Long,
)
