/*
 * Builds the marketing preferences screen body as a lambda that takes a top inset in Dp. A
 * LazyColumn shows one item per preference plus the privacy policy link, a scrim overlays the
 * bottom edge of the list, and an update button sits below it. The caller owns listState, which
 * both the list and the scrim read, and also supplies the button's enabled and loading flags.
 */
package com.cyrolio.audio.ui.settings.marketingpreferences

import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.BottomScrim
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.domain.model.EmailMarketingPreference

/**
 * The padding argument is added to spacing32 to form the top padding. When items is null or empty,
 * a loading indicator appears, but the list still renders the privacy policy item.
 */
fun MarketingPreferencesLayout(
    items: List<MarketingPreferencesViewModel.MarketingPreferenceData>?,
    onUpdateClick: () -> Unit,
    updateEnabled: Boolean,
    updateLoading: Boolean,
    listState: LazyListState,
    onPreferenceChange: (EmailMarketingPreference.Type) -> Unit,
    onPreferenceDetailsClick: (EmailMarketingPreference.Type) -> Unit
): @Composable (Dp) -> Unit = { padding ->

    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .padding(top = padding + AppTheme.spacing.spacing32)
            .navigationBarsPadding()
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Horizontal padding for the Column, chosen by orWideScreen from the standard spacing and
        // the tablet spacing.
        val horizontalPadding = orWideScreen(AppTheme.spacing.spacing24, AppTheme.spacing.tabletHorizontalSpacing)

        // This sits before the Column in the same Box, so the indicator is drawn beneath the
        // Column's content at the Box centre rather than replacing it.
        if (items.isNullOrEmpty()) {
            LoadingIndicator(modifier = Modifier.align(Alignment.Center))
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = horizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1f gives this Box all the height left after the button and the trailing
            // spacer, so the button stays at the bottom however long the list grows.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopCenter) {
                // wrapContentSize inside the TopCenter Box keeps a short list against the top of
                // the screen instead of stretching it.
                LazyColumn(
                    modifier = Modifier
                        .wrapContentSize()
                        .constrainWidthOnTablet()
                        .testTag("lazy_column"),
                    state = listState,
                    content = {
                        // One row per preference, then the privacy policy link.
                        items?.forEach { item(content = MarketingPreferencesItem(it, onPreferenceChange, onPreferenceDetailsClick)) }
                        item(content = PrivacyPolicyItem)
                    }
                )

                // Declared after the LazyColumn so it draws over the list's bottom edge, and it
                // shares listState so it can follow the list's scroll position.
                BottomScrim(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    scrollState = listState,
                )
            }
            // Enabled and loading come straight from the caller, so this layout keeps no button
            // state of its own and onUpdateClick must update those flags.
            PrimaryButton(
                text = stringResource(StringRes.update),
                onClick = onUpdateClick,
                modifier = Modifier.testTag("update_button").constrainWidthOnTablet(),
                enabled = updateEnabled,
                isLoading = updateLoading
            )
            // Adds space below the button equal to the current LocalMiniPlayerPadding value.
            Spacer(modifier = Modifier.padding(LocalMiniPlayerPadding.current))
        }
    }
}
