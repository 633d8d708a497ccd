package app.imageloader.mappers

import android.content.res.Resources
import coil3.Uri
import coil3.map.Mapper
import coil3.request.Options
import coil3.toUri

class ResourceIdUriMapper : Mapper<Int, Uri> {
    /**
     * Returns null when the id has no resource entry, so unknown ids are not mapped.
     */
    override fun map(data: Int, options: Options): Uri? {
        val context = options.context
        try {
            // Return null if the resource doesn't exist.
            context.resources.getResourceEntryName(data) ?: return null
        } catch (_: Resources.NotFoundException) {
            return null
        }

        return "$SCHEME_ANDROID_RESOURCE://${context.packageName}/$data".toUri()
    }

    private companion object {
        private const val SCHEME_ANDROID_RESOURCE = "android.resource"
    }
}
