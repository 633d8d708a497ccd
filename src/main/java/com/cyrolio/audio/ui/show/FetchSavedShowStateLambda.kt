/*
 * Requests the current show's subscription from the library repository, passing the literal
 * "subscribe".
 */
package com.cyrolio.audio.ui.show

class FetchSavedShowStateLambda(private val model: ShowViewModel) {

    suspend fun invoke() {
        model.myLibraryRepository.fetchSubscription(
            model.showId.value, "subscribe",
        )
    }
}
