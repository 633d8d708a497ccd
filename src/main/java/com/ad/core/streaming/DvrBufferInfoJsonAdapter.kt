/*
 * Converts DvrBufferInfo to and from JSON, requiring all three number fields and accepting keys in
 * any order. fromJson collects each value into a nullable local and builds the object once
 * endObject has run; toJson writes max-buffer-size, start and latest in that order.
 */
package com.ad.core.streaming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.a_2

internal class DvrBufferInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DvrBufferInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max-buffer-size", "start", "latest")
    /**
     * One primitive long adapter is shared by all three fields.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "maxBufferSize")
    override fun fromJson(reader: JsonReader): DvrBufferInfo {
        var maxBufferSize: Long? = null
        var start: Long? = null
        var latest: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order given to options: 0 is max-buffer-size, 1 is start and 2
            // is latest, while any other key gives -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                // A JSON null for a present key throws at once instead of leaving the local null.
                0 ->
                        maxBufferSize =
                                longAdapter.fromJson(reader)
                                        ?: throw a_2.unexpectedNull("maxBufferSize",
                                                "max-buffer-size", reader)
                1 ->
                        start =
                                longAdapter.fromJson(reader)
                                        ?: throw a_2.unexpectedNull("start", "start", reader)
                2 ->
                        latest =
                                longAdapter.fromJson(reader)
                                        ?: throw a_2.unexpectedNull("latest", "latest", reader)
                -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
            }
        }
        reader.endObject()
        // Each field is checked for absence here, so an object with only start and latest fails on
        // maxBufferSize.
        return DvrBufferInfo(
                maxBufferSize = maxBufferSize ?: throw a_2.missingProperty("maxBufferSize",
                        "max-buffer-size", reader),
                start = start ?: throw a_2.missingProperty("start", "start", reader),
                latest = latest ?: throw a_2.missingProperty("latest", "latest", reader))
    }
    override fun toJson(writer: JsonWriter, value: DvrBufferInfo?) {
        // Writing a null value throws, so callers that need nulls must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max-buffer-size")
        longAdapter.toJson(writer, value.maxBufferSize)
        writer.name("start")
        longAdapter.toJson(writer, value.start)
        writer.name("latest")
        longAdapter.toJson(writer, value.latest)
        writer.endObject()
    }
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(DvrBufferInfo)") }
}
