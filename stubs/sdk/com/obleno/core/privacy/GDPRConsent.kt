// Stand-in for the audio-ad SDK's GDPR consent state (no registry serves that SDK).
package com.obleno.core.privacy

enum class GDPRConsent {
    NOT_APPLICABLE,
    GRANTED,
    DENIED,
}
