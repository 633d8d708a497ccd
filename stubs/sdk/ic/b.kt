// Stand-in for the audio-ad SDK's main entry point (no registry serves that SDK; the app's build
// knew it by its shrunk name ic.b). The ad service is not rebuilt: the stand-in keeps whether the
// SDK was started and the GDPR consent, which the stream manager reads when it decorates stream
// URLs; the data-collection and ad-report switches are taken and not kept (nothing collects or
// reports here).
package ic

import android.content.Context
import com.obleno.core.privacy.GDPRConsent

object b {
    @Volatile
    var isInitialized = false
        private set

    fun initialize(context: Context) {
        isInitialized = true
    }

    fun setDisableDataCollection(disabled: Boolean) {
    }

    /** Turns the podcast ad-delivery reports off or on. */
    fun setDisabledRAD(disabled: Boolean) {
    }

    /** The SDK's privacy settings. */
    object a {
        @Volatile
        var gdpr: GDPRConsent = GDPRConsent.NOT_APPLICABLE
            private set

        fun setGdpr(consent: GDPRConsent) {
            gdpr = consent
        }
    }
}
