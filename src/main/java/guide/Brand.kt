/*
 * Immutable value holding a brand's channel ID, subdomain and host mapping strings.
 */
package guide

data class Brand(
    val channelId: String,
    val subdomain: String,
    val hostMapping: String
)
