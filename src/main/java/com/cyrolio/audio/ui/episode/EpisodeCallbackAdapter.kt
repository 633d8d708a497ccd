// toDelayMillis is internal to kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.cyrolio.audio.ui.episode

import com.cyrolio.design.component.CalendarSpinnerDate
import io.ktor.utils.io.core.canRead
import kotlinx.coroutines.toDelayMillis
import kotlinx.io.Buffer
import app.model.Station
import kotlin.time.Duration

/**
 * Adapts one delegate to a kind-specific call. It casts the untyped argument to the type that kind
 * expects and forwards it. For most kinds it returns Unit instead of the delegate's result, and a
 * wrong argument type throws ClassCastException before the delegate runs.
 */
class EpisodeCallbackAdapter(
    val delegate: Function1<Any?, Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                delegate.invoke(value as Boolean)
                Unit
            }
            1 -> {
                delegate.invoke(value as Boolean)
                Unit
            }
            2 -> {
                delegate.invoke(
                    value as String
                )
                Unit
            }
            3 -> {
                delegate.invoke(
                    value as String
                )
                Unit
            }
            4 -> {
                delegate.invoke(
                    value as Station.Split
                )
                Unit
            }
            5 -> {
                delegate.invoke(value as Boolean)
                Unit
            }
            6 -> {
                delegate.invoke(value as Boolean)
                Unit
            }
            7 -> {
                delegate.invoke(
                    value as CalendarSpinnerDate
                )
                Unit
            }
            8 -> {
                delegate.invoke(
                    value as CalendarSpinnerDate
                )
                Unit
            }
            9 -> {
                delegate.invoke(
                    value as String
                )
                Unit
            }
            10 -> {
                delegate.invoke(
                    value as String
                )
                Unit
            }
            11 -> {
                delegate.invoke(
                    value as String
                )
                Unit
            }
            12 -> {
                delegate.invoke(
                    value as String
                )
                Unit
            }
            13 -> {
                // Kind 13 is the only one that changes the argument. It upper-cases it with
                // Kotlin's locale-independent uppercase() before forwarding, so "ab" reaches the
                // delegate as "AB".
                delegate.invoke(
                    (value as String).uppercase()
                )
                Unit
            }
            14 -> {
                delegate.invoke(value as Boolean)
                Unit
            }
            15 -> {
                // Here the delegate's result is used. It must be a Duration, and the adapter
                // returns that duration converted by toDelayMillis rather than Unit.
                val duration = delegate.invoke(value) as Duration
                duration.toDelayMillis()
            }
            16 -> {
                val throwable = value as Throwable
                // runCatching turns any failure into null, including the delegate throwing or
                // returning something that is not a Throwable.
                runCatching {
                    val recovered = delegate.invoke(throwable) as Throwable
                    // The mapped throwable is kept only when its message equals the original's
                    // message or the original's toString(). For example, original "timeout" with
                    // mapped "timeout" returns the mapped one, while mapped "other" returns null.
                    if (throwable.message == recovered.message || recovered.message == throwable.toString()) {
                        recovered
                    } else {
                        null
                    }
                }.getOrNull()
            }
            else -> {
                // Every kind above 16 drains the buffer, passing each byte to the delegate in read
                // order. Afterwards the buffer has nothing left to read, and true is returned even
                // if it started empty.
                val buffer = value as Buffer
                val onByte = delegate
                while (buffer.canRead()) {
                    val b = buffer.readByte()
                    onByte.invoke(b)
                }
                true
            }
        }
    }
}
