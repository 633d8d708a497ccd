/*
 * Backs an onboarding screen with three email-marketing toggles. The toggles are seeded from the
 * repository's preferences flow and edited locally through the change handlers. Saving compares
 * the toggles with the repository's current list and goes straight to FINISHED when nothing
 * differs. Otherwise it sends an analytics event, persists the list, records the opt-out flag and
 * moves loadingState through IS_LOADING to FINISHED. onNavigationFinished returns it to IDLE.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.podcast2.EmailPreferencesRepository
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.model.EmailMarketingPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EmailMarketingRegistrationViewModel(
    private val marketingPreferencesRepo: EmailPreferencesRepository,
    private val firebaseManager: AnalyticsTracker,
) : ViewModel() {

    private val mutableRayoMarketingSelected = MutableStateFlow(false)
    val rayoMarketingSelected = mutableRayoMarketingSelected.asStateFlow()

    private val mutableCompetitionsSelected = MutableStateFlow(false)
    val competitionsSelected = mutableCompetitionsSelected.asStateFlow()

    private val mutableRayoPartnersSelected = MutableStateFlow(false)
    val rayoPartnersSelected = mutableRayoPartnersSelected.asStateFlow()

    enum class STATE {
        IS_LOADING,
        FINISHED,
        IDLE,
    }

    private val mutableLoadingState = MutableStateFlow(STATE.IDLE)
    val loadingState = mutableLoadingState.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission overwrites all three toggles, including unsaved local edits; a type
            // absent from the list reads as false.
            marketingPreferencesRepo.preferences.collectLatest { preferences ->
                mutableRayoMarketingSelected.value = preferences
                    .find { it.type == EmailMarketingPreference.Type.RAYO }?.isSelected ?: false
                mutableCompetitionsSelected.value = preferences
                    .find { it.type == EmailMarketingPreference.Type.COMPETITIONS }?.isSelected ?: false
                mutableRayoPartnersSelected.value = preferences
                    .find { it.type == EmailMarketingPreference.Type.PARTNERS }?.isSelected ?: false
            }
        }
    }

    fun onRayoMarketingChanged(value: Boolean) {
        mutableRayoMarketingSelected.value = value
    }

    fun onCompetitionsChanged(value: Boolean) {
        mutableCompetitionsSelected.value = value
    }

    fun onRayoPartnersChanged(value: Boolean) {
        mutableRayoPartnersSelected.value = value
    }

    fun onEmailMarketingSaved() {
        val currentPreferences = marketingPreferencesRepo.getCurrentPreferences()

        val newPreferences = listOf(
            EmailMarketingPreference(
                EmailMarketingPreference.Type.RAYO,
                rayoMarketingSelected.value,
            ),
            EmailMarketingPreference(
                EmailMarketingPreference.Type.COMPETITIONS,
                competitionsSelected.value,
            ),
            EmailMarketingPreference(
                EmailMarketingPreference.Type.PARTNERS,
                rayoPartnersSelected.value,
            ),
        )

        // find whether any data has changed
        var isDirty = false
        // Compares by position, so the repository's list must use the same RAYO, COMPETITIONS,
        // PARTNERS order and hold at most three entries; an empty current list counts as
        // unchanged.
        for (index in currentPreferences.indices) {
            if (currentPreferences[index].isSelected != newPreferences[index].isSelected) {
                isDirty = true
                break
            }
        }

        if (!isDirty) {
            // if nothing has changed, finish without saving
            mutableLoadingState.value = STATE.FINISHED
            return
        }

        // For example, RAYO and PARTNERS selected gives a list of two, so the parameter set is
        // {"RAYO", "PARTNERS"}.
        val activeMarketing = newPreferences.filter { it.isSelected }

        val marketingParams = activeMarketing
            .map { it.type.name }
            .toSet()

        // Sent before persisting, so it is recorded even if the update later fails. The second
        // argument is true when nothing is selected. The fourth is true only when every Type entry
        // is selected.
        firebaseManager.sendEmailMarketingPermission(
            OriginLocation.ONBOARDING,
            activeMarketing.isEmpty(),
            false,
            activeMarketing.size == EmailMarketingPreference.Type.entries.size,
            marketingParams
        )

        viewModelScope.launch {
            mutableLoadingState.value = STATE.IS_LOADING

            // setHasOptedOut gets false on failure, and on success with a non-null value it gets
            // true when at least one consent is active.
            val result = marketingPreferencesRepo.updatePreferences(newPreferences)
            if (result.exceptionOrNull() != null) {
                marketingPreferencesRepo.setHasOptedOut(false)
            }
            if (result.getOrNull() != null) {
                marketingPreferencesRepo.setHasOptedOut(activeMarketing.isNotEmpty())
            }

            // Both outcomes set FINISHED, so the screen advances whether or not the save
            // succeeded.
            result.run {
                onSuccess {
                    mutableLoadingState.value = STATE.FINISHED
                }

                onFailure {
                    mutableLoadingState.value = STATE.FINISHED
                }
            }
        }
    }

    /**
     * Resetting to IDLE keeps a later FINISHED from being mistaken for the earlier one.
     */
    fun onNavigationFinished() {
        mutableLoadingState.value = STATE.IDLE
    }
}
