/*
 * Drives a settings screen where the user opts in or out of email marketing categories. Repository
 * preferences are mapped onto a fixed catalogue of rows, and each repository emission overwrites
 * the editable list shown to the UI. Toggling a row edits only that list. The update button is
 * enabled while the edited selections differ from the latest repository snapshot, and this is
 * recomputed both on toggle and by a combine started in init. Clicking update reports the before
 * and after selections to analytics, sends the edited list to the repository, and shows a success
 * or error message.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences

import androidx.lifecycle.viewModelScope
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel
import com.cyrolio.data.admanagers.AnalyticsTracker
import com.cyrolio.domain.model.EmailMarketingPreference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.podcast2.EmailPreferencesRepository

class MarketingPreferencesViewModel(
    private val analytics: AnalyticsTracker,
    private val marketingPreferencesRepo: EmailPreferencesRepository
) : BaseSettingsViewModel() {

    /**
     * One screen row, where title, description, linkText and link hold string resource ids.
     * isExpanded is only UI state and is never sent to the repository.
     */
    data class MarketingPreferenceData(
        val type: EmailMarketingPreference.Type,
        val title: Int,
        val description: Int,
        val isSelected: Boolean,
        val isExpanded: Boolean,
        val linkText: Int? = null,
        val link: Int? = null
    )

    companion object {
        /**
         * Row order on screen follows the repository's order, not this list, and repository
         * entries whose type is missing here are dropped by mapNotNull.
         */
        val marketingPreferences = listOf(
            MarketingPreferenceData(
                type = EmailMarketingPreference.Type.RAYO,
                title = StringRes.rayo_marketing_title,
                description = StringRes.rayo_marketing_body,
                isSelected = false,
                isExpanded = false
            ),
            MarketingPreferenceData(
                type = EmailMarketingPreference.Type.COMPETITIONS,
                title = StringRes.competitions_marketing_title,
                description = StringRes.competitions_marketing_body,
                isSelected = false,
                isExpanded = false
            ),
            MarketingPreferenceData(
                type = EmailMarketingPreference.Type.PARTNERS,
                title = StringRes.rayo_partners_marketing_title,
                description = StringRes.rayo_partners_marketing_body,
                isSelected = false,
                isExpanded = false
            )
        )
    }

    // No Initial State
    private val _preferences: MutableStateFlow<List<MarketingPreferenceData>?> = MutableStateFlow(null)
    /**
     * Stays null until the repository first emits, so null means not loaded yet.
     */
    val preferences: StateFlow<List<MarketingPreferenceData>?> = _preferences.asStateFlow()

    /**
     * Eagerly starts collecting at construction. onEach resets the edited list on every emission,
     * which discards unsaved toggles and expansion. For example, [PARTNERS selected, RAYO not]
     * becomes [PARTNERS(true), RAYO(false)], both collapsed.
     */
    private val initialPreferences: StateFlow<List<MarketingPreferenceData>?> = marketingPreferencesRepo.preferences
        .map { emailPreferences ->
            emailPreferences.mapNotNull { emailPreference ->
                marketingPreferences.find { it.type == emailPreference.type }?.copy(
                    isSelected = emailPreference.isSelected
                )
            }
        }
        .onEach { _preferences.value = it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val mutableUpdateButtonEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val updateButtonEnabled: StateFlow<Boolean> = mutableUpdateButtonEnabled.asStateFlow()

    private val _isUpdating: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isUpdating: StateFlow<Boolean> = _isUpdating.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs before the combine below starts, and the collect that follows keeps this
            // coroutine alive for the scope's lifetime.
            marketingPreferencesRepo.refreshPreferences()

            combine(initialPreferences, preferences) { initial, current ->
                if (initial != null && current != null) {
                    // The lists are compared in order. So after a repository emission resets
                    // current to match initial, the button turns off again.
                    mutableUpdateButtonEnabled.value =
                        initial.map { it.isSelected } != current.map { it.isSelected }
                }
            }.collect()
        }
    }

    fun onDescriptionExpandedChanged(type: EmailMarketingPreference.Type) {
        // A null list stays null, so toggles made before loading are ignored.
        _preferences.value = _preferences.value?.map { preference ->
            if (preference.type == type) {
                preference.copy(isExpanded = preference.isExpanded.not())
            } else preference
        }
    }

    fun onPreferenceChanged(type: EmailMarketingPreference.Type) {
        // Update selected
        _preferences.value = _preferences.value?.map { data ->
            if (data.type == type) {
                data.copy(isSelected = data.isSelected.not())
            } else data
        }

        // Update visible update button
        val initial = initialPreferences.value
        val current = _preferences.value

        if (initial != null && current != null) {
            // Comparing by index relies on current having been mapped from initial, which keeps
            // the same order and length.
            initial.forEachIndexed { index, data ->
                if (data.isSelected != current[index].isSelected) {
                    mutableUpdateButtonEnabled.value = true
                    // Returns from the whole function at the first differing row.
                    return
                }
            }
            mutableUpdateButtonEnabled.value = false
        }
    }

    fun onUpdateClicked() {
        // If data is not loaded yet, the click is ignored and no loading state is shown.
        val initial = initialPreferences.value ?: return
        val current = _preferences.value ?: return

        // Show loading State
        _isUpdating.value = true

        // report user preferences change
        analytics.sendEmailMarketingPermissionPreferences(
            currentPermissions = initial
                .filter { it.isSelected }
                .map { it.type.name.lowercase() }
                .toSet()
                .ifEmpty { setOf("none") },
            newPermissions = current
                .filter { it.isSelected }
                .map { it.type.name.lowercase() }
                .toSet()
                .ifEmpty { setOf("none") }
        )

        // Map to domain preferences
        val toUpdate = current.mapNotNull { item ->
            EmailMarketingPreference.Type.entries.find { it == item.type }?.let { type ->
                EmailMarketingPreference(type, item.isSelected)
            }
        }

        // Send the updated preferences
        viewModelScope.launch {
            // Every row is sent, including unselected ones, so the repository receives an explicit
            // false for each opt-out.
            val result = marketingPreferencesRepo.updatePreferences(toUpdate)
            // The loading flag is cleared through the callback handed to onEvent.
            result.onEvent(viewModelScope) { _isUpdating.value = false }

            // The success and error checks are independent ifs rather than if/else.
            if (result.getOrNull() != null) {
                showSuccess(StringRes.preferences_updated)
            }

            if (result.exceptionOrNull() != null) {
                showError(StringRes.preferences_not_updated)
            }
        }
    }
}
