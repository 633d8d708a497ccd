/*
 * Wraps an Any adapter so that a Double with no fractional part is written as a JSON integer: 3.0
 * becomes 3, while 3.5 stays 3.5. Reading, and writing any non-Double value, go to the delegate
 * unchanged.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Writes doubles without a fractional part as longs; everything else goes to [delegate].
 */
class IntegralDoubleAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {
    override fun fromJson(reader: JsonReader): Any? {
        return delegate.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value is Double) {
            val number = value as Number

            // NaN and infinities give NaN for % 1 and fall to the double branch. The upper bound
            // keeps toLong from saturating at values of 2^63 or above.
            if (number.toDouble() % 1 == 0.0 && number.toDouble() >= Long.MIN_VALUE.toDouble() && number.toDouble() < Long.MAX_VALUE.toDouble()) {
                writer.value(number.toDouble().toLong())
            } else
                writer.value(number.toDouble())

        } else
            delegate.toJson(writer, value)
    }
}
