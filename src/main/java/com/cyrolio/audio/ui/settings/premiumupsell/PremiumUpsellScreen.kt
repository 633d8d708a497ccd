/*
 * Builds a premium upsell screen whose top app bar title reacts to how far the page has scrolled.
 * PremiumUpsellScreen collects the trial flag and the preview stations from the Hilt-provided view
 * model and hands them to PremiumUpsellBody. The body owns a single ScrollState, which both the
 * app bar and the scroll content read. The content moves that state, and the app bar derives its
 * expanded title size and collapse fraction from it, so scrolling the list drives the header.
 */
package com.cyrolio.audio.ui.settings.premiumupsell

import androidx.compose.animation.core.EaseIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.BuildConfig
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.TopAppBar
import app.model.Station
import com.cyrolio.audio.R
import app.theme.AppTheme

/**
 * Stateful entry point. Until the view model's flows emit, the body gets false and an empty list,
 * and the preview section shows the empty list as loading placeholders. Collection pauses while
 * the lifecycle is below STARTED.
 */
@Composable
fun PremiumUpsellScreen(
    viewModel: PremiumUpsellViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
) {
    val userHasUsedTrial by viewModel.userHasUsedTrial.collectAsStateWithLifecycle(initialValue = false)
    val previewStations by viewModel.previewStations.collectAsStateWithLifecycle(initialValue = emptyList())

    PremiumUpsellBody(
        userHasUsedTrial = userHasUsedTrial,
        previewStations = previewStations,
        onNavigateBack = onNavigateBack,
    )
}

/**
 * Stateless body that can be driven with plain values. The scroll state it remembers must be the
 * same instance the content scrolls, or the title size and collapse would never change. The
 * collapse fraction is the scroll offset over 400, clamped to 0..1: 200px gives 0.5, and 400px,
 * where the font zones end, gives 1.
 */
@Composable
fun PremiumUpsellBody(
    userHasUsedTrial: Boolean,
    previewStations: List<Station>,
    onNavigateBack: () -> Unit,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    ContentWithTopAppBar(
        topAppBar = {
            val expandedAppbarFontSize by
                remember(density) {
                    // Keyed on density so the sp-to-px conversions are rebuilt when density
                    // changes. derivedStateOf reads scrollState.value, so the size is recomputed
                    // for each new scroll offset.
                    derivedStateOf {
                        val expandedTitlePeakFontZoneEnd = 100f
                        val expandedTitleFontZoneEnd = 400f
                        val maxExpandedTitleFontSize = 36.sp
                        val minExpandedTitleFontSize = 24.sp

                        // The scroll offset is in raw pixels, and the zone bounds below are raw
                        // pixel constants too, not dp. The same physical scroll distance therefore
                        // crosses the zones at different points on screens of different density.
                        val value = scrollState.value.toFloat()

                        when {
                            // 0. Very beginning, sets the size up to where we start decreasing it
                            value <= 20f -> maxExpandedTitleFontSize

                            // 1. Decrease font size between 20 and 100 pixels of scrolling
                            value in 20f..expandedTitlePeakFontZoneEnd -> {
                                // The 12sp gap between the 36sp and 24sp bounds, in pixels. At
                                // density 2 and font scale 1 that is 24px.
                                val sizeRangePixels =
                                    with(density) {
                                        (maxExpandedTitleFontSize.value - minExpandedTitleFontSize.value).sp.toPx()
                                    }
                                // This is the 80-pixel width of zone 1, so t climbs from 0 at 20
                                // pixels to 1 at 100, where zone 2 starts.
                                val divisor = expandedTitlePeakFontZoneEnd - 20f
                                val t = (value - 20f) / divisor
                                // Starts at the full 36sp (24sp plus the range) and eases down by
                                // 5% of the 12sp range. At t = 1, that is 100px, the size reaches
                                // 36 - 0.6 = 35.4sp. EaseIn keeps the change slow near 20px and
                                // faster near 100px.
                                val pixels =
                                    with(density) { minExpandedTitleFontSize.toPx() } + sizeRangePixels -
                                        sizeRangePixels * 0.05f * EaseIn.transform(t)

                                // Converted back through the same density so the result is the sp
                                // value the app bar expects.
                                with(density) {
                                    pixels.toSp()
                                }
                            }

                            // 2. Increase font size after scrolling 100 pixels from the beginning has
                            // happened
                            value in expandedTitlePeakFontZoneEnd..expandedTitleFontZoneEnd -> {
                                val sizeRangePixels =
                                    with(density) {
                                        (maxExpandedTitleFontSize.value - minExpandedTitleFontSize.value).sp.toPx()
                                    }
                                val divisor = expandedTitleFontZoneEnd - expandedTitlePeakFontZoneEnd
                                // Reversed t: it is 1 at 100px and 0 at 400px. With the same
                                // formula, the size climbs from 35.4sp back to 36sp over this
                                // 300-pixel zone. At exactly 100px zone 1 matches first, and it
                                // gives the same 35.4sp.
                                val t = (expandedTitleFontZoneEnd - value) / divisor
                                val pixels =
                                    with(density) { minExpandedTitleFontSize.toPx() } + sizeRangePixels -
                                        sizeRangePixels * 0.05f * EaseIn.transform(t)

                                with(density) {
                                    pixels.toSp()
                                }
                            }

                            // 3. Past 400 pixels the size stays at its minimum
                            else -> minExpandedTitleFontSize
                        }
                    }
                }

            val title =
                buildAnnotatedString {
                    // The free flavor shows a single title string. Any other flavor appends the
                    // two trial title parts with no separator, so any spacing between them must
                    // come from the strings themselves. The same annotated string is used for both
                    // the expanded and the collapsed title.
                    if (BuildConfig.FLAVOR == "free") {
                        append(stringResource(R.string.premium_title))
                    } else {
                        append(stringResource(R.string.premium_with_trial_title_1))
                        append(stringResource(R.string.premium_with_trial_title_2))
                    }
                }

            TopAppBar(
                backButtonIcon = AppTheme.icons.arrowBack,
                expandedTitle = title,
                expandedTitleFontSize = expandedAppbarFontSize,
                collapsedHeight = 80.dp,
                onBackClick = onNavigateBack,
                collapsedTitle = title,
                collapseFraction = (scrollState.value / 400f).coerceIn(0f, 1f),
            )
        },
        content = { paddingValues ->
            PremiumUpsellScrollContent(scrollState, previewStations, paddingValues.calculateTopPadding())
        },
    )
}
