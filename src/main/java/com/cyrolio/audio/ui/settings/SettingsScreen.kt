/*
 * Builds the settings page. The public composable turns the view model's premium, sign-out,
 * snackbar and playback flows into lifecycle-aware state. It then passes plain values and
 * callbacks to a private stateless overload, which lays out a top bar and scrolling content that
 * share one scroll state. A separate composable draws a sign-out button guarded by a confirmation
 * dialog, plus a centered version label. The sign-out callback reaches the caller only after the
 * user confirms in that dialog.
 */
package com.cyrolio.audio.ui.settings

import adaptive.constrainWidthOnTablet
import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.Snackbar
import com.cyrolio.domain.TrackedScreen
import app.theme.AppTheme

/**
 * Entry point wired to navigation. The view model defaults to a Hilt-provided instance. The
 * incoming snackbar is forwarded into the view model, and what gets displayed is whatever the view
 * model's snackbar flow emits.
 */
@Composable
fun SettingsScreen(
    snackbar: Snackbar?,
    onNavigateBack: () -> Unit,
    navigateToAccount: () -> Unit,
    navigateToPreferences: () -> Unit,
    navigateToRegionSettings: () -> Unit,
    navigateToMarketingPreferences: () -> Unit,
    navigateToPrivacy: () -> Unit,
    navigateToBatterySettingsInfo: () -> Unit,
    navigateToPremium: () -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel()
) {

    TrackScreen(TrackedScreen.SETTINGS_PAGE)

    val uriHandler = LocalUriHandler.current
    // Resolved here during composition because stringResource is a composable call and cannot run
    // inside the click lambda that opens help.
    val helpUrl = stringResource(StringRes.settings_help_url)
    val context = LocalContext.current

    // Every flow starts from a fixed initial value until its first emission. Until then the user
    // counts as non-premium, so the premium entry leads to the upsell route.
    val userIsPremium by viewModel.userIsPremium.collectAsStateWithLifecycle(false)
    // Starting at false keeps the footer visible until the view model reports that sign-out is in
    // progress.
    val signingOut by viewModel.isSigningOut.collectAsStateWithLifecycle(false)
    val snackbarFromFlow by viewModel.snackbar.collectAsStateWithLifecycle(initialValue = null)
    val playing by viewModel.isPlaying.collectAsStateWithLifecycle(false)

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. A null snackbar sends nothing, and a different snackbar passed in later is
    // not forwarded again.
    LaunchedEffect(Unit) { snackbar?.let { viewModel.showSnackbar(it) } }

    // Resolves to the private overload below, since only that one accepts onOpenHelp,
    // userIsPremium and the other plain-value parameters.
    SettingsScreen(
        onNavigateBack = onNavigateBack,
        navigateToAccount = navigateToAccount,
        navigateToPreferences = navigateToPreferences,
        navigateToRegionSettings = navigateToRegionSettings,
        navigateToMarketingPreferences = navigateToMarketingPreferences,
        navigateToPrivacy = navigateToPrivacy,
        onOpenHelp = { viewModel.openHelp(context, uriHandler, helpUrl) },
        navigateToPremium = navigateToPremium,
        navigateToPremiumUpsell = navigateToPremiumUpsell,
        userIsPremium = userIsPremium,
        onSignOut = { viewModel.signOut() },
        onBatteryInfo = { navigateToBatterySettingsInfo() },
        snackbar = snackbarFromFlow,
        signingOut = signingOut,
        playing = playing
    )
}

/**
 * Stateless layout that receives only values and lambdas, so it holds no view model reference.
 */
@Composable
private fun SettingsScreen(
    onNavigateBack: () -> Unit,
    navigateToAccount: () -> Unit,
    navigateToPreferences: () -> Unit,
    navigateToRegionSettings: () -> Unit,
    navigateToMarketingPreferences: () -> Unit,
    navigateToPrivacy: () -> Unit,
    onOpenHelp: () -> Unit,
    navigateToPremium: () -> Unit,
    navigateToPremiumUpsell: () -> Unit,
    userIsPremium: Boolean,
    onSignOut: () -> Unit,
    onBatteryInfo: () -> Unit,
    snackbar: Snackbar?,
    signingOut: Boolean,
    playing: Boolean,
) {
    val density = LocalDensity.current
    // The same scroll state goes to both the top bar and the content, so both observe one scroll
    // position.
    val state = rememberScrollState()

    ContentWithTopAppBar(
        topAppBar = {
            SettingsTopBarContent(
                density = density,
                onNavigateBack = onNavigateBack,
                scrollState = state,
                title = stringResource(StringRes.settings_title),
            )
        },
        content = {
            SettingsScreenContent(
                topPadding = it.calculateTopPadding(),
                scrollState = state,
                snackbar = snackbar,
                premiumEnabled = true,
                onPremiumClick = if (userIsPremium) navigateToPremium else navigateToPremiumUpsell,
                onAccountClick = navigateToAccount,
                onPreferencesClick = navigateToPreferences,
                onRegionClick = navigateToRegionSettings,
                onMarketingClick = navigateToMarketingPreferences,
                onPrivacyClick = navigateToPrivacy,
                onHelpClick = onOpenHelp,
                onBatteryClick = onBatteryInfo,
                onSignOutClick = onSignOut,
                showFooter = !signingOut,
                playing = playing,
            )
        }
    )
}

@Composable
internal fun SettingsDialogAndButtons(
    onConfirmSignOut: () -> Unit,
    enabled: Boolean
) {
    // rememberSaveable keeps the dialog open across configuration changes such as rotation, where
    // plain remember would lose that state.
    val isLogoutDialogOpen = rememberSaveable { mutableStateOf(false) }

    if (isLogoutDialogOpen.value) {
        RayoAlertDialog(
            title = stringResource(StringRes.settings_log_out),
            text = stringResource(StringRes.settings_log_out_dialog_text),
            confirmText = stringResource(StringRes.settings_log_out),
            cancelText = stringResource(StringRes.settings_cancel),
            onConfirm = { isLogoutDialogOpen.value = false; onConfirmSignOut() },
            onDismiss = { isLogoutDialogOpen.value = false },
        )
    }

    // Horizontal padding widens on tablets and bottom padding is added before the width
    // constraint.
    Column(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing())
            .padding(bottom = AppTheme.spacing.spacing40)
            .constrainWidthOnTablet()
    ) {
        // Clicking only opens the confirmation dialog. When enabled is false the dialog cannot be
        // opened, so sign-out cannot be triggered from here.
        OutlinedButton(
            stringResource(StringRes.logout_button),
            onClick = { isLogoutDialogOpen.value = true },
            modifier = Modifier.testTag("logout_button").fillMaxWidth(),
            enabled = enabled,
        )
        Spacer(Modifier.height(AppTheme.spacing.spacing20))
        RayoText(
            text = stringResource(StringRes.settings_version),
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.action,
            color = AppTheme.colors.neutral650to350,
            textAlign = TextAlign.Center
        )
        // The version text is a fixed literal, shown centered under the version label in the same
        // style.
        RayoText(
            text = "2.4.1",
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.action,
            color = AppTheme.colors.neutral650to350,
            textAlign = TextAlign.Center
        )
    }
}
