// Stand-in for the consent-management library's entry point (no registry serves that library).
// The consent service and its message/privacy-manager web views are not rebuilt: loading a
// message hands the consents stored on this device to the client, as the library does when no
// message has to be shown; the privacy manager is a plain opaque page, filling the window, listing
// those stored consents, handed to the client to show (onUIReady) as the library hands its web view.
package com.lorrefen.cmplibrary

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorrefen.cmplibrary.exception.CampaignType
import com.lorrefen.cmplibrary.util.SpUtils

class SpConsentLib(
    private val activity: Activity,
    private val spClient: SpClient,
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var disposed = false

    /** [authId] identifies a signed-in user; consents are kept per device here, so it is not used. */
    fun loadMessage(authId: String? = null) {
        post {
            val consents = SpUtils.userConsents(activity)
            spClient.onConsentReady(consents)
            spClient.onSpFinished(consents)
        }
    }

    fun loadPrivacyManager(pmId: String, campaignType: CampaignType) {
        post {
            val grants = SpUtils.userConsents(activity).gdpr?.consent?.grants.orEmpty()
            val view = TextView(activity).apply {
                contentDescription = "Privacy manager $pmId (${campaignType.name})"
                text = grants.entries.joinToString("\n") { (vendor, grant) -> "$vendor: ${if (grant.granted) "granted" else "not granted"}" }
                    .ifEmpty { "No consents stored" }
                setBackgroundColor(Color.WHITE)
                setTextColor(Color.BLACK)
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                isClickable = true // taps stay on this page, not on the screen beneath
            }
            Log.i("SpConsentLib", "${view.contentDescription} opened")
            spClient.onUIReady(view)
        }
    }

    fun showView(view: View) {
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun removeView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /** After dispose no further callbacks reach the client. */
    fun dispose() {
        disposed = true
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun post(block: () -> Unit) {
        if (disposed) return
        mainHandler.post { if (!disposed) block() }
    }
}
