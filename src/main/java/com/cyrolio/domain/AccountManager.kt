package com.cyrolio.domain

import app.model.User

interface AccountManager {
    suspend fun deleteUserRequest(): Result<Unit>

    fun getCurrentUser(): User?

    /**
     * Unlike deleteUserRequest, this returns Unit, so callers get no outcome back.
     */
    fun onSignOut()
}
