/*
 * Parses a JSON string into a DvrSession with a Moshi adapter built on each call, returning null
 * when parsing fails.
 */
package ads

import com.obleno.core.streaming.internal.model.DvrSession
import com.squareup.moshi.Moshi

class DvrSessionParser {

    fun fromJson(json: String): DvrSession? =
        try {
            val moshi = Moshi.Builder()
                .build()
            val dvrAdapter = moshi.adapter(DvrSession::class.java)
            dvrAdapter.fromJson(json)
        } catch (e: Exception) {
            // Any exception thrown while building the adapter or reading the JSON becomes null.
            null
        }
}
