/*
 * Topics plugin settings parsed by a Moshi-generated adapter; any field whose key is missing from
 * the JSON keeps its declared default.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonClass
import config.ModuleConfig

@JsonClass(generateAdapter = true)
data class ConfigTopicsPlugin(
    override val enabled: Boolean = false,
    val shouldRecordObservation: Boolean = true,
    val sessionLifetime: Long = 7200L,
    val cacheType: TopicsCacheType = TopicsCacheType.OVERRIDE
) : ModuleConfig
