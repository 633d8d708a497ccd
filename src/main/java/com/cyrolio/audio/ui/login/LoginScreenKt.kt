/*
 * Builds the email login screen. LoginScreen reads the view model's flows as Compose state and
 * passes plain values, plus the view model's methods as callbacks, to LoginScreenContent. An email
 * edit goes up through onEmailChange and returns as the next email value. Submitting, by the
 * button or the keyboard's Done action, calls onSubmit, and an alert-type error opens a dialog
 * whose confirm calls onDismissError. Layout follows configuration checks and keyboard visibility:
 * while the keyboard shows, the hero fades to transparent and, after a short wait, the button
 * column is scrolled into view.
 */
package com.cyrolio.audio.ui.login

import adaptive.constrainWidthOnTablet
import adaptive.isLandscape
import adaptive.isMediumOrTallScreen
import adaptive.isWideScreen
import adaptive.orWideScreen
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.Gradient
import com.cyrolio.design.component.Input
import com.cyrolio.design.component.LoginHero
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TextFieldOptions
import com.cyrolio.domain.TrackedScreen
import app.errors.DialogSpec
import kotlinx.coroutines.delay
import app.resource.DrawableIds
import app.theme.AppTheme

/**
 * Entry point — collects the view model's state and hands it to the stateless [LoginScreenContent].
 */
@Composable
fun LoginScreen(model: LoginScreenViewModel = hiltViewModel()) {
    TrackScreen(TrackedScreen.EMAIL_PAGE)

    // Each collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and
    // recomposes this function when a new value arrives.
    val email by model.email.collectAsStateWithLifecycle()
    // userCanLogIn needs an explicit initial value, so the button and the Done action stay
    // disabled until the flow's first emission.
    val canSubmit by model.userCanLogIn.collectAsStateWithLifecycle(initialValue = false)
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val loadError by model.error.collectAsStateWithLifecycle()

    // LoginScreenContent takes only values and lambdas, so it can be driven by hand with no view
    // model or Hilt.
    LoginScreenContent(
        email = email,
        canSubmit = canSubmit,
        presentersEnabled = model.presentersEnabled,
        isLoading = isLoading,
        error = loadError,
        onEmailChange = model::updateEmail,
        onSubmit = model::verifyUser,
        onDismissError = model::dismissError,
    )
}

/**
 * Stateless Composable: hero, logo, texts and email input, followed by the continue button.
 *
 * The hero fades out while the keyboard is open, and the continue button is then
 * scrolled into view.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LoginScreenContent(
    email: String,
    canSubmit: Boolean,
    isLoading: Boolean,
    presentersEnabled: Boolean,
    error: DialogSpec?,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismissError: () -> Unit,
) {
    val configuration = LocalConfiguration.current
    val isMediumOrTallScreen = configuration.isMediumOrTallScreen
    val isWideScreen = configuration.isWideScreen
    val isLandscape = configuration.isLandscape
    // Reading isImeVisible is experimental layout API, which is why LoginScreenContent opts in to
    // ExperimentalLayoutApi.
    val isImeVisible = WindowInsets.isImeVisible

    // Scrolls the continue button into view once the keyboard has opened
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Keyed on isImeVisible, the effect restarts on every change and cancels any pending run, so a
    // keyboard that closes within the wait never triggers the scroll.
    LaunchedEffect(isImeVisible) {
        if (isImeVisible) {
            // The wait matches the 100 ms hero fade, and the scroll request is made only after it.
            delay(100)
            bringIntoViewRequester.bringIntoView()
        }
    }

    // Extract error dialog if present
    val alertDialog = when (error) {
        is DialogSpec.AlertDialog -> error
        else -> null
    }

    // ── ERROR DIALOG ──
    if (alertDialog != null) {
        // The dialog stays on screen for as long as an AlertDialog error is passed in. It goes
        // away only when onDismissError leads the caller to pass a different error, and any other
        // DialogSpec subtype shows nothing here.
        RayoAlertDialog(
            title = stringResource(alertDialog.titleId),
            text = stringResource(alertDialog.descriptionId),
            confirmText = stringResource(StringRes.error_ok),
            onConfirm = onDismissError,
        )
    }

    // Box draws its children in order, so the Gradient sits behind the scrolling content and both
    // are pinned to the top centre.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {

        // Despite its name, this value is an alpha. It goes from 1 to 0 over 100 ms when the
        // keyboard opens and back when it closes, and it is used only in alpha(), so the hero
        // keeps its layout space while invisible.
        val backgroundHeight by animateFloatAsState(
            targetValue = if (isImeVisible) 0f else 1f,
            animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing)
        )
        // The cases are checked in order. A wide screen that is also landscape or medium/tall gets
        // 300 dp, and 380 dp applies only to a wide screen that is neither.
        val heroHeight = if (isLandscape || isMediumOrTallScreen) {
            300.dp // fixed height to the hero part
        } else {
            if (isWideScreen) {
                380.dp
            } else {
                200.dp
            }
        }

        Gradient()

        // ── CONTENT ──
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .imePadding()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceBetween
        ) {

            // As the first child of the scrolling column, this spacer has only status-bar padding
            // as its height, which pushes the content below the status bar.
            Spacer(modifier = Modifier.statusBarsPadding())

            // ── UPPER FIX PART ──
            LoginHero(
                modifier = Modifier
                    .padding(
                        top = if (isLandscape) {
                            // This order differs from heroHeight: wide is checked before
                            // medium/tall. A wide, medium/tall portrait screen therefore gets 150
                            // dp of top padding and a 300 dp hero.
                            AppTheme.spacing.xLarge
                        } else if (isWideScreen) {
                            150.dp
                        } else if (isMediumOrTallScreen) {
                            AppTheme.spacing.xxxLarge
                        } else {
                            AppTheme.spacing.large
                        }
                    )
                    .height(heroHeight)
                    .fillMaxWidth()
                    .alpha(backgroundHeight),
                primary = presentersEnabled
            )

            // ── MIDDLE FREE PART ──
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.xLarge.orWideScreen(0.dp))
                    .padding(top = AppTheme.spacing.xxLarge)
                    .constrainWidthOnTablet(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = if (isWideScreen) Arrangement.SpaceBetween else Arrangement.Bottom
            ) {

                // Logo, title, body text and email input are grouped here so they move as one
                // block under the middle column's arrangement.
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {

                    // The logo follows the system dark-theme setting rather than any app theme
                    // choice, and its null contentDescription makes accessibility services treat
                    // it as decoration.
                    Image(
                        painter = painterResource(
                            if (isSystemInDarkTheme()) DrawableIds.logo_dark
                            else DrawableIds.logo_light
                        ),
                        contentDescription = null
                    )
                    // Tall or medium screens get the larger gap, and short ones the small one, to
                    // save vertical space.
                    Spacer(
                        modifier = Modifier.height(
                            if (isMediumOrTallScreen) AppTheme.spacing.xxLarge else AppTheme.spacing.small
                        )
                    )

                    // ── LoginInfoText ────────────────────────────────────────────────────
                    RayoText(
                        text = stringResource(StringRes.login_title),
                        textStyle = AppTheme.typography.heading.title,
                        color = AppTheme.colors.neutral1000to0,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(AppTheme.spacing.xSmall))

                    RayoText(
                        text = stringResource(StringRes.login_text),
                        textStyle = AppTheme.typography.body.b3,
                        color = AppTheme.colors.neutral1000to0,
                        textAlign = TextAlign.Center
                    )

                    // After this gap, the input's Done action calls onSubmit only while canSubmit
                    // is true and otherwise does nothing, mirroring the button's enabled state.
                    Spacer(
                        modifier = Modifier.height(
                            if (isMediumOrTallScreen) AppTheme.spacing.xxxLarge else AppTheme.spacing.medium
                        )
                    )

                    // ── LOGIN EMAIL INPUT ──────────────────────────────────────────────
                    Input(
                        value = email,
                        onValueChange = { onEmailChange(it) },
                        label = stringResource(StringRes.email_input),
                        testTag = "email_input_field",
                        options = TextFieldOptions.EMAIL,
                        imeAction = ImeAction.Done,
                        onDoneClick = { onSubmit.takeIf { canSubmit }?.invoke() }
                    )
                }
            }

            // ── BUTTON NEXT STEP ──
            Column(
                modifier = Modifier
                    .bringIntoViewRequester(bringIntoViewRequester)
            ) {
                // The enclosing Column is the bringIntoViewRequester target, so the
                // keyboard-driven scroll reveals both this button and the bottom spacer. The
                // testTag values give UI tests a stable handle on this button and on the email
                // field.
                PrimaryButton(
                    text = stringResource(StringRes.get_listening),
                    enabled = canSubmit,
                    isLoading = isLoading,
                    onClick = onSubmit,
                    modifier = Modifier.padding(top = AppTheme.spacing.xLarge).constrainWidthOnTablet()
                        .padding(horizontal = AppTheme.spacing.xLarge.orWideScreen(0.dp))
                        .testTag("continue_button")
                )

                // ── BOTTOM SPACER ──
                Spacer(
                    modifier = Modifier
                        .height(if (isMediumOrTallScreen) AppTheme.spacing.xxxLarge else AppTheme.spacing.medium)
                )
            }
        }
    }
}
