/*
 * Shows the onboarding postcode prompt: rows explaining why a postcode is asked for, a button to
 * enter one and a "maybe later" action. The stateful PostcodePromptScreen connects
 * PostcodePromptViewModel to the layout. Enter-postcode goes straight to the caller's callback,
 * while skip asks the view model to clear the postcode and waits for its cleared flag before
 * calling onSkip. PostcodePromptContent adds the top bar and picks alignment and height from the
 * configuration. The stateless PostcodePromptScreen overload lays out the scrolling info rows
 * above a fixed button area that is disabled while loading.
 */
package com.cyrolio.audio.ui.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import adaptive.isLandscape
import adaptive.isWideScreen
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.MainBackHandler
import app.theme.RayoTheme
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.domain.TrackedScreen
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import adaptive.constrainWidthOnTablet
import adaptive.fadingEdgesWithScroll
import adaptive.orWideScreen
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.ClickablePrivacyPolicyText
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable

/**
 * Both the system back handler and the top bar's back button call the same navigateBack.
 */
@Composable
fun PostcodePromptScreen(
    viewModel: PostcodePromptViewModel = hiltViewModel(),
    enterPostcodeClicked: () -> Unit,
    onSkip: () -> Unit,
    navigateBack: () -> Unit
) {
    TrackScreen(screen = TrackedScreen.ONBOARDING_POSTCODE_PAGE)
    MainBackHandler(onBack = navigateBack)

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val onPostcodeCleared by viewModel.onPostcodeCleared.collectAsStateWithLifecycle()

    // Keyed on the flag. When it turns true, onSkip runs and the flag is lowered at once. That
    // restarts the effect with false, which does nothing, so each cleared signal leads to one
    // onSkip call.
    LaunchedEffect(onPostcodeCleared) {
        if (onPostcodeCleared) {
            onSkip()
            viewModel.onNavigatedToNextScreen()
        }
    }

    // Skip goes through clearPostcode rather than onSkip, so the view model can update the user
    // first when a postcode is stored.
    PostcodePromptContent(
        isLoading = isLoading,
        enterPostcodeClicked = enterPostcodeClicked,
        onSkipClick = { viewModel.clearPostcode() },
        navigateBack = navigateBack
    )
}

/**
 * The preview passes no-op callbacks and uses the default view model parameter.
 */
@Composable
@Preview
fun PostcodePromptScreenScreenPreview() {
    RayoTheme {
        PostcodePromptScreen(
            enterPostcodeClicked = {},
            onSkip = {},
            navigateBack = {}
        )
    }
}

/**
 * Reads the screen shape from LocalConfiguration. Wide screens center the button column
 * horizontally, other screens align it to the start, and landscape asks for the full height for
 * the scrolling area.
 */
@Composable
internal fun PostcodePromptContent(
    isLoading: Boolean,
    enterPostcodeClicked: () -> Unit,
    onSkipClick: () -> Unit,
    navigateBack: () -> Unit
) {
    val isWideScreen = LocalConfiguration.current.isWideScreen
    val isLandscape = LocalConfiguration.current.isLandscape
    val horizontalAlignment =
        if (isWideScreen) Alignment.CenterHorizontally else Alignment.Start

    // Remembered here and passed down, so the scroll position survives recomposition and feeds
    // both verticalScroll and fadingEdgesWithScroll.
    val scrollState = rememberScrollState()
    // The top bar gets a height of 0.dp and the back callback. The top padding that
    // ContentWithTopAppBar reports is forwarded as topPadding.
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = "", isCentered = false, height = 0.dp, onNavigateBack = navigateBack) },
    ) { padding ->
        PostcodePromptScreen(
            topPadding = padding.calculateTopPadding(),
            isLoading = isLoading,
            onEnterPostcodeClick = enterPostcodeClicked,
            onSkipClick = onSkipClick,
            horizontalAlignment = horizontalAlignment,
            scrollState = scrollState,
            fullHeightOnWideScreen = isLandscape
        )
    }
}

/**
 * Stateless overload that does the layout. All behavior comes in through isLoading and the two
 * callbacks, so it can be shown with fixed values.
 */
@Composable
internal fun PostcodePromptScreen(
    topPadding: Dp,
    fullHeightOnWideScreen: Boolean,
    scrollState: ScrollState,
    horizontalAlignment: Alignment.Horizontal,
    isLoading: Boolean,
    onEnterPostcodeClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // BottomCenter keeps the column stack at the bottom when its content is shorter than the
    // screen. The padding steps clear the top bar and the navigation bar.
    Box(
        modifier =
            Modifier
                .background(AppTheme.colors.neutral0to1000)
                .padding(top = topPadding)
                .padding(horizontal = AppTheme.spacing.gutter.orWideScreen(0.dp))
                .navigationBarsPadding()
                .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column {
            // weight(1f, fill = false) lets this scrolling area take at most the height left after
            // the button column, or less when its content is shorter. The buttons stay on screen
            // and long text scrolls.
            Column(
                modifier =
                    Modifier
                        // On wide screens the scrollable content takes 70% of the height unless full height is requested
                        .fillMaxHeight(1f.orWideScreen(if (fullHeightOnWideScreen) 1f else 0.7f))
                        .weight(1f, fill = false)
                        .constrainWidthOnTablet()
                        .verticalScroll(scrollState)
                        .fadingEdgesWithScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(modifier = Modifier.constrainWidthOnTablet()) {
                    Spacer(modifier = Modifier.height(AppTheme.spacing.sectionGap))

                    RayoText(
                        text = stringResource(StringRes.onboarding_postcode_title),
                        style = AppTheme.typography.heading.title,
                        color = AppTheme.colors.neutral1000to0,
                    )

                    Spacer(modifier = Modifier.height(AppTheme.spacing.itemGap))

                    // Three rows with equal itemGap spacing cover location, relevant content and
                    // updating the postcode. Their icons come from AppTheme and their texts are
                    // resolved from string resources here.
                    InfoRow(
                        iconRes = AppTheme.icons.location,
                        iconContentDescription = stringResource(StringRes.location_icon),
                        heading = stringResource(StringRes.find_station_subtitle),
                        body = stringResource(StringRes.find_station_body),
                    )

                    Spacer(modifier = Modifier.height(AppTheme.spacing.itemGap))

                    InfoRow(
                        iconRes = AppTheme.icons.relevantContent,
                        iconContentDescription = stringResource(StringRes.relevant_content_icon),
                        heading = stringResource(StringRes.relevant_content_subtitle),
                        body = stringResource(StringRes.relevant_content_body),
                    )

                    Spacer(modifier = Modifier.height(AppTheme.spacing.itemGap))

                    InfoRow(
                        iconRes = AppTheme.icons.updateLocation,
                        iconContentDescription = stringResource(StringRes.update_location_icon),
                        heading = stringResource(StringRes.update_postcode_subtitle),
                        body = stringResource(StringRes.update_postcode_body),
                    )

                    Spacer(modifier = Modifier.height(AppTheme.spacing.sectionGap))

                    ClickablePrivacyPolicyText()
                }

                // Arrangement.SpaceBetween puts any spare height of the scrolling column between
                // the info block and this trailing spacer.
                Spacer(modifier = Modifier.height(AppTheme.spacing.gutter))
            }

            // Sits outside the scrolling column, so the actions stay in place while the info
            // scrolls.
            Column(
                modifier = Modifier.background(AppTheme.colors.neutral0to1000).constrainWidthOnTablet(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = horizontalAlignment,
            ) {
                // Both actions are disabled while isLoading is true, so no second clearPostcode or
                // postcode entry starts during the update. The test tags let UI tests find the two
                // actions.
                PrimaryButton(
                    text = stringResource(StringRes.enter_postcode_button),
                    onClick = onEnterPostcodeClick,
                    modifier =
                        Modifier
                            .testTag("enter_postcode_button")
                            .fillMaxWidth(),
                    enabled = !isLoading,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.buttonGap))

                // Plain text made clickable through safeClickable, with indication = null and an
                // interaction source remembered across recompositions.
                RayoText(
                    text = stringResource(StringRes.maybe_later_button),
                    modifier =
                        Modifier
                            .testTag("postcode_prompt_screen_skip_button")
                            .fillMaxWidth()
                            .safeClickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = !isLoading,
                                onClick = onSkipClick,
                            ),
                    style = AppTheme.typography.action.primary,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.primary500to300,
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.itemGap))
            }
        }
    }
}

/**
 * Icon on the left, sized to the gutter spacing and followed by iconGap, with the heading and body
 * stacked on the right. Callers here leave modifier at its default.
 */
@Composable
private fun InfoRow(
    iconRes: Int,
    iconContentDescription: String,
    heading: String,
    body: String,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = iconContentDescription,
            modifier =
                Modifier
                    .padding(end = AppTheme.spacing.iconGap)
                    .size(AppTheme.spacing.gutter),
            tint = AppTheme.colors.primary500to300,
        )
        // The heading keeps RayoText's default color, and the body uses the muted neutral650to350
        // color.
        Column {
            RayoText(
                text = heading,
                style = AppTheme.typography.body.emphasis,
            )
            RayoText(
                text = body,
                style = AppTheme.typography.body.regular,
                color = AppTheme.colors.neutral650to350,
            )
        }
    }
}
