/*
 * Holds a mutable installation identifier and player identifier.
 */
package config

data class OblenoSDKConfig(
    var installationId: String,
    var playerId: String
)
