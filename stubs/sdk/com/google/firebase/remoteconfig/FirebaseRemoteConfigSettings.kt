// Stand-in for Firebase Remote Config's settings (no registry here serves it): the builder the app
// calls. The stand-in fetches whenever asked (see FirebaseRemoteConfig), so the settings hold no
// fetch interval.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
