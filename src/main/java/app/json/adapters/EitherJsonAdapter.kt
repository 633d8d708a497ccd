/*
 * Serializes an Arrow Either by handing its value to the adapter for whichever side it holds, and
 * writes JSON null for a null Either. Deserializing buffers the JSON value once, tries the right
 * adapter, and falls back to the left adapter only if the right one throws.
 */
package app.json.adapters

import arrow.core.Either
import arrow.core.NonFatal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class EitherJsonAdapter(
    private val leftAdapter: JsonAdapter<Any?>,
    private val rightAdapter: JsonAdapter<Any?>
) : JsonAdapter<Either<Any?, Any?>>() {

    override fun toJson(writer: JsonWriter, value: Either<Any?, Any?>?) {
        value?.let {
            when (value) {
                is Either.Right -> rightAdapter.toJson(writer, value.value)
                is Either.Left -> leftAdapter.toJson(writer, value.value)
            }
        } ?: writer.nullValue()
    }

    /**
     * The result is never null: a successfully decoded null on either side is rejected rather than
     * wrapped.
     */
    override fun fromJson(reader: JsonReader): Either<Any?, Any?> {
        // Buffering the whole token tree lets both adapters parse the same input, since the reader
        // cannot be rewound after the first attempt.
        val json = reader.readJsonValue()
        // The right side is tried first; non-fatal failures fall back to the left side.
        val rightResult: Either<Throwable, Any?> = try {
            Either.Right(rightAdapter.fromJsonValue(json))
        } catch (e: Throwable) {
            // Errors that Arrow classes as fatal propagate instead of triggering the left
            // fallback.
            if (!NonFatal(e)) throw e
            Either.Left(e)
        }
        // A right adapter that succeeds with null ends parsing with "Right value is null" and the
        // left side is never tried; for example, JSON null passed to a nullable right adapter
        // behaves this way.
        return rightResult.fold(
            { rightError ->
                val leftResult: Either<Throwable, Any?> = try {
                    Either.Right(leftAdapter.fromJsonValue(json))
                } catch (e: Throwable) {
                    if (!NonFatal(e)) throw e
                    Either.Left(e)
                }
                // When both sides fail, both error messages go into a single
                // IllegalArgumentException.
                leftResult.fold(
                    { leftError ->
                        throw IllegalArgumentException(
                            """
                            |Unable to parse either: 
                            |Right - ${rightError.localizedMessage}, 
                            |Left - ${leftError.localizedMessage}
                        """.trimMargin()
                        )
                    },
                    { Either.Left(it ?: throw IllegalArgumentException("Left value is null")) }
                )
            },
            { Either.Right(it ?: throw IllegalArgumentException("Right value is null")) }
        )
    }
}
