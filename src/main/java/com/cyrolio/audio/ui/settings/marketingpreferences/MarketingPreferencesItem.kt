/*
 * Builds the lazy-list content for one marketing preference: the preference row, wired to its
 * toggle and dismiss callbacks, followed by a fixed vertical gap.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import com.cyrolio.domain.model.EmailMarketingPreference

/**
 * Each call returns a new item lambda that captures this state and both callbacks, and spacing20
 * keeps consecutive rows apart.
 */
fun MarketingPreferencesItem(
    state: MarketingPreferencesViewModel.MarketingPreferenceData,
    onToggle: (EmailMarketingPreference.Type) -> Unit,
    onDismiss: (EmailMarketingPreference.Type) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    MarketingPreferenceRow(
        state = state,
        onToggle = onToggle,
        onDismiss = onDismiss,
    )

    Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))
}
