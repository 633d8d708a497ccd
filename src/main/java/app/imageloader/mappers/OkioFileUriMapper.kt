/*
 * Maps a FilePath to a Coil Uri with the file scheme, decoding the path's bytes as UTF-8 to form
 * the path string.
 */
package app.imageloader.mappers

import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options
import filesystem.FilePath

class OkioFileUriMapper : Mapper<FilePath, Uri> {
    override fun map(data: FilePath, options: Options) =
            Uri(scheme = "file", path = data.bytes.utf8())
}
