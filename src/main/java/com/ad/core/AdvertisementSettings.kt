/*
 * Resolves an advertising identifier, its limited-tracking flag and where it came from, and keeps
 * the latest result in fields guarded by one lock. The callback and suspend entry points and start
 * all run getAdvertisingSettingsWithIfaType on an IO coroutine. That lookup tries
 * AdvertisingIdClient first, then the secure settings keys, then the lazily computed local id. It
 * stores the result and then calls back on the main dispatcher. getCachedAdvertising only reads
 * the stored fields.
 */
package com.ad.core

import advertisingid.AdvertisingIdClient
import android.provider.Settings
import ad.player.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AdvertisementSettings {
    enum class IfaType(val rawValue: String) {
        UNKNOWN("unknown"),
        RANDOM("random"),
        GOOGLE_PLAY_SERVICES("androidGMS"),
        AMAZON_DEVICE("fireOS"),
        HUAWEI("harmonyOS")
    }

    data class Advertising(
        val id: String,
        val isLimitedAdTracking: Boolean,
        val ifaType: IfaType
    )

    private var advertisingId: String = ""

    private var limitedAdTracking: Boolean = false

    private var ifaType: IfaType = IfaType.UNKNOWN

    private val lock = Any()

    private val localAdvertisingId: String by lazy(LocalAdvertisingIdInitializer.initializer)

    suspend fun getAdvertisingIdSync(): String? {
        // With no app context this returns null at once, without switching to IO.
        val context = AppContextHolder.context ?: return null

        return withContext(Dispatchers.IO) {
            fetchAdvertisingId(context)
        }
    }

    fun getAdvertisingSettings(completionBlock: (String, Boolean) -> Unit) {
        getAdvertisingSettingsWithIfaType { ifa, isLimitedAdTracking, _ ->
            completionBlock(ifa, isLimitedAdTracking)
        }
    }

    suspend fun getAdvertisingSettingsSuspendable(): Advertising {
        // The coroutine stays suspended until the lookup finishes and its callback runs on the
        // main dispatcher.
        return suspendCoroutine { continuation ->
            getAdvertisingSettingsWithIfaType { ifa, isLimitedAdTracking, ifaType ->
                continuation.resume(Advertising(ifa, isLimitedAdTracking, ifaType))
            }
        }
    }

    fun getAdvertisingSettingsWithIfaType(
        completionBlock: (String, Boolean, IfaType) -> Unit
    ) {
        // Each call makes a fresh scope, so concurrent calls run separate lookups and whichever
        // finishes last sets the stored fields.
        CoroutineScope(Dispatchers.IO).launch {
            var identifierValue = ""
            var trackingValue = false
            var resolvedType = IfaType.UNKNOWN
            // With no context, the defaults (empty id, false, UNKNOWN) are stored and reported.
            val context = AppContextHolder.context

            if (context != null) {
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    trackingValue = adInfo.isLimitAdTrackingEnabled
                    // A null id keeps the empty string, but the type is still set to
                    // GOOGLE_PLAY_SERVICES, so the settings fallback is skipped and the local id
                    // takes over below.
                    identifierValue = adInfo.id ?: identifierValue
                    resolvedType = IfaType.GOOGLE_PLAY_SERVICES
                } catch (_: Exception) {
                }

                try {
                    // This branch runs only when the client call threw; a missing tracking key
                    // throws SettingNotFoundException and leaves the values as they were.
                    if (resolvedType != IfaType.GOOGLE_PLAY_SERVICES) {
                        val trackingMode = Settings.Secure.getInt(
                            context.contentResolver,
                            "limit_ad_tracking"
                        )
                        // Any nonzero mode counts as limited tracking; for example, 1 gives true.
                        trackingValue = trackingMode != 0
                        identifierValue = Settings.Secure.getString(
                            context.contentResolver,
                            "advertising_id"
                        )
                        resolvedType = IfaType.AMAZON_DEVICE
                    }
                } catch (_: Settings.SettingNotFoundException) {
                }

                // Any lookup that ends with an empty id switches to the local id and marks it
                // RANDOM, keeping the tracking flag found so far.
                if (identifierValue.isEmpty()) {
                    identifierValue = localAdvertisingId
                    resolvedType = IfaType.RANDOM
                }
            }

            // All three fields are written under the lock, so getCachedAdvertising never mixes
            // values from different lookups.
            synchronized(lock) {
                advertisingId = identifierValue
                limitedAdTracking = trackingValue
                this@AdvertisementSettings.ifaType = resolvedType
            }

            withContext(Dispatchers.Main) {
                completionBlock(identifierValue, trackingValue, resolvedType)
            }
        }
    }

    /**
     * Returns "", false and UNKNOWN until some lookup has stored a result.
     */
    fun getCachedAdvertising(): Advertising {
        return synchronized(lock) {
            Advertising(
                id = advertisingId,
                isLimitedAdTracking = limitedAdTracking,
                ifaType = ifaType
            )
        }
    }

    fun start(completionBlock: (String, Boolean, IfaType) -> Unit) {
        getAdvertisingSettingsWithIfaType { identifier, trackingEnabled, type ->
            synchronized(lock) {
                advertisingId = identifier
                limitedAdTracking = trackingEnabled
                ifaType = type
            }
            completionBlock(identifier, trackingEnabled, type)
        }
    }
}
