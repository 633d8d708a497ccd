// Stand-in for the over-the-air translation SDK (no registry serves it). Its distribution service
// is not rebuilt, so no translations are downloaded: init takes the configuration and keeps none,
// and the wrapped context reads the app's own resources unchanged.
package com.crowdin.platform

import android.content.Context

object Crowdin {
    @JvmStatic
    fun init(context: Context, config: CrowdinConfig) {
    }

    @JvmStatic
    fun wrapContext(base: Context): Context = base
}
