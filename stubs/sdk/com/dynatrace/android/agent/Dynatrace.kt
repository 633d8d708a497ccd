// Stand-in for the real-user-monitoring agent (no registry serves it): only the call that applies
// the privacy options the app builds from the user's consent. The monitoring service is not
// rebuilt and nothing is collected, so the options are taken and not kept.
package com.dynatrace.android.agent

import com.dynatrace.android.agent.conf.UserPrivacyOptions

object Dynatrace {
    @JvmStatic
    fun applyUserPrivacyOptions(options: UserPrivacyOptions) {
    }
}
