/*
 * Maps a File to a Coil Uri with the file scheme and the File's path exactly as given, so a
 * relative path stays relative.
 */
package app.imageloader.mappers

import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options
import java.io.File

class FileUriMapper : Mapper<File, Uri> {
    override fun map(data: File, options: Options) =
            Uri(scheme = "file", path = data.path)
}
