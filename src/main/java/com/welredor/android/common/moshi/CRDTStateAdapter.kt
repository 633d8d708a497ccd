/*
 * Moshi adapter that converts CRDTState to and from JSON by passing the raw JSON text through
 * kotlinx.serialization with CRDTStateSerializer.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.ByteArrayInputStream
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

object CRDTStateAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): CRDTState {
        // nextSource consumes the whole next value as raw JSON text, whatever its type.
        val source = reader.nextSource()
        return Json.decodeFromString(CRDTStateSerializer, source.readUtf8())
    }

    @ToJson
    fun toJson(writer: JsonWriter, state: CRDTState?) {
        // A null state is written as CRDTState.defaultState, so this adapter never writes JSON
        // null.
        val string = Json.encodeToString(CRDTStateSerializer, state ?: CRDTState.defaultState)
        val sink = ByteArrayInputStream(string.toByteArray()).source()
        val buffer = sink.buffer()
        // value(BufferedSource) writes the bytes as raw JSON, so the encoded object is embedded
        // rather than quoted as a string.
        writer.value(buffer)
    }
}
