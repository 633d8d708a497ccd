// Stand-in for the monitoring agent's privacy options (no registry serves it): the builder the app
// calls; the agent applies them to nothing (see Dynatrace), so the options hold no values.
package com.dynatrace.android.agent.conf

enum class DataCollectionLevel {
    OFF,
    USER_BEHAVIOR,
}

class UserPrivacyOptions private constructor() {
    class Builder internal constructor() {
        fun withDataCollectionLevel(level: DataCollectionLevel) = this
        fun withCrashReportingOptedIn(optedIn: Boolean) = this
        fun build() = UserPrivacyOptions()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
