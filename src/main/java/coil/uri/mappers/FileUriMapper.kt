/*
 * Turns a local path URI into a File, or returns null for asset URIs, other schemes, or relative
 * or empty paths.
 */
package coil.uri.mappers

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.isAssetUri
import java.io.File

/**
 * A [Mapper] that converts [Uri]s to [File]s.
 */
class FileUriMapper : Mapper<Uri, File> {

    override fun map(uri: Uri, options: Options): File? {
        if (!isAssetUri(uri) && (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) &&
            uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
            // The file scheme needs only the path; a scheme-less URI is itself the path.
            return if (uri.scheme == ContentResolver.SCHEME_FILE) uri.path?.let { File(it) } else File(uri.toString())
        } else {
            return null
        }
    }
}
