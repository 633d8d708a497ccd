/*
 * Defines a closed set of error types for playback, network and internal failures; because they
 * extend Throwable, they can be thrown or carried as failure values and matched exhaustively.
 */
package com.cyrolio.domain

/**
 * Being sealed, every subtype is declared here, so a when over RayoError needs no else branch, and
 * adding a subtype makes each exhaustive when fail to compile until it handles the new case.
 */
sealed class RayoError : Throwable() {

    data class PlaybackError(override val message: String? = null) : RayoError()

    sealed class NetworkError : RayoError() {
        data class ClientError(override val message: String?) : NetworkError()
        data class CancellationError(override val message: String?) : NetworkError()
        data class ConflictError(override val message: String) : NetworkError()
        data class OfflineError(override val message: String?) : NetworkError()
        data class ServerError(override val message: String?) : NetworkError()
        data class UnknownError(override val message: String? = null) : NetworkError()
        data class MappingError(override val message: String?) : NetworkError()
        data class UnauthorizedAccess(override val message: String) : NetworkError()
        data class ForbiddenError(override val message: String? = null) : NetworkError()
        data class NotFoundError(override val message: String?) : NetworkError()
        /**
         * Only subtype that carries a numeric code next to its message, and its message cannot be
         * null.
         */
        data class ShepherdError(val code: Int, override val message: String) : NetworkError()
    }

    sealed class InternalError: RayoError(){
        data class AuthError(override val message: String?) : InternalError()
        data class OnboardingError(override val message: String?) : InternalError()
        data class RequirementNotMet(override val message: String?) : InternalError()
    }
}
