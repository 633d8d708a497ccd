/*
 * Reads and writes AudienceMatchingResponse as a JSON object whose single items field maps string
 * keys to string arrays, with the nested conversion left to a Moshi-built map adapter. While
 * reading, unknown keys are skipped, and items must be present and non-null or a data error is
 * thrown. When writing, a null response throws instead of being written as JSON null.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import jsonutil.JsonDataErrors

class AudienceMatchingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AudienceMatchingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * The nested parameterized type Map<String, List<String>> lets Moshi choose the map adapter
     * and the list adapter for its values.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")


    override fun fromJson(reader: JsonReader): AudienceMatchingResponse {
        var items: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Only null is rejected here; an empty object {} is accepted and yields an empty
                // items map.
                0 -> items = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw JsonDataErrors.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without items, such as {"other":1}, reaches this point with items still null and
        // throws.
        return AudienceMatchingResponse(
            items = items ?: throw JsonDataErrors.missingProperty("items", "items", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value: AudienceMatchingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        mapOfStringListOfStringAdapter.toJson(writer, value.items)
        writer.endObject()
    }


    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AudienceMatchingResponse").append(')')
    }
}
