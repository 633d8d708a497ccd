/*
 * Shows the privacy settings page as a top bar over a scrolling list of three menu items. Two
 * items open links read from string resources through the platform URI handler, and the third
 * calls into PrivacyViewModel to open the privacy manager. PrivacyScreen reports the screen to
 * analytics and binds the view model's action. It then hands plain callbacks to the private
 * PrivacyContent, which builds the layout. One scroll state is shared by the top bar and the
 * scrolling column.
 */
package com.cyrolio.audio.ui.settings.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.TrackedScreen
import app.theme.AppTheme

@Composable
fun PrivacyScreen(
    onNavigateBack: () -> Unit,
    model: PrivacyViewModel = hiltViewModel(),
) {
    TrackScreen(TrackedScreen.PRIVACY_PAGE)
    PrivacyContent(
        onNavigateBack = onNavigateBack,
        onOpenPrivacyManager = remember(model) { model::openPrivacyManager },
    )
}

@Composable
private fun PrivacyContent(
    onNavigateBack: () -> Unit,
    onOpenPrivacyManager: () -> Unit,
) {
    val density = LocalDensity.current
    // The top bar and the column's verticalScroll get this same instance, so the bar reads the
    // scroll position the column updates.
    val scrollState = rememberScrollState()
    val context = LocalUriHandler.current
    // stringResource is composable, so both URLs are resolved here during composition rather than
    // inside the click lambdas, which are not composable.
    val privacyPolicyUrl = stringResource(StringRes.privacy_policy_url)
    val termsUrl = stringResource(StringRes.privacy_terms_and_conditions_url)
    ContentWithTopAppBar(
        topAppBar = {
            SettingsTopBarContent(
                density = density,
                onNavigateBack = onNavigateBack,
                scrollState = scrollState,
                title = stringResource(StringRes.privacy_title),
            )
        },
    ) { topPadding ->
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.neutral0to1000)
                .padding(top = topPadding.calculateTopPadding())
                .padding(LocalMiniPlayerPadding.current)
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            Spacer(Modifier.height(AppTheme.spacing.spacing20))
            MenuItem(
                content = stringResource(StringRes.privacy_policy),
                modifier = Modifier
                    .testTag("privacy_policy_menu_item")
                    .safeClickable(onClick = remember(context, privacyPolicyUrl) {
                        { context.openUri(privacyPolicyUrl) }
                    }),
            )
            MenuItem(
                content = stringResource(StringRes.privacy_manager),
                modifier = Modifier
                    .testTag("privacy_manager_menu_item")
                    .safeClickable(onClick = onOpenPrivacyManager),
            )
            MenuItem(
                content = stringResource(StringRes.privacy_terms_and_conditions),
                modifier = Modifier
                    .testTag("terms_and_conditions_menu_item")
                    .safeClickable(onClick = remember(context, termsUrl) {
                        { context.openUri(termsUrl) }
                    }),
            )
            // Matches the leading spacer so the list has equal space above and below.
            Spacer(Modifier.height(AppTheme.spacing.spacing20))
        }
    }
}
