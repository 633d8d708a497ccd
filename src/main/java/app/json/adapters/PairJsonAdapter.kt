/*
 * Encodes a Kotlin Pair as a two-element JSON array, first element then second, each through its
 * own adapter. Reading demands exactly two non-null elements: [1,"a"] decodes, while [1], [1,2,3]
 * or [null,2] throw.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class PairJsonAdapter(
    private val firstAdapter: JsonAdapter<Any?>,
    private val secondAdapter: JsonAdapter<Any?>
) : JsonAdapter<Pair<Any?, Any?>>() {

    override fun toJson(writer: JsonWriter, pair: Pair<Any?, Any?>?) {
        pair?.also {
            writer.beginArray()
            firstAdapter.toJson(writer, pair.first)
            secondAdapter.toJson(writer, pair.second)
            writer.endArray()
        } ?: writer.nullValue()
    }

    override fun fromJson(reader: JsonReader): Pair<Any?, Any?> {
        reader.beginArray()
        // Null elements are rejected even when the declared element type is nullable.
        val first = firstAdapter.fromJson(reader) ?: throw IllegalArgumentException("first is null")
        val second = secondAdapter.fromJson(reader) ?: throw IllegalArgumentException("second is null")

        // This check runs before endArray so that a third element produces this explicit message.
        if (reader.hasNext()) {
            throw IllegalArgumentException("Json Pair contains more than 2 elements")
        }
        reader.endArray()
        return Pair(first, second)
    }
}
