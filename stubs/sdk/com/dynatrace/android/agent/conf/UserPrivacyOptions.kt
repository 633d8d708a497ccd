// Stand-in for the monitoring agent's privacy options (no registry serves it).
package com.dynatrace.android.agent.conf

enum class DataCollectionLevel {
    OFF,
    PERFORMANCE,
    USER_BEHAVIOR,
}

class UserPrivacyOptions private constructor(
    val dataCollectionLevel: DataCollectionLevel,
    val crashReportingOptedIn: Boolean,
) {
    class Builder internal constructor() {
        private var level = DataCollectionLevel.OFF
        private var crashReporting = false

        fun withDataCollectionLevel(level: DataCollectionLevel) = apply { this.level = level }
        fun withCrashReportingOptedIn(optedIn: Boolean) = apply { crashReporting = optedIn }
        fun build() = UserPrivacyOptions(level, crashReporting)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
