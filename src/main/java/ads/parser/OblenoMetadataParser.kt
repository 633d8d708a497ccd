/*
 * Extracts ad details from metadata text that holds an "adwData=" marker followed by
 * comma-separated base64 items. decode and decodeString run the same item loop: each item is
 * base64-decoded and matched against key prefixes for duration, companion zone, ad id and context.
 * A context item goes to getUrlFromEncodedAdContext, which may un-gzip it and then hands the text
 * to parseContextString to pull out an ad URL and an interactive flag. getSecuredAdUrl then
 * rewrites that URL to https when the constructor flag asks for it.
 */
package ads.parser

import ads.AdDetails
import android.net.Uri
import android.util.Patterns
import com.ad.core.utils.common.extension.decodeB64
import com.ad.core.utils.common.extension.decodeB64ToByte
import com.ad.core.utils.common.extension.unGzip
import metadata.AdMetadata

/**
 * When automaticallySecureConnectionForAdURL is true, getSecuredAdUrl upgrades web URLs that are
 * not already https; when false, every URL passes through unchanged.
 */
internal class OblenoMetadataParser(
    val automaticallySecureConnectionForAdURL: Boolean
) {
    companion object {
        /**
         * The length of this tag is cut from the start of a context segment, so the tag is
         * expected as the segment's prefix.
         */
        const val KEY_OBLENO_INTERACTIVE_TAG: String = "|i:"
        const val KEY_OBLENO_CONTEXT_GZIP_PREFIX: String = "gzip_"
        const val KEY_OBLENO_CONTEXT_SEPARATOR: String = "^"
        const val KEY_OBLENO_INTERACTIVE_SEPARATOR: String = ","
        const val KEY_OBLENO_DURATION: String = "duration="
        const val KEY_OBLENO_COMPANION_ZONE_ID: String = "czid="
        const val KEY_OBLENO_ID: String = "adId="
        const val KEY_OBLENO_CONTEXT: String = "ctx="
        const val KEY_OBLENO_ADW_DATA_PREFIX: String = "adwData="
    }

    /**
     * Splits decoded context text on "^" and returns the ad URL taken from the first tagged
     * segment, paired with the interactive flag.
     */
    private fun parseContextString(context: String): Pair<String?, Boolean> {
        // Empty segments, such as those from "a^^b" or a trailing "^", are dropped before
        // classifying.
        val contextItemList = context.split(KEY_OBLENO_CONTEXT_SEPARATOR).filter { it.isNotEmpty() }

        val decodedItems: List<String> = contextItemList.filter { it.contains(KEY_OBLENO_INTERACTIVE_TAG) }
        val nonDecodedItems: List<String> = contextItemList.filter { !it.contains(KEY_OBLENO_INTERACTIVE_TAG) }
        // The flag is true as soon as one segment lacks the tag: "|i:abc^x" gives true, while
        // "|i:abc" alone gives false.
        val isInteractive: Boolean = nonDecodedItems.isNotEmpty()

        // Only the first tagged segment supplies the URL; any further tagged segments are ignored.
        val dalteRenUrl: String? = decodedItems.takeIf { it.isNotEmpty() }
            ?.let { it[0].substring(KEY_OBLENO_INTERACTIVE_TAG.length) }
            ?.let { encodedUrl ->
                if (encodedUrl.startsWith(KEY_OBLENO_CONTEXT_GZIP_PREFIX)) {
                    // After the prefix is stripped, the text is base64-decoded to a string, which
                    // is decoded again into bytes and then un-gzipped.
                    encodedUrl.substring(KEY_OBLENO_CONTEXT_GZIP_PREFIX.length)
                        .decodeB64()?.decodeB64ToByte()?.unGzip()
                } else {
                    encodedUrl.decodeB64()
                }
            }
            .let { getSecuredAdUrl(it) }

        return dalteRenUrl to isInteractive
    }

    internal fun getSecuredAdUrl(adUrl: String?): String? {
        if (adUrl == null) return null
        // Text that is not a web URL is returned as given, as is every URL when the flag is off.
        if (!automaticallySecureConnectionForAdURL || !Patterns.WEB_URL.matcher(adUrl).matches()) return adUrl

        val url = Uri.parse(adUrl)
        // The scheme is trimmed and compared ignoring case; a missing scheme counts as not https.
        return if ((url.scheme?: "").trim().equals("https", true)) {
            adUrl
        } else {
            url.buildUpon().scheme("https").build().toString()
        }
    }

    internal fun getUrlFromEncodedAdContext(value: String): Pair<String?, Boolean> {
        // The first four characters are dropped without checking, so the value must begin with
        // "ctx=".
        val adContextSuffix = value.substring(KEY_OBLENO_CONTEXT.length)
        return if (adContextSuffix.startsWith(KEY_OBLENO_CONTEXT_GZIP_PREFIX)) {
            val encodedUrl = adContextSuffix.substring(KEY_OBLENO_CONTEXT_GZIP_PREFIX.length)
            val data = encodedUrl.decodeB64()?.decodeB64ToByte()
            // A failure at any step yields (null, false), meaning no URL and a non-interactive ad.
            data?.unGzip()?.let { parseContextString(it) } ?: Pair(null, false)
        } else {
            adContextSuffix.decodeB64()?.let { parseContextString(it) } ?: Pair(null, false)
        }
    }

    /**
     * Only the first metadata entry containing the marker is parsed. completionBlock is called
     * once for it, and then the method returns; if no entry has the marker, completionBlock is
     * never called.
     */
    fun decode(metadataList: List<AdMetadata>, completionBlock: (AdDetails?) -> Unit) {
        for (metadata in metadataList) {
            val indexOfAdwData = metadata.value.indexOf(KEY_OBLENO_ADW_DATA_PREFIX)
            if (indexOfAdwData >= 0) {
                // Everything after the marker is taken, even when the marker sits in the middle of
                // the value.
                val encodedMetadata = metadata.value.substring(indexOfAdwData + KEY_OBLENO_ADW_DATA_PREFIX.length)
                val encodedMetadatadataItems: List<String> = encodedMetadata.split(KEY_OBLENO_INTERACTIVE_SEPARATOR)
                    .filter { it.isNotEmpty() }

                // Items that fail base64 decoding are dropped.
                val metaDataItems: List<String> = encodedMetadatadataItems.mapNotNull { encodedItem -> encodedItem.decodeB64() }

                var duration: Double = 0.0
                var companionZoneId: String? = null
                var adId: String? = null
                var adUrl: String? = null
                var adContext: String? = null
                var isAdInteractive = false

                for (item in metaDataItems) {
                    // Branches are tested in order with contains, so an item holding several key
                    // strings goes to the first match. Its value is cut at the key's length from
                    // the start, assuming the key is a prefix. A later item with the same key
                    // overwrites an earlier one.
                    when {
                        item.contains(KEY_OBLENO_DURATION) -> {
                            // Converts milliseconds to seconds: "duration=15000" gives 15.0, and a
                            // non-integer or overflowing value gives 0.0.
                            duration = item.substring(KEY_OBLENO_DURATION.length).toIntOrNull()?.div(1000.0) ?: 0.0
                        }
                        item.contains(KEY_OBLENO_COMPANION_ZONE_ID) -> {
                            companionZoneId = item.substring(KEY_OBLENO_COMPANION_ZONE_ID.length)
                        }
                        item.contains(KEY_OBLENO_ID) -> {
                            adId = item.substring(KEY_OBLENO_ID.length)
                        }
                        item.contains(KEY_OBLENO_CONTEXT) -> {
                            val parsedContext = getUrlFromEncodedAdContext(item)
                            adUrl = parsedContext.first
                            isAdInteractive = parsedContext.second
                            // The raw, still-encoded context is kept alongside the decoded URL.
                            adContext = item.substring(KEY_OBLENO_CONTEXT.length)
                        }
                    }
                }
                completionBlock(AdDetails(duration, adId, companionZoneId, adUrl, adContext, isAdInteractive))
                return
            }
        }
    }

    /**
     * Runs the same parsing as decode on one string and returns the result instead of calling
     * back; returns null when the marker is absent.
     */
    fun decodeString(str: String): AdDetails? {
        val indexOfAdwData: Int = str.indexOf(KEY_OBLENO_ADW_DATA_PREFIX)
        val adDetails: AdDetails?

        if (indexOfAdwData >= 0) {
            val encodedMetadata = str.substring(indexOfAdwData + KEY_OBLENO_ADW_DATA_PREFIX.length)
            val encodedMetadataItems: List<String> = encodedMetadata.split(KEY_OBLENO_INTERACTIVE_SEPARATOR)
                .filter { it.isNotEmpty() }

            val metaDataItems: List<String> = encodedMetadataItems.mapNotNull { encodedItem -> encodedItem.decodeB64() }

            var duration: Double = 0.0
            var companionZoneId: String? = null
            var adId: String? = null
            var adUrl: String? = null
            var adContext: String? = null
            var isAdInteractive = false

            metaDataItems.forEach { item ->
                when {
                    item.contains(KEY_OBLENO_DURATION) -> {
                        duration = item.substring(KEY_OBLENO_DURATION.length).toIntOrNull()?.div(1000.0) ?: 0.0
                    }
                    item.contains(KEY_OBLENO_COMPANION_ZONE_ID) -> {
                        companionZoneId = item.substring(KEY_OBLENO_COMPANION_ZONE_ID.length)
                    }
                    item.contains(KEY_OBLENO_ID) -> {
                        adId = item.substring(KEY_OBLENO_ID.length)
                    }
                    item.contains(KEY_OBLENO_CONTEXT) -> {
                        val parsedContext = getUrlFromEncodedAdContext(item)
                        adUrl = parsedContext.first
                        isAdInteractive = parsedContext.second
                        adContext = item.substring(KEY_OBLENO_CONTEXT.length)
                    }
                }
            }

            adDetails = AdDetails(duration, adId, companionZoneId, adUrl, adContext, isAdInteractive)
        } else {
            adDetails = null
        }

        return adDetails
    }


}
