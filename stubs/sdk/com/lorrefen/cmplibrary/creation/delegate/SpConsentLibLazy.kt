// Stand-in for the consent-management library's lazy builder (no registry serves that library).
// The configuration the app assigns is not handed on: the consent service it configures is not
// rebuilt (see SpConsentLib).
package com.lorrefen.cmplibrary.creation.delegate

import android.app.Activity
import com.lorrefen.cmplibrary.SpClient
import com.lorrefen.cmplibrary.SpConsentLib
import com.lorrefen.cmplibrary.model.exposed.SpConfig

class SpCmpBuilder {
    var activity: Activity? = null
    var spClient: SpClient? = null
    var spConfig: SpConfig? = null

    fun build(): SpConsentLib = SpConsentLib(
        activity = requireNotNull(activity) { "activity is required" },
        spClient = requireNotNull(spClient) { "spClient is required" },
    )
}

/** The library is built on first use, so the block may read fields declared after the delegate. */
fun spConsentLibLazy(dsl: SpCmpBuilder.() -> Unit): Lazy<SpConsentLib> = lazy { SpCmpBuilder().apply(dsl).build() }
