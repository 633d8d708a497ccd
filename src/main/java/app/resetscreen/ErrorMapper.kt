/*
 * Maps any Throwable to a full-screen error: offline and server network failures get their own
 * kinds, all else GenericError.
 */
package app.resetscreen

import app.errors.GenericError
import app.errors.NoConnection
import app.errors.ServerError

import com.cyrolio.domain.RayoError

fun Throwable.toFullScreenError() = when {
    this is RayoError.NetworkError.OfflineError -> NoConnection
    this is RayoError.NetworkError.ServerError -> ServerError
    else -> GenericError
}
