@file:JvmName("MarketingPreferencesScreenKt")

package com.cyrolio.audio.ui.settings.marketingpreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.BackNavigationWithSnackbar
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.ExpandableDescription
import com.cyrolio.design.component.RayoSwitchTextRow
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.domain.TrackedScreen
import com.cyrolio.domain.model.EmailMarketingPreference

/**
 * The user's email-marketing choices; update sends the changed set and goes back with the result
 * in a snackbar.
 */
@Composable
fun MarketingPreferencesScreen(
    onNavigateBack: (Snackbar?) -> Unit,
    model: MarketingPreferencesViewModel = hiltViewModel(),
) {
    TrackScreen(TrackedScreen.SETTINGS_MARKETING_PREFERENCES_PAGE)
    BackNavigationWithSnackbar(model, onNavigateBack)

    val items by model.preferences.collectAsStateWithLifecycle()
    val updateEnabled by model.updateButtonEnabled.collectAsStateWithLifecycle()
    val isUpdating by model.isUpdating.collectAsStateWithLifecycle()

    MarketingPreferencesContent(
        items = items,
        updateEnabled = updateEnabled,
        isUpdating = isUpdating,
        onPreferenceChange = model::onPreferenceChanged,
        onPreferenceDetailsClick = model::onDescriptionExpandedChanged,
        onUpdateClick = model::onUpdateClicked,
        onNavigateBack = model::onNavigateBackClicked,
    )
}

@Composable
fun MarketingPreferencesContent(
    items: List<MarketingPreferencesViewModel.MarketingPreferenceData>?,
    updateEnabled: Boolean,
    isUpdating: Boolean,
    onPreferenceChange: (EmailMarketingPreference.Type) -> Unit,
    onPreferenceDetailsClick: (EmailMarketingPreference.Type) -> Unit,
    onUpdateClick: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    val listState = rememberLazyListState()
    ContentWithTopAppBar(
        topAppBar = {
            TopAppBar(
                title = stringResource(StringRes.marketing_preferences_title),
                isCentered = true,
                height = 0.dp,
                onNavigateBack = onNavigateBack,
            )
        },
    ) { padding ->
        MarketingPreferencesLayout(
            items, onUpdateClick, updateEnabled, isUpdating, listState, onPreferenceChange, onPreferenceDetailsClick,
        )(padding.calculateTopPadding())
    }
}

/** One preference: its switch, then its description, which expands and collapses on tap. */
@Composable
fun MarketingPreferenceRow(
    modifier: Modifier = Modifier,
    state: MarketingPreferencesViewModel.MarketingPreferenceData,
    onToggle: (EmailMarketingPreference.Type) -> Unit,
    onDismiss: (EmailMarketingPreference.Type) -> Unit,
) {
    Column(modifier = modifier) {
        RayoSwitchTextRow(
            text = stringResource(state.title),
            checked = state.isSelected,
            onSelectedChanged = { onToggle(state.type) },
        )
        ExpandableDescription(
            description = stringResource(state.description),
            maxLines = 2,
            expanded = state.isExpanded,
            textColor = AppTheme.colors.neutral650to350,
            toggleDescriptionExpanded = { onDismiss(state.type) },
        )
    }
}
