/*
 * A tag and id string pair, serialized by a Moshi-generated adapter.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Identity(val tag: String, val id: String)
