/*
 * Parses any string into a Coil Uri with toUri, without checking its scheme or format here.
 */
package app.imageloader.mappers

import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options
import coil3.toUri

class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: Options) = data.toUri()
}
