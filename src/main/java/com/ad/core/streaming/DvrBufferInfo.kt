/*
 * Moshi model for DVR buffer bounds; the JSON key max-buffer-size maps to maxBufferSize.
 */
package com.ad.core.streaming

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class DvrBufferInfo(@Json(name = "max-buffer-size")
                                  val maxBufferSize: Long, val start: Long, val latest: Long)
