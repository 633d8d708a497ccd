/*
 * Converts RadAudioSessionModel to and from JSON, reading the single audioSessions key through a
 * Moshi list-of-maps adapter and rejecting null or missing values. Reading and writing both go
 * through that one delegate adapter, so map contents keep whatever types Moshi gives untyped
 * values.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kr.a_2

class RadAudioSessionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadAudioSessionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("audioSessions")

    private val mutableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
        moshi.adapter<List<Map<String, Any>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java, Any::class.java
                )
            ),
        emptySet(), "audioSessions"
    )

    override fun fromJson(reader: JsonReader): RadAudioSessionModel {
        var audioSessions: List<Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key; a repeated
            // audioSessions key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> audioSessions = mutableListOfMapOfStringAnyAdapter.fromJson(reader) ?: throw a_2.unexpectedNull("audioSessions", "audioSessions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required check runs only after the whole object is read, so an absent key fails
        // here, not in the loop.
        return RadAudioSessionModel(
            audioSessions = audioSessions ?: throw a_2.missingProperty("audioSessions", "audioSessions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RadAudioSessionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("audioSessions")
        mutableListOfMapOfStringAnyAdapter.toJson(writer, value.audioSessions)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the returned text.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(RadAudioSessionModel)") }
}
