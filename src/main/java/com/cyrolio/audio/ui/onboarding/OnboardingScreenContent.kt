/*
 * Lays out the onboarding screen as a full-size column with a weighted content box above a
 * continue button. The box shows a loading indicator while the state is LoadingState and a genre
 * grid once it holds data. Genre taps and the continue tap go straight to the caller's lambdas.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.LoadingIndicator
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.isLoading

/**
 * Padding is applied in order: system bars first, then statusBarHeight on top of that, a bottom
 * gap, and horizontal padding chosen by orWideScreen from the theme value and 120.dp.
 */
@Composable
private fun OnboardingScreenContent(
    state: UiState,
    enabled: Boolean,
    onContinue: () -> Unit,
    showArrow: Boolean,
    title: String,
    subtitle: String,
    onGenreSelected: (Int) -> Unit,
    statusBarHeight: Dp
) = Column(
    modifier = Modifier
        .background(AppTheme.colors.neutral0to1000)
        .fillMaxSize()
        .systemBarsPadding()
        .padding(top = statusBarHeight)
        .padding(bottom = AppTheme.spacing.spacing20)
        .padding(horizontal = orWideScreen(AppTheme.spacing.contentHorizontal, 120.dp)),
    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // weight(1f) gives the box all the height the button leaves, which keeps the button at the
    // bottom. Content is centred only while state.isLoading holds.
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = if (state.isLoading) Alignment.Center else Alignment.TopStart
    ) {
        // Only LoadingState and UiState.Data are handled here. The grid takes state.data as its
        // genres, along with the title and subtitle.
        when (state) {
            is LoadingState -> LoadingIndicator()
            is UiState.Data -> OnboardingGenresGrid(
                genres = state.data,
                title = title,
                subtitle = subtitle,
                onGenreSelected = onGenreSelected
            )
        }
    }

    // The button is disabled during LoadingState even when enabled is true, so onContinue cannot
    // fire while loading. The test tag lets UI tests find it.
    PrimaryButton(
        text = stringResource(StringRes.continue_string),
        onClick = onContinue,
        modifier = Modifier.testTag("onboarding_continue_button").constrainWidthOnTablet(),
        enabled = enabled && state !is LoadingState,
        showArrow = showArrow
    )
}
