/*
 * Stateless helpers for arithmetic, string building, collection setup and Moshi writes. The write
 * helpers call JsonWriter.name, so the writer must be inside an open JSON object.
 */
package app.json

import adapters.ValueAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.time.Instant
import java.util.Collections
import tokens.Token

/**
 * Computes (a - b) * t + result. For a = 3, b = 1, t = 0.5 and result = 10, this gives 11.
 */
fun lerp(a: Float, b: Float, t: Float, result: Float): Float =
    (a - b) * t + result

/**
 * Adds offset to the Instant's hash and multiplies by count. A count of 0 always yields 0, and the
 * Int math wraps on overflow.
 */
fun hashInstant(offsetLimit: Instant, offset: Int, count: Int): Int =
    (offsetLimit.hashCode() + offset) * count

/**
 * An indexFromEnd of 1 returns the last element. A value of 0, or one above the size, throws
 * IndexOutOfBoundsException.
 */
fun elementFromEnd(list: ArrayList<Any?>, indexFromEnd: Int): Any? =
    list[list.size - indexFromEnd]

/**
 * The suffix comes first, so concatInt(7, "id") gives "id7".
 */
fun concatInt(value: Int, suffix: String): String =
    StringBuilder(suffix).append(value).toString()

/**
 * The result is just suffix; capacity only presizes the builder.
 */
@Suppress("UNUSED_PARAMETER")
fun buildStringWithCapacity(capacity: Int, suffix: String, prefix: String): String =
    StringBuilder(capacity).append(suffix).toString()

fun concatToken(prefix: String, token: Token): String =
    StringBuilder(prefix).append(token).toString()

/**
 * Appends to the caller's builder, so the returned string includes anything already in it, and the
 * builder keeps the additions.
 */
fun appendAndGet(stringBuilder: StringBuilder, scheme: String, value: Any?): String =
    stringBuilder.append(value).append(scheme).toString()

fun newStringBuilder(host: String, url: String): StringBuilder =
    StringBuilder().append(host).append(url)

/**
 * Puts a fresh empty list under key, replacing any list already there, and returns that list for
 * the caller to fill.
 */
fun newListInMap(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
    val list = arrayListOf<Any?>()
    map.put(key, list)
    return list
}

fun newMapWith(adapterKey: Class<*>, adapter: ValueAdapter): HashMap<Class<*>, ValueAdapter> =
    hashMapOf<Class<*>, ValueAdapter>().apply {
        put(adapterKey, adapter)
    }

/**
 * Copies the map first, so later changes to the argument do not show through the read-only view.
 */
fun unmodifiableCopy(map: HashMap<Any?, Any?>): Map<Any?, Any?> =
    Collections.unmodifiableMap(HashMap(map))

/** Writes the value with the adapter, then starts the next property name. */
@Throws(IOException::class)
fun writeDouble(key: Double, writer: JsonAdapter<Any?>, value: JsonWriter, name: String) {
    writer.toJson(value, key)
    value.name(name)
}

/** Writes the value with the adapter, then starts the next property name. */
@Throws(IOException::class)
fun writeInt(key: Int, writer: JsonAdapter<Any?>, value: JsonWriter, name: String) {
    writer.toJson(value, key)
    value.name(name)
}

/** Writes the value with the adapter, then starts the next property name. */
@Throws(IOException::class)
fun writeLong(key: Long, writer: JsonAdapter<Any?>, value: JsonWriter, name: String) {
    writer.toJson(value, key)
    value.name(name)
}

/**
 * If first and second are equal keys, secondValue overwrites firstValue. firstValue may be stored
 * as null.
 */
fun putIntPair(map: HashMap<String, Any?>, first: String, firstValue: Int?, secondValue: Int, second: String) {
    map.put(first, firstValue)
    map.put(second, secondValue)
}

/** Writes the value with the adapter, then starts the next property name. */
@Throws(IOException::class)
fun writeBoolean(key: Boolean, writer: JsonAdapter<Any?>, value: JsonWriter, name: String) {
    writer.toJson(value, key)
    value.name(name)
}
