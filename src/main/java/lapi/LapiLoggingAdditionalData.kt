package lapi

/** Extra fields of a listen-API log event: the stream quality and the app's bundle id. */
data class LapiLoggingAdditionalData(val audioQuality: String, val app: String)
