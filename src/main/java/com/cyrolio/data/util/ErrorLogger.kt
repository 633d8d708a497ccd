package com.cyrolio.data.util

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Used to log non-fatal errors
 * @param tag: Error tag
 * @param message: Error message
 * @param e: The error to be logged
 * @param sendReports: Determines if reports should be sent to Crashlytics
 */
fun logError(
    tag: String = "Error",
    message: String? = null,
    e: Throwable? = null,
    sendReports: Boolean = false,
) {
    // try to record; failures of the logging itself are ignored
    runCatching {
        // A null message is logged as "tag: null".
        Firebase.crashlytics.log("$tag: $message")

        e?.let {
            // sendReports only takes effect when an exception is given.
            Firebase.crashlytics.recordException(it)
            if (sendReports) {
                Firebase.crashlytics.sendUnsentReports()
            }
        }
    }
}

/**
 * The same [logError] for callers that name it through ErrorLogger.
 */
object ErrorLogger {
    fun logError(tag: String = "Error", message: String? = null, e: Throwable? = null, shouldReport: Boolean = false) =
        com.cyrolio.data.util.logError(tag, message, e, shouldReport)
}

/**
 * Similar behaviour to [runCatching] but logs any error caught
 * @param tag The error tag to use
 * @param message The error message to use
 * @param sendReports `false` by default. Set to `true` to send log & reports to Crashlytics
 */
inline fun <R> loggedRunCatching(
    tag: String,
    message: String? = null,
    sendReports: Boolean = false,
    block: () -> R
): Result<R> {
    // Every Throwable is caught, CancellationException included. It is logged and then returned as
    // a failure.
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        // logError swallows its own failures, so logging never replaces the original error.
        logError(tag, message, e, sendReports)
        Result.failure(e)
    }
}
