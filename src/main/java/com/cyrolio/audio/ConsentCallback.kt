/*
 * Passes consent-library callbacks to MainActivity: the final consents go to its view model, and
 * the consent UI view is shown when ready and hidden when finished.
 */
package com.cyrolio.audio

import android.view.View
import com.lorrefen.cmplibrary.model.exposed.SPConsents
import com.cyrolio.data.admanagers.SourcepointCallbacks

class ConsentCallback(private val mainActivity: MainActivity) : SourcepointCallbacks() {
    override fun onSpFinished(sPConsents: SPConsents) {
        mainActivity.viewModel.handleConsents(sPConsents)
    }

    override fun onUIFinished(view: View) {
        mainActivity.hidePrivacyManager(view)
    }

    override fun onUIReady(view: View) {
        mainActivity.showPrivacyManager(view)
    }
}
