/*
 * Represents a credential as either a JWT or a session token string.
 */
package zendesk.conversationkit.android.model

sealed class AuthToken {
    data class Jwt(val value: String) : AuthToken()
    data class SessionToken(val value: String) : AuthToken()
}
