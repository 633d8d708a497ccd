/*
 * Draws the settings screen as a full-size box that holds a scrolling column of menu rows, with an
 * optional snackbar laid over its bottom edge. The rows appear in a fixed order, and each one
 * passes its tap to exactly one callback through safeClickable. The premium row is composed only
 * when premiumEnabled is true. The sign-out section comes last in the column, after a weighted
 * spacer. The column's insets combine the caller's topPadding with the mini-player padding read
 * from LocalMiniPlayerPadding.
 */
package com.cyrolio.audio.ui.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.cyrolio.audio.R
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * This is stateless settings content. Every action goes out through a callback, and the caller
 * supplies the visible snackbar and whether the mini player is showing.
 */
@Composable
internal fun SettingsScreenContent(
    topPadding: Dp,
    scrollState: ScrollState,
    snackbar: Snackbar?,
    premiumEnabled: Boolean,
    onPremiumClick: () -> Unit,
    onAccountClick: () -> Unit,
    onPreferencesClick: () -> Unit,
    onRegionClick: () -> Unit,
    onMarketingClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onHelpClick: () -> Unit,
    onBatteryClick: () -> Unit,
    onSignOutClick: () -> Unit,
    showFooter: Boolean,
    playing: Boolean,
) {
    // The outer Box lets the snackbar be layered over the column and aligned to the bottom center,
    // so it stays in place while the rows scroll.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize()
    ) {
        // Modifier order matters here. The background is drawn before the padding, so the inset
        // areas keep the theme color. Both paddings come before verticalScroll, so the insets stay
        // fixed and the content scrolls inside them.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .padding(top = topPadding)
                .padding(LocalMiniPlayerPadding.current)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Gives the first row a themed gap below the top padding.
            Spacer(Modifier.height(AppTheme.dimensions.topSpacing))

            // When premiumEnabled is false the premium row is left out entirely, so the account
            // row becomes the first item.
            if (premiumEnabled) {
                MenuItem(
                    content = stringResource(id = R.string.settings_premium_title),
                    iconRes = AppTheme.icons.premium,
                    modifier = Modifier
                        .testTag("premium_menu_item")
                        .safeClickable(onClick = onPremiumClick),
                )
            }

            MenuItem(
                content = stringResource(id = R.string.settings_account_title),
                iconRes = AppTheme.icons.account,
                modifier = Modifier
                    .testTag("account_menu_item")
                    .safeClickable(onClick = onAccountClick),
            )

            // The test tag names genres and stations, while the callback and string are about
            // preferences. Any test that looks the row up by tag depends on this exact string, so
            // keep the tag unchanged when renaming things here.
            MenuItem(
                content = stringResource(id = R.string.settings_preferences_title),
                iconRes = AppTheme.icons.preferences,
                modifier = Modifier
                    .testTag("genres_and_stations_menu_item")
                    .safeClickable(onClick = onPreferencesClick)
            )

            MenuItem(
                content = stringResource(id = R.string.settings_region_title),
                iconRes = AppTheme.icons.region,
                modifier = Modifier
                    .testTag("region_settings_menu_item")
                    .safeClickable(onClick = onRegionClick)
            )

            MenuItem(
                content = stringResource(id = R.string.settings_marketing_preferences),
                iconRes = AppTheme.icons.marketing,
                modifier = Modifier
                    .testTag("marketing_preferences_menu_item")
                    .safeClickable(onClick = onMarketingClick),
            )

            MenuItem(
                content = stringResource(id = R.string.settings_privacy_title),
                iconRes = AppTheme.icons.privacy,
                modifier = Modifier
                    .testTag("privacy_menu_item")
                    .safeClickable(onClick = onPrivacyClick),
            )

            MenuItem(
                content = stringResource(id = R.string.settings_help_title),
                iconRes = AppTheme.icons.help,
                modifier = Modifier
                    .testTag("help_and_support_menu_item")
                    .safeClickable(onClick = onHelpClick),
            )

            // The battery row reads battery_settings_title, which has no settings_ prefix like the
            // other titles, so check this name when editing the string resources.
            MenuItem(
                content = stringResource(id = R.string.battery_settings_title),
                iconRes = AppTheme.icons.battery,
                modifier = Modifier
                    .testTag("battery_settings_menu_item")
                    .safeClickable(onClick = onBatteryClick)
            )

            Spacer(Modifier.weight(1F))

            // Sign-out goes through SettingsDialogAndButtons instead of a safeClickable row.
            // onSignOutClick is passed to it as onConfirmSignOut, and showFooter becomes its
            // enabled flag.
            SettingsDialogAndButtons(
                onConfirmSignOut = onSignOutClick,
                enabled = showFooter,
            )
        }

        // Nothing is composed while snackbar is null. Otherwise it is drawn over the column at the
        // bottom center, and its visibility follows playing, so a non-null snackbar is still
        // hidden while playing is false.
        snackbar?.let {
            FeedbackSnackbar(
                snackbar = snackbar,
                modifier = Modifier.align(Alignment.BottomCenter),
                visible = playing
            )
        }
    }
}
