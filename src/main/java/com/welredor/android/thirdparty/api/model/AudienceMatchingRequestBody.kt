/*
 * Request payload carrying a list of identities, serialized by a Moshi-generated adapter.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudienceMatchingRequestBody(val identities: List<Identity>)
