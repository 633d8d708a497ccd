package com.cyrolio.domain

interface SignOutCoordinator {
    /**
     * Same signature as SignOutHandler, but a separate type, so implementing one does not satisfy
     * the other.
     */
    suspend fun onSignOutRequested(): Result<Unit>
}
