/*
 * Builds the premium subscription settings screen. PremiumScreen reads the view model's premium
 * info as state and loads question and answer string arrays from resources, then hands everything
 * to PremiumContent, which lays out a top bar over a scrollable body. Retries call the view
 * model's subscription email send with the current context, and links open through the platform
 * URI handler.
 */
package com.cyrolio.audio.ui.settings.premium

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.R
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.mylibrary.SettingsTopBarContent
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.util.UiState

@Composable
fun PremiumScreen(
    model: PremiumViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below started, so the screen recomposes only from
    // updates received while visible.
    val uiState by model.premiumInfo.collectAsStateWithLifecycle()
    val uriHandler = LocalUriHandler.current
    val questionStringArray: Array<String> =
        context.resources.getStringArray(R.array.questions_array)
    val answersStringArray: Array<String> =
        context.resources.getStringArray(R.array.answers_array)
    PremiumContent(
        onNavigateBack = onNavigateBack,
        uiState = uiState,
        onRetry = { model.sendSubscriptionEmail(context) },
        onLink = { uriHandler.openUri(it) },
        questionStringArray = questionStringArray,
        answersStringArray = answersStringArray
    )
}

@Composable
fun PremiumContent(
    onNavigateBack: () -> Unit,
    uiState: UiState<PremiumViewModel.PremiumInfo>,
    onRetry: () -> Unit,
    onLink: (String) -> Unit,
    questionStringArray: Array<String>,
    answersStringArray: Array<String>
) {
    val density = LocalDensity.current
    // One scroll state goes to both the top bar and the body, so both see the same scroll
    // position.
    val scrollState = rememberScrollState()
    // PremiumSubscriptionContent returns a function, which is called at once with the top padding
    // taken from the padding values this slot receives.
    ContentWithTopAppBar(
        topAppBar = { SettingsTopBarContent(density, onNavigateBack, scrollState, stringResource(StringRes.premium_subscription_title)) },
        content = {
            PremiumSubscriptionContent(
                scrollState, uiState, onRetry, onLink
            )(it.calculateTopPadding())
        }
    )
}
