package coil.uri.mappers

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

/**
 * A [Mapper] that converts [Uri]s with the scheme [ContentResolver.SCHEME_ANDROID_RESOURCE] which
 * name a resource by its type and name into [Uri]s which name it by its numeric identifier.
 */
class AndroidResourceUriMapper : Mapper<Uri, Uri> {

    override fun map(uri: Uri, options: Options): Uri? {
        // Only type/name paths are converted. Any other shape returns null and is left unmapped.
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE ||
            uri.authority.isNullOrBlank() ||
            uri.pathSegments.size != 2) {
            return null
        }

        // Resolve the resource's type and name to its numeric identifier.
        val authority = uri.authority ?: ""
        // Throws NameNotFoundException if the package is not installed.
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val resourceType = uri.pathSegments[0]
        val resourceId = resources.getIdentifier(uri.pathSegments[1], resourceType, authority)
        // getIdentifier returns 0 when no such resource exists.
        if (resourceId == 0) {
            error("Invalid ${ContentResolver.SCHEME_ANDROID_RESOURCE} URI: " + uri)
        }
        // For example, package/drawable/icon becomes package/<numeric id>.
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resourceId")
    }
}
