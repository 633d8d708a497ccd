/*
 * Draws one episode row of a show list from a UiState<ShowItemData>, as either a shimmering
 * placeholder or the episode's data. The row has the aired date on top, then a clickable row
 * holding the thumbnail, the title, the station logo with playback progress, and a round
 * play/pause button at the far end. A single isLoading flag, read once, chooses the click
 * modifier, the shimmer and every placeholder. The row's click goes to onClick, while the play
 * button calls the data's own onClickPlay. The previews show a loading row and rows with played
 * and part-played progress.
 */
package com.cyrolio.design.component

import adaptive.orWideScreen
import adaptive.transformToOptionalLoadingState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.clickableMinimumTouchTargetSize
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import app.theme.AppTheme
import app.theme.RayoTheme

/**
 * Used both as the thumbnail's size and as the height of the text column beside it, so the title
 * and progress line up with the thumbnail's top and bottom edges.
 */
val ThumbnailSize = 72.dp

/**
 * When onClick is null but data is present, the row still gets safeClickable, with a wrapper that
 * does nothing when tapped.
 */
@Composable
fun ShowEpisodeListItem(
    episode: UiState<ShowItemData>,
    onClick: (() -> Unit)? = null
) {
    val isLoading = episode is LoadingState
    // Loading items are not clickable; both rows below share this modifier
    val clickModifier = if (isLoading) {
        Modifier
    } else {
        // Keyed on onClick, so the same lambda instance survives recompositions until the caller
        // passes a different onClick, and the modifier built from it stays the same.
        val wrappedOnClick: () -> Unit = remember(onClick) { { onClick?.invoke() } }
        Modifier.safeClickable(onClick = wrappedOnClick)
    }
    // Read once so the text and all placeholder blocks in the row use the same theme colours.
    val textColor = AppTheme.colors.neutral1000to0
    val placeholderColor = AppTheme.colors.neutral150to750
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (isLoading) {
                    // The shimmer covers the whole column, but only while loading, using
                    // neutral0to1000 at 40% alpha.
                    Modifier.loadingShimmer(shimmerColor = AppTheme.colors.neutral0to1000.copy(alpha = 0.4f))
                } else {
                    Modifier
                }
            )
    ) {
        // With data, the aired date is shown. While loading, a single 78dp block with 14dp rounded
        // corners takes its place.
        when (episode) {
            is UiState.Data -> {
                RayoText(
                    text = episode.value.airedDate,
                    style = AppTheme.typography.body.listItem,
                    color = textColor
                )
            }
            is LoadingState -> {
                LoadingItem(
                    backgroundColor = placeholderColor,
                    shape = RoundedCornerShape(14.dp),
                    height = 78.dp
                )
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing16))
        // SpaceBetween pushes the play button to the right edge, with the thumbnail and text group
        // on the left.
        Row(
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = clickModifier
                .fillMaxWidth()
        ) {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start,
                modifier = clickModifier
            ) {
                // While loading, the url is null and transformToOptionalLoadingState gets
                // isLoading and the placeholder colour, so the same image slot serves as the
                // placeholder.
                RayoImage(
                    url = episode.getDataOrNull()?.image,
                    modifier = Modifier
                        .size(ThumbnailSize)
                        .clip(AppTheme.shapes.thumbnail)
                        .transformToOptionalLoadingState(
                            isLoading,
                            loadingBackgroundColor = placeholderColor
                        )
                )
                Spacer(modifier = Modifier.width(AppTheme.dimens.spacing12))
                // Takes 85% of the width it is offered. Its height is fixed to ThumbnailSize, so
                // SpaceBetween puts the title at the top and the station/progress row at the
                // bottom.
                Column(
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth(0.85f)
                        .height(ThumbnailSize)
                ) {
                    // The title falls back to an empty string and is cut to two lines with an
                    // ellipsis. isPremium is passed as true only when the data holds exactly true.
                    if (!isLoading) {
                        RayoText(
                            text = episode.getDataOrNull()?.title ?: "",
                            style = AppTheme.typography.body.listItem,
                            color = textColor,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                            isPremium = episode.getDataOrNull()?.isPremium == true,
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    } else {
                        // Two 17dp boxes stand in for the two title lines, and the spacer after
                        // them fills the space the title would take.
                        LoadingColumnWithBoxes(
                            numberOfBoxes = 2,
                            backgroundColor = placeholderColor,
                            spaceDpBox = AppTheme.dimens.spacing2,
                            heightDpBox = 17.dp,
                        )
                        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing16))
                    }
                    Row(
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // With data, a 20dp circular station logo comes before the progress, whose
                        // width is 108dp or 240dp as chosen by orWideScreen. While loading, there
                        // is no logo, and EpisodeProgress gets null progress and duration.
                        when(episode) {
                            is UiState.Data -> {
                                RayoImage(
                                    url = episode.getDataOrNull()?.stationImage,
                                    modifier = Modifier
                                        .size(AppTheme.dimens.spacing20)
                                        .clip(CircleShape)
                                )
                                Spacer(modifier = Modifier.width(AppTheme.dimens.spacing8))
                                EpisodeProgress(
                                    progress = episode.value.progress,
                                    duration = episode.value.duration,
                                    modifier = Modifier.width(orWideScreen(108.dp, 240.dp))
                                )
                            }
                            is LoadingState -> {
                                EpisodeProgress(
                                    progress = null,
                                    duration = null
                                )
                            }
                        }

                    }
                }
            }
            // A 24dp circle. Its background is drawn before the clip, and its click handler is
            // remembered per episode. The handler reads onClickPlay from the data, so tapping it
            // while loading does nothing. It never calls the row's onClick.
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.neutral1000to0,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .size(AppTheme.dimens.spacing24)
                    .clickableMinimumTouchTargetSize(
                        remember(episode) { { episode.getDataOrNull()?.onClickPlay?.invoke() } }
                    )
                    .transformToOptionalLoadingState(isLoading, loadingBackgroundColor = placeholderColor),
                contentAlignment = Alignment.Center
            ) {
                // The pause icon shows only when isPlaying is exactly true. Loading rows and
                // paused episodes show play. The icon fills half the circle and has no content
                // description.
                val painter = if (episode.getDataOrNull()?.isPlaying == true) {
                    painterResource(AppTheme.icons.pause)
                } else {
                    painterResource(AppTheme.icons.play)
                }
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(0.5f),
                    tint = AppTheme.colors.neutral0to1000
                )
            }

        }
    }
}

/**
 * Renders the placeholder state, with no onClick.
 */
@Preview
@Composable
fun ShowEpisodeListItemPreviewLoading() {
    RayoTheme { 
        ShowEpisodeListItem(
            episode = LoadingState
        )
    }
}

/**
 * Data row with PlaybackProgress.Played and a duration of 3600, with the episode neither current
 * nor playing, so the play icon shows.
 */
@Preview
@Composable
fun ShowEpisodeListItemPreviewDurationListened() {
    RayoTheme {
        ShowEpisodeListItem(
            episode = UiState.Data(
                ShowItemData(
                    id = 1,
                    airedDate = "Show 1",
                    title = "Episode 1",
                    image = "https://images.example/image.jpg",
                    stationImage = "https://images.example/station.jpg",
                    progress = PlaybackProgress.Played,
                    duration = 3600L,
                    isCurrentEpisode = false,
                    isPlaying = false,
                    isPremium = false,
                    onClickPlay = {}
                )
            )
        )
    }
}

/**
 * Same data as above, except progress is InProgress(1800L, 3600L), which is halfway through the
 * 3600 duration.
 */
@Preview
@Composable
fun ShowEpisodeListItemPreviewDurationOfEpisode() {
    RayoTheme { 
        ShowEpisodeListItem(
            episode = UiState.Data(
                ShowItemData(
                    id = 1,
                    airedDate = "Show 1",
                    title = "Episode 1",
                    image = "https://images.example/image.jpg",
                    stationImage = "https://images.example/station.jpg",
                    progress = PlaybackProgress.InProgress(1800L, 3600L),
                    duration = 3600L,
                    isCurrentEpisode = false,
                    isPlaying = false,
                    isPremium = false,
                    onClickPlay = {}
                )
            )
        )
    }
}

/**
 * Progress is InProgress(2700L, 3600L), which is three quarters of the 3600 duration. All other
 * fields match the previous preview.
 */
@Preview
@Composable
fun ShowEpisodeListItemPreviewPlayedEpisode() {
    RayoTheme { 
        ShowEpisodeListItem(
            episode = UiState.Data(
                ShowItemData(
                    id = 1,
                    airedDate = "Show 1",
                    title = "Episode 1",
                    image = "https://images.example/image.jpg",
                    stationImage = "https://images.example/station.jpg",
                    progress = PlaybackProgress.InProgress(2700L, 3600L),
                    duration = 3600L,
                    isCurrentEpisode = false,
                    isPlaying = false,
                    isPremium = false,
                    onClickPlay = {}
                )
            )
        )
    }
}
