package agentstate

import okhttp3.Response

// Any status code not among those handled explicitly counts as unknown.
internal fun Response.isUnknownCode(): Boolean = when (code) {
    405,
    429,
    200,
    503,
    500,
    411,
    413,
    403,
    400,
        -> false

    else -> true
}

internal fun Response.isMethodNotAllowed(): Boolean = code == 405
/**
 * Both 405 and any unlisted code count as unexpected errors.
 */
internal fun Response.isUnexpectedError(): Boolean = isMethodNotAllowed() || isUnknownCode()

internal fun Response.isTooManyRequest(): Boolean = code == 429

internal fun Response.isSuccess(): Boolean = code == 200
