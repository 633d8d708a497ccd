/*
 * Turns a MediaFile element into an a_2 object, copying its attributes at the start tag, the
 * trimmed text through setValue, and the element's XML at the closing tag. When the route contains
 * InLine, the closing tag also validates the media file, and encapsulatedValue returns null once
 * any check fails. The raw delivery, type, width and height strings are kept in fields so that
 * validation can tell a missing attribute from one that was present.
 */
package app.vast.parser

import com.ad.core.adFetcher.model.a_2
import com.ad.core.utils.common.extension.toBooleanPermissive
import com.obleno.core.errors.c_2
import vast.VastElementParser
import vast.VastParser

class MediaFileParser : VastElementParser {

    /*  Variables  */
    override val encapsulatedValue: a_2?
        get() = if (encapsulatedValid) mediaFile else null

    private var startColumnNumber: Int? = null
    private val mediaFile = a_2()
    /**
     * Starts true and only ever turns false, so one failed check cannot be undone by a later one.
     */
    private var encapsulatedValid = true
    private var delivery: String? = null
    private var type: String? = null
    /**
     * Kept as the raw attribute text, null when the attribute is absent, because the parsed number
     * alone cannot show whether width was given.
     */
    private var width: String? = null
    private var height: String? = null

    /* Interface */
    override fun onVastParserEvent(vastParser: VastParser, vastParserEvent: c_2, route: String) {
        val parser = vastParser.parser

        when (vastParserEvent) {
            c_2.START_TAG_EVENT -> {
                startColumnNumber = parser.columnNumber
                delivery = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_DELIVERY)
                delivery?.let { mediaFile.b = it }
                type = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_TYPE)
                type?.let { mediaFile.c = it }
                width = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_WIDTH)
                // A present but non-numeric value, such as "auto", becomes 0, and an absent one
                // leaves the field unchanged. The same rule holds for height, the bitrates and
                // fileSize below.
                width?.let { mediaFile.d = it.toIntOrNull() ?: 0 }
                height = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_HEIGHT)
                height?.let { mediaFile.e = it.toIntOrNull() ?: 0 }
                mediaFile.f = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_CODEC)
                mediaFile.g = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_ID)
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_BITRATE)?.let {
                    mediaFile.h = it.toIntOrNull() ?: 0
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MIN_BITRATE)?.let {
                    mediaFile.i = it.toIntOrNull() ?: 0
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MAX_BITRATE)?.let {
                    mediaFile.j = it.toIntOrNull() ?: 0
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_SCALABLE)?.let {
                    mediaFile.k = it.toBooleanPermissive()
                }
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MAINTAIN_ASPECT_RATIO)?.let {
                    mediaFile.l = it.toBooleanPermissive()
                }
                mediaFile.m = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_API_FRAMEWORK)
                parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_FILE_SIZE)?.let {
                    mediaFile.n = it.toIntOrNull() ?: 0
                }
                mediaFile.o = parser.getAttributeValue(null, ATTRIBUTE_MEDIA_FILE_MEDIA_TYPE)
            }
            c_2.TEXT_TAG_EVENT -> {
                mediaFile.setValue( parser.text.trim())

            }
            c_2.END_TAG_EVENT -> {
                if (parser.name == TAG_MEDIA_FILE) {
                    if (route.contains("InLine")) {
                        // Checks the saved attribute strings rather than the mediaFile fields, so
                        // a missing delivery or type attribute fails validation regardless of what
                        // b and c hold.
                        if (this.delivery == null || this.type == null || mediaFile.a.isEmpty()) {
                            encapsulatedValid = false
                        }
                        // Non-audio media files need a non-zero width and height
                        if (!mediaFile.c.contains("audio")) {
                            // For example, type "audio/mp4" skips the size checks, while
                            // "video/mp4" with width "640" and height "abc" gives e = 0 and fails.
                            if (mediaFile.d == 0 || mediaFile.e == 0) {
                                encapsulatedValid = false
                            } else if (mediaFile.e == null || mediaFile.d == null || this.width == null || this.height == null) {
                                encapsulatedValid = false
                            }
                        }
                    }
                    // Stored for every route, whether or not validation ran.
                    mediaFile.p =
                        VastElementParser.obtainXmlString(vastParser.xmlSource, startColumnNumber, parser.columnNumber)
                }
            }
            else -> {}
        }
    }

    /* Companion */
    companion object {
        const val TAG_MEDIA_FILE = "MediaFile"
        const val ATTRIBUTE_MEDIA_FILE_DELIVERY = "delivery"
        const val ATTRIBUTE_MEDIA_FILE_TYPE = "type"
        const val ATTRIBUTE_MEDIA_FILE_WIDTH = "width"
        const val ATTRIBUTE_MEDIA_FILE_HEIGHT = "height"
        const val ATTRIBUTE_MEDIA_FILE_CODEC = "codec"
        const val ATTRIBUTE_MEDIA_FILE_ID = "id"
        const val ATTRIBUTE_MEDIA_FILE_BITRATE = "bitrate"
        const val ATTRIBUTE_MEDIA_FILE_MIN_BITRATE = "minBitrate"
        const val ATTRIBUTE_MEDIA_FILE_MAX_BITRATE = "maxBitrate"
        const val ATTRIBUTE_MEDIA_FILE_SCALABLE = "scalable"
        const val ATTRIBUTE_MEDIA_FILE_MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        const val ATTRIBUTE_MEDIA_FILE_API_FRAMEWORK = "apiFramework"
        const val ATTRIBUTE_MEDIA_FILE_FILE_SIZE = "fileSize"
        const val ATTRIBUTE_MEDIA_FILE_MEDIA_TYPE = "mediaType"
    }
}
