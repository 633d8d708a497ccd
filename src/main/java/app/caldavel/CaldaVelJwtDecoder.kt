/*
 * Takes the middle segment of a JWT, base64-decodes it to UTF-8 text and parses that JSON into a
 * ProactiveMessageResponse with the injected Json, returning null when parsing throws a
 * SerializationException.
 */
package app.caldavel

import app.logging.Logger
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.ByteString.Companion.decodeBase64
import zendesk.android.internal.proactivemessaging.campaigntriggerservice.model.jwt.ProactiveMessageResponse

internal class CaldaVelJwtDecoder(private val json: Json) {

    fun decode(jwt: String): ProactiveMessageResponse? {
        // A token without a '.' makes the index lookup throw, and that exception is not caught
        // below.
        val payload = jwt.split('.')[1].decodeBase64()?.string(Charsets.UTF_8)

        return try {
            json.decodeFromString(ProactiveMessageResponse.serializer(), payload ?: "")
        } catch (e: SerializationException) {
            Logger.e(TAG, e.message)
            null
        }
    }

    private companion object {
        const val TAG = "CaldaVelJwtDecoder"
    }
}
