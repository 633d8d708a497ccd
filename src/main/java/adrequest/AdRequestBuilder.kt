package adrequest

import com.obleno.common.SDKError
import com.obleno.core.adFetcher.OblenoAdZone

/**
 * Builder class to make the creation of an AdRequestUrl easier
 *
 */
class AdRequestBuilder {

    /**
     * Empty defaults for scheme and server mean build throws until both are set.
     */
    var scheme: String = ""
    var server: String = ""
    var path: String? = null
    var zones: Set<OblenoAdZone>? = null
    var tagsArray: String? = null
    var referrer: String?= null
    var zoneAlias: String? = null
    var palNonce: String? = null
    var userConsentV2: String? = null
    var companionZones: String? = null
    /**
     * repoKey and playingLive only become true through the builder methods; no method resets them.
     */
    var repoKey = false
    var duration: Long? = null
    var playingLive = false


    /**
     *
     * Defines the http scheme to be used for the request.
     *
     * @param schemeString as String
     * @return builder
     */
    fun withScheme(schemeString: String): AdRequestBuilder {
        this.scheme = schemeString
        return this
    }

    /**
     *
     * Defines the server used for the audio ad call.
     *
     * @param server as String
     * @return builder
     */
    fun withServer(server: String): AdRequestBuilder {
        this.server = server
        return this
    }

    /**
     * Defines a custom path used for the audio ad call.
     *
     * @param pathString as String
     * @return builder
     */
    fun withPath(pathString: String) : AdRequestBuilder{
        this.path = pathString
        return this
    }

    /**
     * Defines a list of zones which should be requested at ad fetching.
     *
     * @param zones as OblenoZone list
     * @return builder
     */
    fun withZones(zones: Set<OblenoAdZone>): AdRequestBuilder? {
        // Returns a nullable builder, so chained calls after this need a safe call.
        this.zones = zones
        return this
    }

    /**
     * Optional custom key/values for the ad targeting
     *
     * @param tagsArray as String
     * @return builder
     */
    fun withTagsArray( tagsArray: String?): AdRequestBuilder {
        this.tagsArray = tagsArray
        return this
    }

    /**
     * Use this parameter to specify the referrer which should be used for the ad request.
     *
     * @param referrer as string - valid url
     * @return - builder
     */
    fun withReferrer( referrer: String?): AdRequestBuilder {
        this.referrer = referrer
        return this
    }

    /**
     * Custom Name or ID for this station.
     *
     * @param zoneAlias as String
     * @return builder
     */
    fun withZoneAlias( zoneAlias: String?): AdRequestBuilder?{
       // Also returns a nullable builder, unlike most other with methods.
       this.zoneAlias = zoneAlias
       return this
    }

    fun withPalNonce(palNonce: String?): AdRequestBuilder {
        this.palNonce = palNonce
        return this
    }

    fun withUserConsentV2(userConsentV2: String?): AdRequestBuilder {
        this.userConsentV2 = userConsentV2
        return this
    }

    fun withCompanionZones(zones: String?): AdRequestBuilder {
        this.companionZones = zones
        return this
    }

    fun withRepoKey(): AdRequestBuilder {
        this.repoKey = true
        return this
    }

    fun withDuration(duration: Long?): AdRequestBuilder {
        this.duration = duration
        return this
    }

    fun isPlayingLive(): AdRequestBuilder {
        this.playingLive = true
        return this
    }

    /**
     * Builds an AdRequestUrl based on the configured parameters.
     *
     * If the server or the scheme is missing an SDKError is thrown
     *
     * @return AdRequestUrl
     */
    fun build() : AdRequestUrl {
        // Server is checked before scheme, so with both empty the error is MISSING_AD_SERVER.
        // Empty strings count as missing.
        if (server.isEmpty()) throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_AD_SERVER)
        if (scheme.isEmpty()) throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_HTTP_SCHEME)
        // Arguments are positional; their order must match the AdRequestUrl constructor. Null
        // optional fields pass through unchanged.
        return AdRequestUrl(scheme, zoneAlias, duration, zones, companionZones, tagsArray, referrer, server, path, palNonce, userConsentV2, repoKey, playingLive)
    }
}
