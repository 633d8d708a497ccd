/*
 * Converts Identity to and from a JSON object with the string fields tag and id, using one Moshi
 * string adapter for both. Reading accepts the keys in any order, skips unknown ones, and requires
 * both keys to be present and non-null.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.JsonDataErrors

class IdentityJsonAdapter(moshi: Moshi) : JsonAdapter<Identity>() {
    /**
     * selectName returns 0 for tag, 1 for id and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): Identity {
        var tag: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> tag = stringAdapter.fromJson(reader) ?: throw JsonDataErrors.unexpectedNull("tag", "tag", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataErrors.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Tag is checked before id, so an object missing both reports tag.
        return Identity(
            tag = tag ?: throw JsonDataErrors.missingProperty("tag", "tag", reader),
            id = id ?: throw JsonDataErrors.missingProperty("id", "id", reader)
        )
    }

    /**
     * Tag is always written before id, whatever order the input used.
     */
    override fun toJson(writer: JsonWriter, value: Identity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Identity").append(')')
    }
}
