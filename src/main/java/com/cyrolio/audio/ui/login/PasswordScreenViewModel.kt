/*
 * Holds the state of a password-entry screen (typed password, visibility, loading, dialogs and a
 * failed-attempt count), each exposed as a read-only StateFlow over a private mutable one. Sign-in
 * and forgot-password only act when userManager's current status is NeedsToEnterPassword, taking
 * the email from that status. signIn maps each failure kind to a dialog or counter, and three
 * unauthorized failures raise the forgot-password dialog. Station images come from a shared flow
 * of the use case.
 */
package com.cyrolio.audio.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.data.EventTracker
import com.cyrolio.data.UserManager
import com.cyrolio.domain.Event
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.usecase.GetStationsWithAppsUseCase
import app.errors.DialogSpec
import app.model.AuthState
import app.model.Idle
import app.model.Station
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PasswordScreenViewModel(
    private val userManager: UserManager,
    private val director: EventTracker,
    getStationsWithAppsUseCase: GetStationsWithAppsUseCase
) : ViewModel() {

    private val mutablePassword: MutableStateFlow<String> = MutableStateFlow("")
    val password: StateFlow<String> = mutablePassword.asStateFlow()

    private val mutableHadLoginError: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val hadLoginError: StateFlow<Boolean> = mutableHadLoginError.asStateFlow()

    private val mutablePasswordHidden: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val passwordHidden: StateFlow<Boolean> = mutablePasswordHidden.asStateFlow()

    private val mutableError: MutableStateFlow<DialogSpec?> = MutableStateFlow(null)
    val error: StateFlow<DialogSpec?> = mutableError.asStateFlow()

    fun dismissError() {
        mutableError.value = null
    }

    /**
     * Cold flow derived from the password: "abcde" yields false and "abcdef" yields true.
     */
    val canUserLogin: Flow<Boolean> = mutablePassword.map {
        it.length >= 6
    }

    private val mutableIsLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableIsLoading.asStateFlow()

    private val mutableFailedPasswordAttempts = MutableStateFlow(0)
    val failedPasswordAttempts = mutableFailedPasswordAttempts.asStateFlow()

    fun forgotPassword() {
        // A one-time read of the status; under any other status nothing happens.
        val stateSnapshot = userManager.getUserStatus().value
        if(stateSnapshot is AuthState.NeedsToEnterPassword) {
            viewModelScope.launch {
                userManager.setUserStatus(AuthState.ForgotPassword(stateSnapshot.email))
            }
        }
    }

    fun dismissForgotPasswordPrompt() {
        // showForgotPasswordDialog is derived from this count, so resetting it hides the dialog,
        // and the next unauthorized failure counts from 1 again.
        mutableFailedPasswordAttempts.value = 0
    }

    /**
     * Eager sharing keeps the value current even before the screen collects it, and false matches
     * the starting count of 0.
     */
    val showForgotPasswordDialog: StateFlow<Boolean> = failedPasswordAttempts.map {
        it >= 3
    }.stateIn(
        viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    private val mutableShowExpiredAccountDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val showExpiredAccountDialog: StateFlow<Boolean> = mutableShowExpiredAccountDialog.asStateFlow()

    fun dismissExpiredAccountDialog() {
        mutableShowExpiredAccountDialog.value = false
    }

    private val mutableBottomSheetVisible = MutableStateFlow(false)

    val isBottomSheetVisible = mutableBottomSheetVisible.asStateFlow()

    fun setBottomSheetVisibility(isVisible: Boolean) {
        mutableBottomSheetVisible.value = isVisible
    }

    fun navigateBack() {
        userManager.setUserStatus(Idle)
    }

    /**
     * The loading flag is cleared in the failure branch below, and at once when there is no email
     * to sign in with.
     */
    fun signIn() {
        // Set before the status check, so the else branch below must clear it again.
        mutableIsLoading.value = true
        val userStatus = userManager.getUserStatus().value
        if (userStatus is AuthState.NeedsToEnterPassword) {
            viewModelScope.launch {
                val result = userManager.signIn(
                    userStatus.email,
                    mutablePassword.value
                )
                // Only a failed result enters this block.
                result.exceptionOrNull()?.let {
                    when (it) {
                        is RayoError.NetworkError.UnauthorizedAccess -> {
                            // Clearing the password also drops canUserLogin to false until six
                            // characters are typed again.
                            mutablePassword.value = ""
                            // Stays true until the next updatePassword call.
                            mutableHadLoginError.value = true
                            // For example, a third unauthorized failure moves the count from 2 to
                            // 3, which shows the forgot-password dialog.
                            mutableFailedPasswordAttempts.value = mutableFailedPasswordAttempts.value + 1
                            director.onNetworkFailure(it.copy(it.message))
                        }
                        is RayoError.NetworkError.ForbiddenError -> {
                            // An expired-account case shows its own dialog and leaves the attempt
                            // count unchanged.
                            mutableShowExpiredAccountDialog.value = true
                        }
                        is RayoError.NetworkError.OfflineError -> {
                            // An offline failure gets the connect-to-internet dialog, and every
                            // other error gets the generic one.
                            this@PasswordScreenViewModel.mutableError.value =
                                DialogSpec.AlertDialog(
                                    StringRes.connect_to_internet_title,
                                    StringRes.connect_to_internet_body
                                )
                        }
                        else -> {
                            this@PasswordScreenViewModel.mutableError.value =
                                DialogSpec.AlertDialog(
                                    StringRes.generic_error_title,
                                    StringRes.generic_error_body
                                )
                        }
                    }
                    mutableIsLoading.value = false
                }
                result.getOrNull()?.let {
                    // A successful sign-in clears the attempt count.
                    mutableFailedPasswordAttempts.value = 0
                    director.onLogin(Event.LOGIN)
                }
            }
        } else {
            mutableIsLoading.value = false
        }
    }

    fun updatePassword(newPassword: String) {
        // Runs for every edit, even one rejected below, so any typing hides the error state.
        mutableHadLoginError.value = false
        // No newlines
        if (!newPassword.contains('\n')) {
            // Input containing a newline is dropped whole, not stripped, so pasting "abc" followed
            // by a newline keeps the previous value.
            mutablePassword.value = newPassword
        }
    }

    fun togglePasswordVisibility() {
        mutablePasswordHidden.value = !mutablePasswordHidden.value
    }

    /**
     * Starts the use case at the first collector and keeps it running for the life of
     * viewModelScope. replay = 1 gives late collectors the last list.
     */
    val stations: SharedFlow<List<Station>> = getStationsWithAppsUseCase().shareIn(scope = viewModelScope, started = SharingStarted.Lazily, replay = 1)
    /**
     * Skips stations without an image URL, then caps the count. For example, with 5 stations, 2 of
     * them without images, and a TOP_STATIONS size of 2, the first 2 of the remaining 3 URLs are
     * kept.
     */
    val topStationImages = stations.map {
        it.mapNotNull { station ->
            station.imageUrl
        }.take(GetStationsWithAppsUseCase.TOP_STATIONS.size)
    }
}
