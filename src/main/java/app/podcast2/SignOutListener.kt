package app.podcast2

interface SignOutListener {
    /**
     * Completes when done, with no Result wrapper.
     */
    suspend fun onSignedOut()
}
