// Stand-in for Firebase Performance Monitoring (no registry here serves it): only the collection
// switch that the app sets from the user's consent. Nothing is collected here, so the switch keeps
// nothing and reads as off.
package com.google.firebase.perf

import com.google.firebase.Firebase

class FirebasePerformance private constructor() {
    var isPerformanceCollectionEnabled: Boolean
        get() = false
        set(value) {}

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
