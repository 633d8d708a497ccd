/*
 * Holds a listening progress id together with the instant it expires.
 */
package listening

import java.time.Instant

data class ListeningProgressExpiry(val id: Int, val expiresAt: Instant)
