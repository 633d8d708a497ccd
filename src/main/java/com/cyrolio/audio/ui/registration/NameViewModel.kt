/*
 * Holds the name typed during registration and exposes it, plus whether it is non-empty, to the
 * screen. Each edit updates local state and the registration repository together, and backing out
 * signs the user out.
 */
package com.cyrolio.audio.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrolio.data.repository.RegistrationRepo
import com.cyrolio.domain.usecase.SignOutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NameViewModel @Inject constructor(
    private val registrationRepository: RegistrationRepo,
    private val signOutUseCase: SignOutUseCase
) : ViewModel() {
    private val nameState = MutableStateFlow("")
    val name: StateFlow<String> = nameState.asStateFlow()

    /**
     * Any non-empty string counts as correct, so whitespace such as " " yields true.
     */
    val isNameCorrect: Flow<Boolean> = nameState.map { it.isNotEmpty() }

    fun updateName(newName: String) {
        nameState.value = newName
        registrationRepository.setUserName(newName)
    }

    fun navigateBack() {
        viewModelScope.launch {
            signOutUseCase()
        }
    }
}
