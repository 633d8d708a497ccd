// Stand-in for the over-the-air translation SDK (no registry serves it). Its distribution service
// is not rebuilt, so no translations are downloaded: the wrapped context reads the app's own
// resources unchanged.
package com.crowdin.platform

import android.content.Context

object Crowdin {
    @Volatile
    var config: CrowdinConfig? = null
        private set

    @JvmStatic
    fun init(context: Context, config: CrowdinConfig) {
        this.config = config
    }

    @JvmStatic
    fun wrapContext(base: Context): Context = base
}
