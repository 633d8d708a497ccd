/*
 * Wraps PackageManager and Geocoder calls whose signatures changed in API 33, using the
 * flags-object or listener form there and the deprecated form below. The reverse-geocoding pair
 * turns both forms into one callback, and that callback into a suspend call.
 */
package app.compat

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun PackageManager.getApplicationInfoCompat(
    packageName: String,
    flags: Int
): ApplicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getApplicationInfo(
        packageName,
        PackageManager.ApplicationInfoFlags.of(flags.toLong())
    )
} else {
    getApplicationInfo(packageName, flags)
}

/**
 * Suspends until onResult fires; an exception thrown by the older synchronous lookup propagates
 * out of this call instead of resuming it.
 */
suspend fun Geocoder.getFromLocationCompat(
    latitude: Double,
    longitude: Double,
    maxResults: Int
): List<Address> = suspendCoroutine { continuation ->
    getFromLocationCompatAsync(latitude, longitude, maxResults) { continuation.resume(it) }
}

@Suppress("DEPRECATION")
@SuppressLint("NewApi")
fun Geocoder.getFromLocationCompatAsync(
    latitude: Double,
    longitude: Double,
    maxResults: Int,
    onResult: (List<Address>) -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) = onResult(addresses)
            // Errors become an empty list, so callers cannot tell a failed lookup from no match.
            override fun onError(errorMessage: String?) = onResult(emptyList())
        })
    } else {
        // Below API 33 the lookup blocks the calling thread, and a null result becomes an empty
        // list.
        onResult(getFromLocation(latitude, longitude, maxResults) ?: emptyList())
    }
}

@SuppressLint("NewApi")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName, PackageManager.PackageInfoFlags.of(flags.toLong())
        )
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
