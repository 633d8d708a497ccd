package com.cyrolio.domain

interface SignOutHandler {
    suspend fun onSignOutRequested(): Result<Unit>
}
