// Stand-in for the audio-ad SDK's stream manager (no registry serves that SDK). Ad insertion is
// done by the ad service, which is not rebuilt; the stand-in only decorates a stream URL with the
// request flags the SDK adds: whether GDPR applies, and the companion-ads request.
package com.obleno.core.streaming

import android.net.Uri
import com.obleno.core.privacy.GDPRConsent

object OblenoAdStreamManager {
    fun decorateUrl(url: String): Uri {
        check(ic.b.isInitialized) { "The ad SDK is not initialized" }
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("aw_0_req.gdpr", (ic.b.a.gdpr != GDPRConsent.NOT_APPLICABLE).toString())
            .appendQueryParameter("companionAds", "true")
            .build()
    }
}
