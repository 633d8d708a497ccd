/*
 * Gives user ids a distinct type that is unboxed to String where possible.
 */
package app.model

import kotlin.jvm.JvmInline

@JvmInline
value class UserId(val value: String)
