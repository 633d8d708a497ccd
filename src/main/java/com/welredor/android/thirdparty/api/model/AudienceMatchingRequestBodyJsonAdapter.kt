/*
 * Reads and writes AudienceMatchingRequestBody as a JSON object with a single identities array,
 * passing each element to the list adapter obtained from Moshi. Reading skips unknown keys, and a
 * null or absent identities field fails with a data error. Writing rejects a null body instead of
 * emitting JSON null.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonDataErrors

class AudienceMatchingRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudienceMatchingRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("identities")
    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Identity::class.java),
            emptySet(), "identities")


    override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
        var identities: List<Identity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A later duplicate identities key overwrites the list read earlier.
                0 -> identities = listOfIdentityAdapter.fromJson(reader) ?: throw JsonDataErrors.unexpectedNull("identities", "identities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs only after endObject, so a missing field is reported once the whole
        // object has been consumed.
        return AudienceMatchingRequestBody(
            identities = identities ?: throw JsonDataErrors.missingProperty("identities", "identities", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: AudienceMatchingRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identities")
        listOfIdentityAdapter.toJson(writer, value.identities)
        writer.endObject()
    }


    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AudienceMatchingRequestBody").append(')')
    }
}
