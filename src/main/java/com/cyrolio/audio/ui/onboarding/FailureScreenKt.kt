/*
 * Shows a full-screen failure message with an icon, title, body text, an optional try-again button
 * and a skip button. FailureScreen collects the view model's state flows and passes plain resource
 * ids and flags to FailureScreenContent, which only lays them out and forwards clicks. Navigation
 * goes one way: when the view model emits a navigation event, the screen calls navigateTo and then
 * resetNavigation. The back key skips the view model and calls onBack directly.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.constrainWidthOnTablet
import adaptive.orWideScreen
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.navigation.NavDestination2
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import app.theme.AppTheme

/**
 * Renders the stateless content with fixed error resources and showRetry set to true, so the
 * preview includes both buttons.
 */
@Preview
@Composable
internal fun FailureScreenPreview() {
    FailureScreenContent(
        iconRes = AppTheme.icons.error,
        titleRes = R.string.error_something_went_wrong,
        messageRes = R.string.error_try_one_more_time,
        showRetry = true,
        onRetry = {},
        onDismiss = {},
    )
}

/**
 * Reads every displayed value from the view model, so the title, message, icon and retry button
 * can change while the screen is shown.
 */
@Composable
public fun FailureScreen(
    viewModel: FailureViewModel = hiltViewModel(),
    navigateTo: (NavDestination2) -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit,
) {
    // trackedScreen may be null; TrackScreen is composed only while it holds a value.
    viewModel.trackedScreen.collectAsStateWithLifecycle().value?.let { TrackScreen(it) }

    val navigationEvent by viewModel.navigationEvent.collectAsStateWithLifecycle()
    val iconRes by viewModel.mutableIconRes.collectAsStateWithLifecycle()
    val titleRes by viewModel.mutableTitleRes.collectAsStateWithLifecycle()
    val messageRes by viewModel.mutableSubtitleRes.collectAsStateWithLifecycle()
    val showRetry by viewModel.mutableTryAgainEnabled.collectAsStateWithLifecycle()

    // The effect is keyed on the event value, so it restarts only when that value changes, and it
    // does nothing while the value is null. resetNavigation is called after navigateTo, inside the
    // same effect.
    LaunchedEffect(navigationEvent) {
        navigationEvent?.let {
            navigateTo(it)
            viewModel.resetNavigation()
        }
    }

    // Back presses call onBack directly and do not go through skip or retry.
    BackHandler(onBack = onBack)

    // onSkip is handed to viewModel.skip, so the view model decides when the caller's skip action
    // runs.
    FailureScreenContent(
        iconRes = iconRes,
        titleRes = titleRes,
        messageRes = messageRes,
        showRetry = showRetry,
        onRetry = viewModel::retry,
        onDismiss = { viewModel.skip(onSkip) },
    )
}

@Composable
internal fun FailureScreenContent(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    showRetry: Boolean,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The outer column fills the screen and centres its content both ways. Its horizontal padding
    // is contentPadding, with orWideScreen supplying 0.dp as the wide-screen value.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .constrainWidthOnTablet()
            .padding(
                horizontal = AppTheme.spacing.contentPadding.orWideScreen(0.dp),
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 327.dp width sets the text wrapping width, so the title and the two-line-capped
        // message wrap the same way on every screen size.
        Column(
            modifier = Modifier.width(327.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null because the title and message below it carry the meaning.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacing.iconSize),
                tint = AppTheme.colors.primary500to300,
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.iconSpacing))

            // Error title
            RayoText(
                text = stringResource(id = titleRes),
                color = AppTheme.colors.neutral1000to0,
                style = AppTheme.typography.headings.title,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.titleSpacing))

            // Error message
            RayoText(
                text = stringResource(id = messageRes),
                color = AppTheme.colors.neutral650to350,
                style = AppTheme.typography.body.paragraph,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(AppTheme.spacing.contentPadding))

            // When showRetry is false, both the button and its spacer are left out, so the skip
            // button sits directly after the message spacing. The skip button is always shown.
            if (showRetry) {
                // Try Again button
                PrimaryButton(
                    modifier = Modifier.testTag(FAILURE_SCREEN_TRY_AGAIN_BUTTON_TEST_TAG),
                    text = stringResource(id = R.string.onboarding_failure_try_again),
                    onClick = onRetry,
                    enabled = true,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.buttonSpacing))
            }

            // Skip button
            OutlinedButton(
                modifier = Modifier.testTag(FAILURE_SCREEN_SKIP_BUTTON_TEST_TAG),
                text = stringResource(id = R.string.skip_button),
                onClick = onDismiss,
            )
        }
    }
}

/**
 * UI tests use these tags to find the two buttons, so changing a value means updating every test
 * that looks it up.
 */
internal const val FAILURE_SCREEN_TRY_AGAIN_BUTTON_TEST_TAG = "failure_screen_try_again_button"
internal const val FAILURE_SCREEN_SKIP_BUTTON_TEST_TAG = "failure_screen_skip_button"
