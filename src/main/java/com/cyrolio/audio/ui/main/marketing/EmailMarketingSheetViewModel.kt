/*
 * Backs an email-marketing consent sheet. Three opt-in switches are held in state flows, and the
 * save button's enabled state is derived from them. Saving sends all three choices to the
 * preferences repository, reports the outcome through snackbars and sends an analytics event. The
 * expandable description states are plain Compose state that the toggle methods read and flip. A
 * save sets the loading flag, then the repository result clears it and sets preferencesSaved,
 * which stays true until onModalClosed resets it.
 */
package com.cyrolio.audio.ui.main.marketing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.settings.SnackbarViewModel
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.OriginLocation
import com.cyrolio.domain.model.EmailMarketingPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.podcast2.EmailPreferencesRepository

class EmailMarketingSheetViewModel(
    private val firebaseManager: AnalyticsTracker,
    private val marketingPreferencesRepo: EmailPreferencesRepository
) : SnackbarViewModel() {

    /**
     * All three opt-ins start unselected, so the save button stays disabled until the user picks
     * one.
     */
    private val rayoMarketingSelectedFlow = MutableStateFlow(false)
    val rayoMarketingSelected: StateFlow<Boolean> = rayoMarketingSelectedFlow.asStateFlow()

    private val competitionsSelectedFlow = MutableStateFlow(false)
    val competitionsSelected: StateFlow<Boolean> =
        competitionsSelectedFlow.asStateFlow()

    private val rayoPartnersSelectedFlow = MutableStateFlow(false)
    val rayoPartnersSelected: StateFlow<Boolean> =
        rayoPartnersSelectedFlow.asStateFlow()

    private val _savePreferencesLoading = MutableStateFlow(false)
    val savePreferencesLoading: StateFlow<Boolean> =
        _savePreferencesLoading.asStateFlow()

    private val _preferencesSaved = MutableStateFlow(false)
    val preferencesSaved: StateFlow<Boolean> = _preferencesSaved.asStateFlow()

    /**
     * These are Compose state rather than flows, so composables that read the is...Expanded
     * getters recompose when the values change.
     */
    private val rayoDescriptionExpanded = mutableStateOf(false)
    private val competitionsDescriptionExpanded = mutableStateOf(false)
    private val rayoPartnersDescriptionExpanded = mutableStateOf(false)

    /**
     * This is true when at least one opt-in is selected. It is started eagerly with an initial
     * value of false, so its value stays current even with no collector.
     */
    val enableSaveButton: StateFlow<Boolean> = combine(
        rayoMarketingSelectedFlow,
        rayoPartnersSelectedFlow,
        competitionsSelectedFlow
    ) { rayo, rayoPartners, competitions ->
        rayo || rayoPartners || competitions
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun isRayoDescriptionExpanded() = rayoDescriptionExpanded.value
    fun setRayoDescriptionExpanded(it: Boolean) { rayoDescriptionExpanded.value = it }

    fun isCompetitionsDescriptionExpanded() = competitionsDescriptionExpanded.value
    fun setCompetitionsDescriptionExpanded(it: Boolean) { competitionsDescriptionExpanded.value = it }

    fun isRayoPartnersDescriptionExpanded() = rayoPartnersDescriptionExpanded.value
    fun setRayoPartnersDescriptionExpanded(it: Boolean) { rayoPartnersDescriptionExpanded.value = it }

    fun toggleRayoDescription() {
        setRayoDescriptionExpanded(!isRayoDescriptionExpanded())
    }

    fun toggleCompetitionsDescription() {
        setCompetitionsDescriptionExpanded(!isCompetitionsDescriptionExpanded())
    }

    fun toggleRayoPartnersDescription() {
        setRayoPartnersDescriptionExpanded(!isRayoPartnersDescriptionExpanded())
    }

    fun onRayoMarketingChanged(optedIn: Boolean) {
        rayoMarketingSelectedFlow.value = optedIn
    }

    fun onRayoPartnersChanged(optedIn: Boolean) {
        rayoPartnersSelectedFlow.value = optedIn
    }

    fun onCompetitionsChanged(optedIn: Boolean) {
        competitionsSelectedFlow.value = optedIn
    }

    fun saveMarketingPreferences() {
        // The three choices are copied before launching, so later switch changes do not alter what
        // is saved or reported.
        val savedPreferences = listOf(
            EmailMarketingPreference(
                EmailMarketingPreference.Type.RAYO,
                rayoMarketingSelected.value
            ),
            EmailMarketingPreference(
                EmailMarketingPreference.Type.COMPETITIONS,
                competitionsSelected.value
            ),
            EmailMarketingPreference(
                EmailMarketingPreference.Type.PARTNERS,
                rayoPartnersSelected.value
            )
        )

        // This is set synchronously, so the UI can show progress as soon as save is pressed.
        _savePreferencesLoading.value = true

        viewModelScope.launch {
            val result = marketingPreferencesRepo.updatePreferences(savedPreferences)
            // The loading flag is cleared through the result's onEvent hook, not at the end of
            // this block.
            result.onEvent(viewModelScope) { _savePreferencesLoading.value = false }
            // Success and failure are checked separately. A result with a value marks the save as
            // done and shows the success snackbar.
            if (result.getOrNull() != null) {
                _preferencesSaved.value = true
                showSnackbar(Snackbar.Success(R.string.preferences_updated))
            }
            // A failed result clears preferencesSaved and shows the error snackbar.
            if (result.exceptionOrNull() != null) {
                _preferencesSaved.value = false
                showSnackbar(Snackbar.Error(R.string.preferences_not_updated))
            }
        }

        // Analytics
        val rayoTypes = savedPreferences.filter { it.isSelected }
        // The arguments are: true when nothing is selected, a constant false, true when every Type
        // entry is selected, and the selected type names. Example: choosing RAYO and PARTNERS
        // gives false, false, false and {RAYO, PARTNERS}.
        firebaseManager.sendEmailMarketingPermission(
            OriginLocation.PROMPT,
            rayoTypes.isEmpty(),
            false,
            rayoTypes.size == EmailMarketingPreference.Type.entries.size,
            rayoTypes.map { it.type.name }.toSet()
        )

    }

    /**
     * Resets the saved flag, so a reopened sheet does not treat the previous save as just
     * completed.
     */
    fun onModalClosed() {
        _preferencesSaved.value = false
    }
}
