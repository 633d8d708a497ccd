/*
 * Renders the My Library screen. A public composable collects flows from a Hilt view model as
 * lifecycle-aware state and passes plain values and navigation callbacks to an internal overload
 * that holds no state of its own. That overload puts the content under a top app bar and gives the
 * bar and the body the same scroll state. The private body stacks menu entries, a carousel of
 * recently updated shows and a carousel of soon-expiring episodes. Each section appears only when
 * its data passes its own check.
 */
@file:JvmName("MyLibraryScreenKt")

package com.cyrolio.audio.ui.mylibrary

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.ContinueListeningCarousel
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.component.SecondaryGradient
import com.cyrolio.design.component.ShowCarousel
import com.cyrolio.design.component.ShowCarouselViewData
import com.cyrolio.design.util.UiState
import app.ui.foryou.EpisodeItem
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.domain.TrackedScreen

import app.theme.AppTheme

@Composable
fun MyLibraryScreen(
    model: MyLibraryViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    navigateToRoot: () -> Unit,
    navigateToShows: () -> Unit,
    navigateToPodcasts: () -> Unit,
    navigateToShow: (String) -> Unit,
    navigateToEpisode: (showId: String, episodeId: String) -> Unit,
    navigateToPodcastShow: (String) -> Unit,
) {
    TrackScreen(screen = TrackedScreen.MY_LIBRARY_PAGE)

    val isLoading by model.isLoading.collectAsStateWithLifecycle(initialValue = true)
    // Until each flow emits, these initial values apply. A count of 0 and empty lists hide every
    // conditional section in the body.
    val totalSubscriptionCount by model.totalSubscriptionCount.collectAsStateWithLifecycle(
        initialValue = 0
    )
    // Read directly as a property rather than collected from a flow.
    val podcastEnabled = model.isPodcastEnabled

    val recentlyUpdatedShows by model.recentlyUpdatedShows.collectAsStateWithLifecycle(initialValue = emptyList())
    val soonExpiringEpisodes by model.soonExpiringEpisodes.collectAsStateWithLifecycle(initialValue = emptyList())

    MyLibraryScreen(
        podcastEnabled = podcastEnabled,
        isLoading = isLoading,
        totalSubscriptionCount = totalSubscriptionCount,
        recentlyUpdatedShows = recentlyUpdatedShows,
        soonExpiringEpisodes = soonExpiringEpisodes,
        onNavigateBack = onNavigateBack,
        navigateToRoot = navigateToRoot,
        navigateToShows = navigateToShows,
        navigateToPodcasts = navigateToPodcasts,
        navigateToShow = navigateToShow,
        navigateToEpisode = navigateToEpisode,
        navigateToPodcastShow = navigateToPodcastShow,
    )
}

/**
 * Works only from its parameters rather than the view model, so everything it shows comes from the
 * values passed in.
 */
@Composable
internal fun MyLibraryScreen(
    podcastEnabled: Boolean,
    isLoading: Boolean,
    totalSubscriptionCount: Int,
    recentlyUpdatedShows: List<ShowCarouselViewData>,
    soonExpiringEpisodes: List<UiState<EpisodeItem.PlayableEpisode>>,
    onNavigateBack: () -> Unit,
    navigateToRoot: () -> Unit,
    navigateToShows: () -> Unit,
    navigateToPodcasts: () -> Unit,
    navigateToShow: (String) -> Unit,
    navigateToEpisode: (showId: String, episodeId: String) -> Unit,
    navigateToPodcastShow: (String) -> Unit,
) {
    val density = LocalDensity.current
    // The top bar and the scrolling body receive the same scroll state, so both read the one
    // scroll position that the body's verticalScroll updates.
    val state = rememberScrollState()

    // The content lambda receives the bar's padding values. Their top padding becomes
    // headerOffset, so the body starts below the bar.
    ContentWithTopAppBar(
        topAppBar = {
            SettingsTopBarContent(
                density = density,
                onNavigateBack = onNavigateBack,
                scrollState = state,
                title = stringResource(StringRes.my_library),
            )
        },
        content = {
            MyLibrary(
                podcastEnabled = podcastEnabled,
                headerOffset = it.calculateTopPadding(),
                scrollState = state,
                totalSubscriptionCount = totalSubscriptionCount,
                recentlyUpdatedShows = recentlyUpdatedShows,
                soonExpiringEpisodes = soonExpiringEpisodes,
                navigateToShows = navigateToShows,
                navigateToPodcasts = navigateToPodcasts,
                navigateToShow = navigateToShow,
                navigateToEpisode = navigateToEpisode,
                navigateToPodcastShow = navigateToPodcastShow,
            )
        }
    )
}

@Composable
private fun MyLibrary(
    podcastEnabled: Boolean,
    headerOffset: Dp,
    scrollState: ScrollState,
    totalSubscriptionCount: Int,
    recentlyUpdatedShows: List<ShowCarouselViewData>,
    soonExpiringEpisodes: List<UiState<EpisodeItem.PlayableEpisode>>,
    navigateToShows: () -> Unit,
    navigateToPodcasts: () -> Unit,
    navigateToShow: (String) -> Unit,
    navigateToEpisode: (showId: String, episodeId: String) -> Unit,
    navigateToPodcastShow: (String) -> Unit,
) {
    // Modifier order matters here. Background and fillMaxSize apply to the viewport. Because the
    // mini-player padding comes after verticalScroll, it sits inside the scrolled content, so the
    // last items can scroll clear of the mini player.
    Box(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(LocalMiniPlayerPadding.current)
    ) {
        // Drawn first inside the Box, so the Column below is layered on top of the gradient.
        SecondaryGradient()
        // The top offset is spacing32 plus the bar height. For example, a 64dp bar puts the first
        // item at 64dp + spacing32.
        Column(
            modifier = Modifier
                .padding(top = AppTheme.spacing.spacing32 + headerOffset),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Menu entries appear only when there is at least one subscription. A count of 0 or
            // less hides both entries.
            if (totalSubscriptionCount > 0) {
                MenuItem(
                    modifier = Modifier
                        .testTag("my_library_menu_item")
                        .safeClickable(onClick = navigateToShows),
                    content = stringResource(id = StringRes.radio_shows),
                    color = AppTheme.iconColors.radioShows,
                    endIconRes = AppTheme.icons.chevronRight,
                )
                // Nested inside the subscription check, so the podcasts entry never shows without
                // the radio shows entry. Both entries use the same test tag.
                if (podcastEnabled) {
                    MenuItem(
                        modifier = Modifier
                            .testTag("my_library_menu_item")
                            .safeClickable(onClick = navigateToPodcasts),
                        content = stringResource(id = StringRes.podcasts),
                        color = AppTheme.iconColors.podcasts,
                        endIconRes = AppTheme.icons.chevronRight,
                    )
                }
            }
            // A single recently updated show is not enough. The carousel needs at least two items,
            // so a list of size 1 hides it.
            if (recentlyUpdatedShows.size >= 2) {
                ShowCarousel(
                    modifier = Modifier
                        .padding(top = AppTheme.spacing.spacing40),
                    title = stringResource(id = StringRes.recently_updated),
                    items = recentlyUpdatedShows,
                    onItemAction = remember(navigateToShow, navigateToPodcastShow) {
                        // Keyed on both callbacks, so the dispatcher is rebuilt only when one of
                        // them changes. The ids are converted with toString before navigating.
                        EntityActionDispatcher(
                            onPodcastItemClick = { navigateToPodcastShow(it.toString()) },
                            onRadioShowItemClick = { navigateToShow(it.toString()) }
                        )
                    },
                )
            }
            if (soonExpiringEpisodes.isNotEmpty()) {
                // Arguments are passed by position. A click navigates only when the item casts to
                // PlayableEpisode, using its playableId as the episode id. Other items are
                // ignored, and the remaining callbacks do nothing.
                ContinueListeningCarousel(
                    soonExpiringEpisodes,
                    Modifier
                        .padding(top = AppTheme.spacing.spacing40),
                    StringRes.episodes_expiring_soon,
                    296,
                    false,
                    {},
                    onItemClick = { item -> (item as? EpisodeItem.PlayableEpisode)?.let { navigateToEpisode("", it.playableId.toString()) } },
                    onItemAction = { _, _ -> },
                )
            }
            // Leaves bottom space after the last visible section.
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))
        }
    }
}
