/*
 * Builds an image cache key for file URIs when the options request the last-modified time in the
 * key. The key is the URI, a dash and the f field of the file's metadata. Other URIs, a null path
 * or the option turned off give null.
 */
package app.cachekey

import coil3.Uri
import coil3.filePath
import coil3.request.Options
import coil3.request.addLastModifiedToFileCacheKey
import coil3.util.isFileUri

import okio.Path.Companion.toPath
import okio.internal.commonMetadata

class FileCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        if (data.isFileUri && options.addLastModifiedToFileCacheKey) {
            val path = data.filePath
            if (path != null) {
                val file = path.toPath()

                val metadata = options.fileSystem.commonMetadata(file)

                return "$data-${metadata.f}"
            }
        }
        return null
    }
}
