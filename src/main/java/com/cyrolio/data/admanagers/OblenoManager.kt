/*
 * Wraps the Obleno ad-stream SDK. decorateUrl returns the decorated Uri as a Result and logs
 * failures instead of throwing. setEnabled switches GDPR consent and both disable flags together.
 */
package com.cyrolio.data.admanagers

import android.content.Context
import android.net.Uri
import com.obleno.core.privacy.GDPRConsent
import com.obleno.core.streaming.OblenoAdStreamManager
import com.cyrolio.data.util.ErrorLogger

class OblenoManager(context: Context) {
    init {
        ic.b.initialize(context)
    }

    fun decorateUrl(url: String): Result<Uri> {
        // runCatching turns any exception from the SDK into Result.failure, so callers get a value
        // instead of a crash.
        return runCatching {
            OblenoAdStreamManager.decorateUrl(url)
        }.onFailure {
            ErrorLogger.logError("decorateUrl", url, it, false)
        }
    }

    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            ic.b.a.setGdpr(GDPRConsent.GRANTED)
            ic.b.setDisableDataCollection(false)
            ic.b.setDisabledRAD(false)
        } else {
            ic.b.a.setGdpr(GDPRConsent.DENIED)
            ic.b.setDisableDataCollection(true)
            ic.b.setDisabledRAD(true)
        }
    }
}
