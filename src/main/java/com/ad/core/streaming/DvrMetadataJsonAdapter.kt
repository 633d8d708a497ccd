/*
 * Converts DvrMetadata to and from JSON by handing the nested buffer-info object to a
 * DvrBufferInfo adapter obtained from Moshi. Reading requires that key with a non-null value and
 * skips all others; writing emits only that one key.
 */
package com.ad.core.streaming

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kr.a_2

internal class DvrMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DvrMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buffer-info")
    private val dvrBufferInfoAdapter: JsonAdapter<DvrBufferInfo> =
            moshi.adapter(DvrBufferInfo::class.java, emptySet(), "bufferInfo")
    override fun fromJson(reader: JsonReader): DvrMetadata {
        var bufferInfo: DvrBufferInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegate reads the whole nested object, leaving the reader at the next key
                // of this one.
                0 ->
                        bufferInfo =
                                dvrBufferInfoAdapter.fromJson(reader)
                                        ?: throw a_2.unexpectedNull("bufferInfo",
                                                "buffer-info", reader)
                -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
            }
        }
        reader.endObject()
        // A document without buffer-info, such as an empty object, reaches here with bufferInfo
        // null and throws.
        return DvrMetadata(
                bufferInfo = bufferInfo ?: throw a_2.missingProperty("bufferInfo",
                        "buffer-info", reader))
    }
    override fun toJson(writer: JsonWriter, value: DvrMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buffer-info")
        dvrBufferInfoAdapter.toJson(writer, value.bufferInfo)
        writer.endObject()
    }
    /**
     * Capacity 33 matches the length of the appended text.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(DvrMetadata)") }
}
