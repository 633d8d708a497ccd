/*
 * Maps TopicsCacheType to and from a JSON string, falling back to OVERRIDE when the JSON value is
 * null.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class TopicsCacheTypeJsonAdapter : JsonAdapter<TopicsCacheType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): TopicsCacheType {

        var fromJson = TopicsCacheType.OVERRIDE
        if (reader.peek() != JsonReader.Token.NULL) {
            val nextString = reader.nextString()
            fromJson = TopicsCacheType.fromValueOrDefault(nextString)
        } else {
            // The null token must still be consumed so the reader advances past this value.
            reader.nextNull<Any>()
        }
        return fromJson
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TopicsCacheType?) {
        // A null cache type is written as JSON null.
        writer.value(value?.value)
    }
}
