/*
 * Moshi adapter for QueryState that first tries to decode the whole JSON object with
 * kotlinx.serialization. Only if that throws a SerializationException does it read the object
 * field by field, using adapters that Moshi injects. In that fallback, state is optional and
 * defaults to CRDTState.defaultState, while checksum, result and activations are required. Writing
 * always goes through kotlinx.serialization, and the encoded text is embedded as raw JSON.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import java.io.ByteArrayInputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

object QueryStateAdapter {

    /**
     * Positions match the when branches below: 0 checksum, 1 state, 2 result, 3 activations;
     * selectName returns -1 for any other name.
     */
    private val options = JsonReader.Options.of("checksum", "state", "result", "activations")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>,
    ): QueryState {
        // peekJson reads a copy, so on failure the reader still sits at the object start for the
        // fallback; on success the value is then consumed so the reader moves past it.
        try {
            // Try to deserialize the whole object with kotlinx.serialization first.
            val source = reader.peekJson().nextSource()
            val state = Json.decodeFromString(QueryState.serializer(), source.readUtf8())
            reader.nextSource()
            return state
        } catch (e: SerializationException) {
            // If it failed, read the object field by field.

            var checksum: String? = null
            var state: CRDTState = CRDTState.defaultState
            var result: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> checksum = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("checksum", "checksum", reader)
                    // A missing or null state falls back to the default instead of failing.
                    1 -> state = stateAdapter.fromJson(reader) ?: CRDTState.defaultState
                    2 -> result = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("result", "result", reader)
                    3 -> activations = mapOfStringSetOfStringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("activations", "activations", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // Only the Boolean under the result map's "result" key is kept; e.g. {"result":true}
            // gives true, while a missing key or a string value gives false.
            return QueryState(
                checksum = checksum ?: throw Util
                    .missingProperty("checksum", "checksum", reader),
                state = state,
                result = QueryResult(
                    aggregate = (result ?: throw Util
                        .missingProperty("result", "result", reader))["result"] as? Boolean ?: false
                ),
                activationMap = activations ?: throw Util
                    .missingProperty("activations", "activations", reader),
            )
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, state: QueryState?) {
        // A null QueryState throws, so nullable fields need nullSafe().
        val string = state?.let {
            Json.encodeToString(QueryState.serializer(), it)
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        val sink = ByteArrayInputStream(string.toByteArray()).source()
        val buffer = sink.buffer()
        writer.value(buffer)
    }
}
