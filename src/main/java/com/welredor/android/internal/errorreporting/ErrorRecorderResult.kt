/*
 * Left-side results of recording an error; Other wraps a thrown exception.
 */
package com.welredor.android.internal.errorreporting

internal sealed class ErrorRecorderResult {
    data class Other(val e: Throwable) : ErrorRecorderResult()
}
