// Stand-in for the real-user-monitoring agent (no registry serves it): only the privacy options
// that the app applies from the user's consent. The monitoring service is not rebuilt.
package com.dynatrace.android.agent

import com.dynatrace.android.agent.conf.UserPrivacyOptions

object Dynatrace {
    @Volatile
    var userPrivacyOptions: UserPrivacyOptions = UserPrivacyOptions.builder().build()
        private set

    @JvmStatic
    fun applyUserPrivacyOptions(options: UserPrivacyOptions) {
        userPrivacyOptions = options
    }
}
