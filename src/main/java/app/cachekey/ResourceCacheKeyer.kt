/*
 * Keys android.resource URIs by the URI plus the current night mode, so each mode caches
 * separately; other schemes return null.
 */
package app.cachekey

import coil3.Uri
import coil3.request.Options
import coil3.util.nightMode

class ResourceCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        return when (data.scheme) {
            "android.resource" -> "$data:${options.context.resources.configuration.nightMode}"
            else -> null
        }
    }
}
