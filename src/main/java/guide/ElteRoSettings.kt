/*
 * Holds a base URL and channel ID, both readable only within this module.
 */
package guide

data class ElteRoSettings(
    internal val baseUrl: String,
    internal val channelId: String
)
