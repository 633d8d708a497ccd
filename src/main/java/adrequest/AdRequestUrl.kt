/*
 * Assembles the query string for an ad request on top of a configured server address.
 * `buildUriBuilder` copies the server's scheme, authority, path, fragment and existing query
 * pairs, then appends consent strings, caller fields, location, versions, permission codes,
 * session and player data read from shared singletons such as `AppContextHolder` and
 * `ObleNoCoreManager`. `buildSynchronizedUri` then adds cached advertising-ID fields and returns a
 * `Uri` on the calling thread. `buildUri` adds the same fields plus wearable-watch data inside a
 * background coroutine, publishes the finished URI through `RouterRegistry` and hands it to a
 * callback. Both entry points call `buildUriBuilder` first, so its thrown errors reach their
 * caller directly.
 */
package adrequest

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import ad.player.AppContextHolder
import appinfo.AppPermissions
import ccpa.CcpaConfig
import com.ad.core.AdvertisementSettings
import com.ad.core.utils.common.extension.base64EncodedString
import com.obleno.common.SDKError
import com.obleno.common.Utils
import com.obleno.core.adFetcher.OblenoAdZone
import com.obleno.core.advertising.AdQueryParameter
import com.google.android.gms.tasks.Task
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import wearable.Node
import com.google.android.gms.wearable.Wearable
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.compat.PackageCompat
import obleno.core.ObleNoCoreManager
import logging.SdkLogger
import app.permission.PermissionManager
import router.RouterRegistry
import session.AdSession
import topics.TopicsCache
import java.io.IOException
import java.util.Date
import java.util.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asDeferred
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * An internal helper class for building ad request URIs. It supports building URIs with the
 * following query parameters:
 * - GDPR
 * - ZONE_ALIAS
 * - REFERRER
 * - COMPANION_ZONE
 * - COMPANION_ADS
 * - USERCONSENT_V2
 * - DURATION
 * - GPS_LAT
 * - GPS_LONG
 * - APP_VERSION
 * - SDK_VERSION
 * - TIMESTAMP
 * - APP_PERMISSIONS
 * - CALENDAR_PERMISSION
 * - MIC
 * - CALL
 * - PLAYER_ID
 */
internal class AdRequestUrl constructor(
    val scheme: String = "",
    val zoneAlias: String? = null,
    val duration: Long? = null,
    val zones: Set<OblenoAdZone>? = null,
    val companionZones: String? = null,
    val tagsArray: String? = null,
    val referrer: String? = null,
    val server: String = "",
    val path: String? = null,
    val palNonce: String? = null,
    val tcfv2: String? = null,
    val useRepoKey: Boolean = false,
    val isPlayingLive: Boolean = false
) {



    /**
     * Output order is fixed: copied server parts and queries first, then SDK parameters in the
     * order written below. The `server` argument is used in place of the property of the same
     * name. Parameters that need a context are skipped when `AppContextHolder.context` is null.
     * The player-ID step always runs, so a null player ID throws.
     */
    internal fun buildUriBuilder(server: String): Uri.Builder {
        // Only logs; the build continues and every context-dependent block below is skipped.
        if (AppContextHolder.context == null) {
            SdkLogger.logCritical("Obleno SDK should be initialized before requesting ads")
        }
        val uriBuilder = Uri.Builder()
        // backwards compatible scheme
        val uri = if (!server.startsWith("http") && !server.startsWith("https")) {
            val schemefqdn = "$scheme://$server"
            Uri.parse(schemefqdn)
        } else {
            Uri.parse(server)
        }
        // Values are gathered per key, so "a=1&b=2&a=3" is re-emitted as a=1, a=3, b=2. Repeated
        // values are all kept.
        val queries: MutableList<Pair<String, String>> = ArrayList()
        for (key in uri.queryParameterNames) {
            val values = uri.getQueryParameters(key)
            if (values.isNotEmpty()) {
                for (value in values) {
                    queries.add(Pair(key, value))
                }
            }
        }
        // Only the encoded authority is carried over, so percent-escapes in the host part are not
        // decoded and re-encoded.
        uriBuilder.scheme(uri.scheme ?: scheme).encodedAuthority(uri.encodedAuthority)
        if (uri.encodedFragment != null) uriBuilder.encodedFragment(uri.encodedFragment)
        val encodedPath = uri.encodedPath
        if (encodedPath != null) {
            // The `path` property is used only when the server has no path of its own; a server
            // path always wins.
            if (encodedPath.isEmpty()) {
                if (path != null) {
                    uriBuilder.appendEncodedPath(path)
                }
            } else {
                // The leading slash is removed because `appendEncodedPath` adds its own separator;
                // "/v1/ads" becomes the segments "v1/ads".
                uriBuilder.appendEncodedPath(if (encodedPath.startsWith("/")) encodedPath.substring(1, encodedPath.length) else encodedPath)
            }
        } else {
            if (path != null) {
                uriBuilder.appendEncodedPath(path)
            }
        }
        // The copied server queries come before any SDK parameter, and a later
        // `appendQueryParameter` with the same key adds a second value rather than replacing one.
        for (query in queries) {
            uriBuilder.appendQueryParameter(query.first, query.second)
        }

        // GDPR consent
        val stringValue = ObleNoCoreManager.gdprConsent.stringValue()
        if (stringValue != null) {
            uriBuilder.appendQueryParameter(AdQueryParameter.GDPR.value, stringValue)
        }

        if (palNonce != null && palNonce.isNotEmpty()) {
            uriBuilder.appendQueryParameter(AdQueryParameter.PAL_NONCE.value, palNonce)
        }

        if (tagsArray != null && tagsArray.isNotEmpty()) {
            uriBuilder.appendQueryParameter(AdQueryParameter.TAGS_ARRAY.value, tagsArray)
        }

        // Zone alias
        if (zoneAlias != null && zoneAlias.isNotEmpty()) {
            uriBuilder.appendQueryParameter(AdQueryParameter.ZONE_ALIAS.value, zoneAlias)
        }

        // Companion ads
        // We enable companion ad fetching by default.
        uriBuilder.appendQueryParameter(AdQueryParameter.COMPANION_ADS.value, "true")

        // Referrer
        if (referrer != null && referrer.isNotEmpty()) {
            uriBuilder.appendQueryParameter(AdQueryParameter.REFERRER.value, referrer)
        }

        // Companion zone
        if (companionZones != null && companionZones.isNotEmpty()) {
            uriBuilder.appendQueryParameter(
                AdQueryParameter.COMPANION_ZONE.value,
                companionZones
            )
        }

        // Zones are sent as a JSON array made by a fresh Moshi adapter for `Set<OblenoAdZone>`. If
        // serialization throws either caught exception, the ZONES parameter is left out and the
        // build goes on.
        if (zones != null) {
            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(Set::class.java, OblenoAdZone::class.java)
            try {
                val adapter = moshi.adapter<Set<OblenoAdZone>>(type)
                val adZones = adapter.toJson(zones)
                uriBuilder.appendQueryParameter(AdQueryParameter.ZONES.value, adZones)
            } catch (ioe: IOException) {
            } catch (npe: NullPointerException) {
            }
        }

        // TCF v2.0 consent
        if (tcfv2 != null && tcfv2.isNotEmpty()) {
            uriBuilder.appendQueryParameter(AdQueryParameter.USERCONSENT_V2.value, tcfv2)
        }

        //GPP consent string
        val gppConsentString=ObleNoCoreManager.gppConsent
        if (gppConsentString != null && gppConsentString.isNotEmpty()) {
            uriBuilder.appendQueryParameter(AdQueryParameter.GPP_CONSENT.value, gppConsentString)
        }

        // Duration
        if (duration != null && duration > 0) {
            // Zero and negative durations are omitted, as is null.
            uriBuilder.appendQueryParameter(AdQueryParameter.DURATION.value, duration.toString())
        }

        val ctx = AppContextHolder.context

        // Location
        if (ctx != null && (PermissionManager.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PERMISSION_GRANTED)
        ) {
            val systemService = ctx.getSystemService(Context.LOCATION_SERVICE)
            val locationManager =
                systemService as LocationManager?
            if (locationManager != null) {
                // Only enabled providers are checked, and only their cached last-known fixes; no
                // new location request is made here.
                val providers = locationManager.getProviders(true)
                var bestLocation: Location? = null
                for (provider in providers) {
                    val l = locationManager.getLastKnownLocation(provider) ?: continue
                    // A smaller `accuracy` means a tighter radius, so the most precise fix wins;
                    // on a tie the provider seen first is kept.
                    if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                        bestLocation = l
                    }
                }
                if (bestLocation != null) {
                    uriBuilder.appendQueryParameter(
                        AdQueryParameter.GPS_LAT.value,
                        bestLocation.latitude.toString()
                    )
                    uriBuilder.appendQueryParameter(
                        AdQueryParameter.GPS_LONG.value,
                        bestLocation.longitude.toString()
                    )
                }
            }
        }

        // Application & SDK version
        val packageContext = AppContextHolder.context
        // The version is sent as "versionName:longVersionCode", for example "2.1:42".
        if (packageContext != null && packageContext.packageManager != null) {
            try {
                val packageManager = packageContext.packageManager
                val name = packageContext.packageName
                val pkgInfo = PackageCompat.getPackageInfoCompat(packageManager!!, name, 0)
                val version = pkgInfo.versionName + ":" + PackageInfoCompat.getLongVersionCode(pkgInfo)
                uriBuilder.appendQueryParameter(AdQueryParameter.APP_VERSION.value, version)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        uriBuilder.appendQueryParameter(
            AdQueryParameter.SDK_VERSION.value,
            sdkVersion
        )

        // Client timestamp
        uriBuilder.appendQueryParameter(
            AdQueryParameter.TIMESTAMP.value,
            System.currentTimeMillis().toString()
        )

        uriBuilder.appendQueryParameter(
            AdQueryParameter.APP_PERMISSIONS.value,
            AppPermissions.getOblenoPermissionsString()
        )

        // Values sent are 1 for granted, 0 for denied, N for 10001 and C for any other result, the
        // same mapping as `calendarPermissionCode`.
        if (AppContextHolder.context != null) {
            // Calendar write permission
            when (PermissionManager.checkSelfPermission(
                AppContextHolder.context!!,
                Manifest.permission.WRITE_CALENDAR
            )) {
                PERMISSION_GRANTED -> uriBuilder.appendQueryParameter(
                    AdQueryParameter.CALENDAR_PERMISSION.value,
                    "1"
                )
                PERMISSION_DENIED -> uriBuilder.appendQueryParameter(
                    AdQueryParameter.CALENDAR_PERMISSION.value,
                    "0"
                )
                10001 -> uriBuilder.appendQueryParameter(
                    AdQueryParameter.CALENDAR_PERMISSION.value,
                    "N"
                )
                else -> uriBuilder.appendQueryParameter(
                    AdQueryParameter.CALENDAR_PERMISSION.value,
                    "C"
                )
            }
        }
        val playerId = ObleNoCoreManager.playerId
        // `pId` is non-null only when a player ID exists and was appended.
        val pId = playerId?.let { uriBuilder.appendQueryParameter(AdQueryParameter.PLAYER_ID.value, it) }
        if (pId == null) {
            // The exception leaves this method, so the partly filled builder is discarded and the
            // caller gets no URI.
            throw SDKError.buildSdkError(SDKError.SDKErrorCode.MISSING_PLAYER_ID)
        }

        //cache buster
        val cb = Random().nextLong()
        // `nextLong` can be negative, so the remainder ranges from -111110 to 111110. For example,
        // 12345 ms and cb = -222223 give "12.-1".
        val cbStr = "${System.currentTimeMillis() / 1000}.${cb % 111111L}"

        uriBuilder.appendQueryParameter(AdQueryParameter.CB.value, cbStr)

        //session id
        uriBuilder.appendQueryParameter(
            AdQueryParameter.SESSION_ID.value,
            AdSession.sessionId()
        )

        //app state
        val foreground = if(AppContextHolder.isForeground) "fg" else "bg"
        uriBuilder.appendQueryParameter(AdQueryParameter.APP_STATE.value, foreground)

        // SPEECH is appended only when RECORD_AUDIO is granted, so its value is always "1";
        // otherwise the key is absent.
        if (AppContextHolder.context != null) {
            // Speech
            val permission = PermissionManager.checkSelfPermission(
                AppContextHolder.context!!,
                Manifest.permission.RECORD_AUDIO
            )
            if (permission == PERMISSION_GRANTED) {
                uriBuilder.appendQueryParameter(
                    AdQueryParameter.SPEECH.value,
                    permission.calendarPermissionCode().toString()
                )
            }
        }

        // The code is taken from the constant PERMISSION_GRANTED rather than a runtime check, so
        // SDKIAD is always "1".
        val permission = PERMISSION_GRANTED
        uriBuilder.appendQueryParameter(
            AdQueryParameter.SDKIAD.value, permission.calendarPermissionCode().toString()
        )

        if (AppContextHolder.context != null) {
            // Photo
            val photoPermission = PermissionManager.checkSelfPermission(
                AppContextHolder.context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // As with SPEECH, PHOTO is present only when granted, with the value "1".
            if (photoPermission == PERMISSION_GRANTED) {
                uriBuilder.appendQueryParameter(
                    AdQueryParameter.PHOTO.value,
                    photoPermission.calendarPermissionCode().toString()
                )
            }
        }

        if (AppContextHolder.context != null) {
            // Call
            if (AppContextHolder.context!!.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_TELEPHONY
                )
            ) {
                // CALL and PASS are sent only on devices that report the telephony feature. Both
                // are built from the PERMISSION_GRANTED constant, so each is "1".
                val permissionC = PERMISSION_GRANTED
                uriBuilder.appendQueryParameter(
                    AdQueryParameter.CALL.value, permissionC.calendarPermissionCode().toString()
                )
                val permissionP = PERMISSION_GRANTED

                uriBuilder.appendQueryParameter(
                    AdQueryParameter.PASS.value,
                    permissionP.calendarPermissionCode().toString()
                )
            }
        }

        if (AppContextHolder.context != null) {
            // Microphone
            val permissionMic = PermissionManager.checkSelfPermission(
                AppContextHolder.context!!,
                Manifest.permission.RECORD_AUDIO
            )
            // MIC repeats the RECORD_AUDIO check used for SPEECH, so the two keys appear or are
            // missing together.
            if (permissionMic == PERMISSION_GRANTED) {
                uriBuilder.appendQueryParameter(
                    AdQueryParameter.MIC.value,
                    permissionMic.calendarPermissionCode().toString()
                )
            }
        }

        if (AppContextHolder.context != null) {
            val packageName = AppContextHolder.context!!.packageName
            if (packageName != null) {
                uriBuilder.appendQueryParameter(AdQueryParameter.BUNDLE_ID.value, packageName)
            }
        }

        // CCPA is sent only when the current config's string differs from that of a
        // default-constructed `CcpaConfig`.
        if (ObleNoCoreManager.ccpaConfig
                .stringValue() != CcpaConfig().stringValue()
        ) {
            uriBuilder.appendQueryParameter(
                AdQueryParameter.CCPA.value,
                ObleNoCoreManager.ccpaConfig.stringValue()
            )
        }

        if (AppContextHolder.context != null) {
            uriBuilder.appendQueryParameter(
                AdQueryParameter.TAP_TAP_CAPABILITY.value,
                Utils.isTapTapCapable(AppContextHolder.context!!).toString()
            )
        }

        if (useRepoKey) {
            // The value is the current time in seconds, XORed with a fixed constant and written as
            // a decimal string; the bytes of that string are then base64-encoded.
            val repoKey = ((Date().time / 1000L) xor 0xce598f0dL).toString()
            val idAsByteArray = repoKey.toByteArray()
            val idAsString = base64EncodedString(idAsByteArray)
            uriBuilder.appendQueryParameter(AdQueryParameter.REPOKEY.value, idAsString)
        }
        if(isPlayingLive){
            uriBuilder.appendQueryParameter(AdQueryParameter.PLAY_LIVE.value, "true")
        }
        return uriBuilder
    }

    /**
     * Returns a watch-opportunity count and a nearby flag: (0, false) when no watch node is
     * reachable, otherwise (1, result of the nearby query), which may be null.
     */
    private suspend fun handleWatchCapabilityInfo(context: Context, watchCapabilityInfo: CapabilityInfo): Pair<Int, Boolean?> {
        val watchNodes = watchCapabilityInfo.getNodes()
        if (watchNodes.isEmpty()) {
            return Pair(0, false)
        }
        // Only the first node the set yields is queried; any other reachable watches are ignored.
        val watchNode = watchNodes.first()
        // The query runs on the IO dispatcher, and its 500 ms limit applies only to this call.
        val isTapTapCapable = withContext(Dispatchers.IO) { queryWatchTapTapCapability(context, watchNode) }
        return Pair(1, isTapTapCapable)
    }

    // Gives up after 500 ms and yields null
    private suspend fun queryWatchTapTapCapability(context: Context, watchNode: Node): Boolean? =
        withTimeoutOrNull(500L) {
            watchNode.isNearby
        }

    /**
     * Builds the URI for an ad request and appends the cached advertising identifier,
     * limit ad tracking flag and IFA type in the query parameters.
     */
    fun buildSynchronizedUri(): Uri {
        // Any exception from `buildUriBuilder`, including the missing-player-ID error, reaches the
        // caller of this method.
        val uriBuilder = buildUriBuilder(server)

        // Advertisement settings
        val cachedAdvertising = AdvertisementSettings.getCachedAdvertising()
        val devID = cachedAdvertising.id
        val dnt = cachedAdvertising.limitedAdTracking
        val ifaType = cachedAdvertising.ifaType

        // Append a unique device identifier
        uriBuilder.appendQueryParameter(AdQueryParameter.LISTENER_ID.value, devID)
        // Append the limit ad tracking flag of a device
        uriBuilder.appendQueryParameter(
            AdQueryParameter.LIMIT_AD_TRACKING.value,
            if (dnt) {
                "1"
            } else {
                "0"
            }
        )
        // Append IFA type
        uriBuilder.appendQueryParameter(AdQueryParameter.IFA_TYPE.value, ifaType.rawValue)

        // Append topics
        if (TopicsCache.isAvailable()) {
            // Topic status and topic list are appended separately, so either one can be present
            // without the other.
            addTopicsResults(
                uriBuilder,
                TopicsCache.getCachedTopicsValues()
            )
        }

        // Append Amazon Fire Advertising ID
        if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
            // For this IFA type the same ID is sent twice, under LISTENER_ID and under IFA.
            uriBuilder.appendQueryParameter(AdQueryParameter.IFA.value, devID)
        }

        // Unlike `buildUri`, this path adds no watch parameters and sends no router event.
        return uriBuilder.build()
    }


    /**
     * `buildUriBuilder` runs on the caller's thread before the coroutine starts, so its exceptions
     * are thrown from here. The callback later runs on a `Dispatchers.Default` thread.
     */
    fun buildUri(completionBlock: (uri: Uri)->Unit) {
        val uriBuilder = buildUriBuilder(server)

        val job = SupervisorJob()
        val coroutineScope = CoroutineScope(job + Dispatchers.Default)
        // The empty handler swallows any failure inside the coroutine; in that case
        // `completionBlock` is never called. The scope is not kept, so nothing can cancel it from
        // outside.
        coroutineScope.launch(CoroutineExceptionHandler { _, _ -> })
        {
            val cachedAdvertising = AdvertisementSettings.getCachedAdvertising()
            val devID = cachedAdvertising.id
            val dnt = cachedAdvertising.limitedAdTracking
            val ifaType = cachedAdvertising.ifaType
            addListenerId(uriBuilder, devID)
            addLimitAdTracking(uriBuilder, dnt)
            addIfaType(uriBuilder, ifaType)
            if (TopicsCache.isAvailable()) {
                addTopicsResults(uriBuilder, TopicsCache.getCachedTopicsValues())
            }
            // This suspends until the capability lookup finishes; a nearby query found in time can
            // add up to 500 ms more.
            val watchInfo = watchOpportunityInfo()
            addWatchCapabilityInfo(uriBuilder, watchInfo.first, watchInfo.second)
            if (ifaType == AdvertisementSettings.IfaType.AMAZON_DEVICE) {
                addIfa(uriBuilder, devID)
            }
            // Must run last so that the URI sent with the event and passed to the callback holds
            // every parameter.
            completeUriBuild(uriBuilder, dnt, devID, completionBlock)
        }
    }

    /**
     * Returns (0, null) when there is no context, when the capability task yields null, or when
     * any exception is thrown along the way, so callers never see a failure.
     */
    internal suspend fun watchOpportunityInfo(): Pair<Int, Boolean?> {
        return try {
            val context = AppContextHolder.context
            if (context == null) {
                return Pair(0, null)
            }
            val capabilityInfo: Task<CapabilityInfo> =
                Wearable.getCapabilityClient(context).getCapability("watch_client", CapabilityClient.FILTER_REACHABLE)
            // `asDeferred().await()` suspends until the Play services task completes; a failed
            // task throws and ends in the catch below.
            val capability =
                capabilityInfo.asDeferred().await() ?: return Pair(0, null)
            handleWatchCapabilityInfo(context, capability)
        } catch (e: Exception) {
            Pair(0, null)
        }
    }

    /**
     * The small `add*` helpers each append one parameter under the same keys that
     * `buildSynchronizedUri` writes inline.
     */
    private fun addIfa(uriBuilder: Uri.Builder, ifa: String) {
        uriBuilder.appendQueryParameter(AdQueryParameter.IFA.value, ifa)
    }

    private fun addIfaType(uriBuilder: Uri.Builder, ifaType: AdvertisementSettings.IfaType) {
        uriBuilder.appendQueryParameter(AdQueryParameter.IFA_TYPE.value, ifaType.rawValue)
    }

    private fun addLimitAdTracking(uriBuilder: Uri.Builder, isLimitAdTrackingEnabled: Boolean) {
        uriBuilder.appendQueryParameter(
            AdQueryParameter.LIMIT_AD_TRACKING.value,
            if (isLimitAdTrackingEnabled) "1" else "0"
        )
    }

    private fun addListenerId(uriBuilder: Uri.Builder, listenerId: String) {
        uriBuilder.appendQueryParameter(AdQueryParameter.LISTENER_ID.value, listenerId)
    }

    private fun addWatchCapabilityInfo(uriBuilder: Uri.Builder, watchOpportunity: Int, isTapTapCapable: Boolean?) {
        // WATCH_OPPORTUNITY is always sent, even as "0". The watch tap capability is sent only
        // when a nearby result was returned in time.
        uriBuilder.appendQueryParameter(AdQueryParameter.WATCH_OPPORTUNITY.value, watchOpportunity.toString())
        if (isTapTapCapable != null) {
            uriBuilder.appendQueryParameter(
                AdQueryParameter.TAP_TAP_CAPABILITY_WATCH.value,
                isTapTapCapable.toString()
            )
        }
    }

    private fun completeUriBuild(
        uriBuilder: Uri.Builder,
        isLimitAdTrackingEnabled: Boolean,
        advertisingId: String?,
        completionBlock: (uri: Uri) -> Unit
    ) {
        val uri = uriBuilder.build()
        // The event map always holds the URI string and the limit-ad-tracking flag; the
        // advertising ID is included only when non-null.
        val params = mutableMapOf<String, Any>(
            "uriString" to uri.toString(),
            "isLimitAdTrackingEnabled" to isLimitAdTrackingEnabled
        )
        if (advertisingId != null) {
            params["advertisingID"] = advertisingId
        }
        // The event goes out before the callback runs, so listeners receive the URL before the
        // caller does.
        RouterRegistry.sendEvent(listOf("obleno-data-collector"), "obleno-core", "urlDecorate", params)
        completionBlock(uri)
    }

    /**
     * `sdkVersion` is written into every request as SDK_VERSION and can be set only from within
     * this module.
     */
    companion object {
        /** SDK version reported in ad requests. */
        var sdkVersion: String = ""
            internal set

        // 10001 is the permission checker's "not asked" result
        private fun Int.calendarPermissionCode() = when (this) {
            // Returns a Char, so callers use `toString()` to get "1", "N", "0" or "C".
            PERMISSION_GRANTED -> '1'
            10001 -> 'N'
            PERMISSION_DENIED -> '0'
            else -> 'C'
        }

        @JvmStatic
        private fun addTopicsResults(
            builder: Uri.Builder,
            topicsValues: Pair<Int?, String?>
        ) {
            val status = topicsValues.first
            val value = topicsValues.second
            // Each half of the cached pair is checked for null on its own, and a null half is
            // simply left out.
            if (status != null) {
                builder.appendQueryParameter(AdQueryParameter.TOPICS_STATUS.value, status.toString())
            }

            if (value != null) {
                builder.appendQueryParameter(AdQueryParameter.TOPICS_LIST.value, value.toString())
            }
        }
    }
}
