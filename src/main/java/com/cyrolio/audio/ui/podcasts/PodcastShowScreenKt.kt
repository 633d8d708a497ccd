@file:JvmName("PodcastShowScreenKt")

package com.cyrolio.audio.ui.podcasts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.resource.StringIds
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.SavedItemState
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.TopAppBar
import com.cyrolio.domain.EpisodeListItem
import com.cyrolio.domain.LatestEpisode
import com.cyrolio.domain.TrackedScreen

/**
 * A podcast show: its header with follow and play-latest, then its episodes, paged (the first
 * five until "see all").
 */
@Composable
fun PodcastShowScreen(
    viewModel: PodcastShowViewModel = hiltViewModel(),
    navigateToEpisode: (Int) -> Unit,
    navigateBack: () -> Unit,
    navigateToMyLibrary: () -> Unit,
) {
    TrackScreen(TrackedScreen.PODCAST_SHOW_PAGE)
    // Loads the show when the screen is shown and again on each return with nothing loaded.
    LifecycleResumeEffect(viewModel) {
        viewModel.onResumed()
        onPauseOrDispose { viewModel.onStopped() }
    }

    val show by viewModel.podcastShow.collectAsStateWithLifecycle()
    val showAll by viewModel.showAllEpisodes.collectAsStateWithLifecycle()
    val savedState by viewModel.savedShowState.collectAsStateWithLifecycle()
    val episodes = viewModel.episodesPagingItems.collectAsLazyPagingItems()
    val snackbar by viewModel.snackbar.collectAsStateWithLifecycle()
    val miniPlayerVisible by viewModel.isMiniPlayerVisible.collectAsStateWithLifecycle(false)
    val onViewLibrary = rememberShowViewLibraryAction(viewModel, navigateToMyLibrary)

    Box {
        PodcastShowContent(
            show = show,
            episodes = episodes,
            showAll = showAll,
            savedState = savedState,
            onBack = navigateBack,
            onFollowClick = { viewModel.toggleSavedShow() },
            onPlayLatest = { episode -> viewModel.onPlayButtonClick(episode, LatestEpisode) },
            onPlayEpisode = { episode -> viewModel.onPlayItemClick(episode, EpisodeListItem) },
            onEpisodeClick = { episode -> navigateToEpisode(episode.id) },
            onSeeAllClick = viewModel::onSeeAllEpisodesClick,
            onRetry = viewModel::onErrorLoadingItems,
            onReportClick = rememberShowReportAction(viewModel, LocalContext.current),
        )
        // A "view library" link on the follow snackbar tracks the tap and opens My Library.
        snackbar?.let { FeedbackSnackbar(Modifier.align(Alignment.BottomCenter), it, miniPlayerVisible, onDismiss = onViewLibrary) }
    }
}

@Composable
fun PodcastShowContent(
    show: PodcastShowViewData?,
    episodes: LazyPagingItems<PodcastEpisodeViewData>,
    showAll: Boolean,
    savedState: SavedItemState,
    onBack: () -> Unit,
    onFollowClick: () -> Unit,
    onPlayLatest: (PodcastEpisodeViewData) -> Unit,
    onPlayEpisode: (PodcastEpisodeViewData) -> Unit,
    onEpisodeClick: (PodcastEpisodeViewData) -> Unit,
    onSeeAllClick: () -> Unit,
    onRetry: (LazyPagingItems<PodcastEpisodeViewData>) -> Unit,
    onReportClick: () -> Unit = {},
) {
    ContentWithTopAppBar(
        topAppBar = { TopAppBar(title = show?.title.orEmpty(), isCentered = true, height = 0.dp, onNavigateBack = onBack) },
    ) { padding ->
        val loadState = episodes.loadState
        val count = if (showAll) episodes.itemCount else minOf(episodes.itemCount, 5)
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(LocalMiniPlayerPadding.current),
        ) {
            item {
                if (show == null) LoadingTopSection() else PodcastTopSection(show, savedState, onFollowClick, onPlayLatest)
            }
            if (episodes.itemCount == 0 && loadState.refresh is LoadState.NotLoading && loadState.append is LoadState.NotLoading) {
                item { NoEpisodesAvailable() }
            } else {
                items(count) { index ->
                    episodes[index]?.let { PodcastEpisodeListItem(it, onPlayEpisode, onEpisodeClick) }
                }
            }
            when {
                loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading ->
                    items(5) { LoadingListItem() }
                loadState.refresh is LoadState.Error || loadState.append is LoadState.Error -> {
                    onRetry(episodes)
                    items(5) { LoadingListItem() }
                }
                !showAll && episodes.itemCount > 5 -> item { SeeAllButton(onSeeAllClick) }
                else -> {}
            }
            if (show != null) item(content = PodcastSectionItem(onReportClick))
        }
    }
}

@Composable
fun PodcastTopSection(
    show: PodcastShowViewData,
    savedState: SavedItemState,
    onFollowClick: () -> Unit,
    onPlayLatest: (PodcastEpisodeViewData) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.spacing24),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing16),
    ) {
        RayoImage(url = show.imageUrl, modifier = Modifier.size(147.dp))
        RayoText(text = show.title, color = AppTheme.colors.neutral1000to0, isPremium = show.isPremium, maxLines = 3)
        show.latestEpisode?.let { latest ->
            PrimaryButton(
                text = stringResource(StringRes.latest_episode),
                onClick = { onPlayLatest(latest) },
                modifier = Modifier.fillMaxWidth().testTag("podcast_play_latest"),
            )
        }
        if (savedState != SavedItemState.None) {
            OutlinedButton(
                text = stringResource(if (savedState == SavedItemState.Saved) StringIds.unfollow else StringIds.follow),
                onClick = onFollowClick,
                modifier = Modifier.fillMaxWidth().testTag("podcast_follow"),
            )
        }
        RayoText(text = show.description, color = AppTheme.colors.neutral650to350)
        Spacer(Modifier.height(AppTheme.spacing.spacing16))
    }
}

@Composable
fun PodcastEpisodeListItem(
    episode: PodcastEpisodeViewData,
    onPlay: (PodcastEpisodeViewData) -> Unit,
    onClick: (PodcastEpisodeViewData) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(episode) }
            .padding(horizontal = AppTheme.spacing.spacing24, vertical = AppTheme.spacing.spacing12),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing12),
    ) {
        RayoImage(url = episode.imageUrl, modifier = Modifier.size(56.dp))
        Column(modifier = Modifier.weight(1f)) {
            RayoText(text = episode.title, color = AppTheme.colors.neutral1000to0, maxLines = 2, overflow = TextOverflow.Ellipsis, isPremium = episode.isPremium)
            RayoText(text = episode.formattedPublishedDate, color = AppTheme.colors.neutral650to350)
        }
        OutlinedButton(
            text = stringResource(StringIds.play),
            onClick = { onPlay(episode) },
            modifier = Modifier.testTag("podcast_episode_play_${episode.id}"),
        )
    }
}

@Composable
fun SeeAllButton(onClick: () -> Unit) {
    OutlinedButton(
        text = stringResource(StringIds.see_all),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.spacing24).testTag("podcast_see_all"),
    )
}

@Composable
fun NoEpisodesAvailable() {
    RayoText(
        text = stringResource(StringRes.no_episodes_available),
        color = AppTheme.colors.neutral650to350,
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.spacing24),
    )
}

@Composable
fun LoadingTopSection() {
    LoadingItem(
        modifier = Modifier.padding(AppTheme.spacing.spacing24),
        backgroundColor = AppTheme.colors.neutral50to850,
        heightDp = 147.dp,
    )
}

@Composable
fun LoadingListItem() {
    LoadingItem(
        modifier = Modifier.padding(horizontal = AppTheme.spacing.spacing24, vertical = AppTheme.spacing.spacing12),
        backgroundColor = AppTheme.colors.neutral50to850,
        heightDp = 56.dp,
    )
}
