/*
 * Collects AuthState values. For those that are JourneyEventsType, it refreshes user data and then
 * starts loading the logged-in user.
 */
package com.cyrolio.audio

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model.AuthState
import auth.JourneyEventsType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UserStateCollector(private val mainViewModel: MainViewModel
                         , private val context: Context) : FlowCollector<AuthState> {


    override suspend fun emit(value: AuthState) {
        handleUserState(value)
    }
    suspend fun handleUserState(authState: AuthState) {
        if (authState is JourneyEventsType) {
            mainViewModel.userManager.refreshUserData()
            // Launched in viewModelScope rather than awaited, so emit returns before the load
            // finishes, and the job is cancelled when the view model is cleared.
            mainViewModel.viewModelScope.launch {
                loadLoggedInUser(mainViewModel, context)
            }
        }
    }
}
