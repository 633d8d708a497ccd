package com.cyrolio.audio.ui.debug

import androidx.compose.runtime.MutableState
import com.google.firebase.Firebase
import com.google.firebase.messaging.messaging

/** Fetches the Firebase messaging token when none is stored yet and keeps the result in [firebaseToken]. */
internal fun refreshFirebaseToken(
    firebaseToken: MutableState<String>
) {
    // A non-empty token is kept as is and never refetched.
    if (firebaseToken.value.isEmpty()) {
        // A failed task leaves the value empty, so the next call retries.
        Firebase.messaging.token.addOnCompleteListener { task ->
            if (task.isSuccessful) firebaseToken.value = task.result
        }
    }
}
