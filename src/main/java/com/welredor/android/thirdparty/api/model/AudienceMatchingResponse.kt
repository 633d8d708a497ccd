/*
 * Response payload mapping string keys to lists of strings, with a Moshi-generated adapter.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudienceMatchingResponse(val items: Map<String, List<String>>)
