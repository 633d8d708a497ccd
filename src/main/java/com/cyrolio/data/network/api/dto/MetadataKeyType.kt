package com.cyrolio.data.network.api.dto

import kotlinx.serialization.SerialName

enum class MetadataKeyType {
    /**
     * JSON names differ from constant names, e.g. "short-name" maps to SHORT_NAME.
     */
    @SerialName("context")
    CONTEXT,
    @SerialName("short-name")
    SHORT_NAME;
}
