/*
 * Renders a vertical list of episode track rows driven by UiState values. The UiState overload
 * sends LoadingState to a fixed skeleton list. It sends Data to the list overload, which draws
 * each entry as a real row or a loading row. Because of that, one list can mix loaded and pending
 * tracks.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import adaptive.lineHeightToDp
import app.episode.EpisodeTrackListItem
import app.episode.EpisodeTrackListItemData
import app.episode.EpisodeTrackListItemLoading
import app.theme.AppTheme
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.LoadingState

@Composable
fun TrackList(
    tracksData: UiState<*>,
    modifier: Modifier = Modifier,
    areTracksExpanded: Boolean = false
) {
    // This when is a statement, so any UiState other than LoadingState or Data renders nothing.
    // For Data, value must be a List, or the cast throws. areTracksExpanded is passed positionally
    // into the overload's showHeadline parameter.
    when (tracksData) {
        is LoadingState -> LoadingTrackList()
        is UiState.Data<*> -> TrackList(tracksData.value as List<UiState<*>>, modifier, areTracksExpanded)
    }
}

/**
 * showHeadline is forwarded to each row as showOffset. The modifier goes to every data row rather
 * than to the Column.
 */
@Composable
fun TrackList(tracks: List<UiState<*>>, modifier: Modifier = Modifier, showHeadline: Boolean = false) {
    val textHeight = 48.dp
    val imageHeight = 156.dp
    val primaryColor = AppTheme.colors.neutral150to750
    val secondaryColor = AppTheme.colors.neutral0to1000.copy(alpha = .4f)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Rows are spaced by spacing20. Data and loading rows both use the 48.dp textHeight as
        // their image size, so placeholders line up with loaded rows.
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing20),
            horizontalAlignment = Alignment.Start
        ) {
            // Display the items
            tracks.forEach { item: UiState<*> ->
               when(item){
                   is UiState.Data<*> -> EpisodeTrackListItem(
                       track = item.value as EpisodeTrackListItemData,
                       modifier = modifier,
                       imageSize = textHeight,
                       showOffset = showHeadline
                   )
                   is LoadingState -> EpisodeTrackListItemLoading(
                       containerColor = primaryColor,
                       highlightColor = secondaryColor,
                       imageSize = textHeight,
                       helperTextBoxHeight = textHeight
                   )
               }
            }
        }
    }
}

/**
 * Shows a headline placeholder followed by a fixed ten loading rows, whatever the real track count
 * is.
 */
@Composable
fun LoadingTrackList(
) {
    val textHeight = 48.dp
    val imageHeight = 156.dp
    // The headline placeholder height comes from the headline typography's line height, so it
    // matches a real one-line headline.
    val headlineHeight = AppTheme.typography.headline.lineHeightToDp()
    val primaryColor = AppTheme.colors.neutral150to750
    val secondaryColor = AppTheme.colors.neutral0to1000.copy(alpha = .4f)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder for the headline
        LoadingItem(
            modifier = Modifier
                .height(headlineHeight)
                .width(100.dp)
                .loadingShimmer(shimmerColor = secondaryColor),
            color = primaryColor
        )

        // Adds spacing24 between the headline placeholder and the first row.
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))

        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacing20),
            horizontalAlignment = Alignment.Start
        ) {
            // Display the items
            repeat(10) {
                // Uses the same colours and 48.dp sizes as the loading branch in TrackList, so
                // both skeletons look the same.
                EpisodeTrackListItemLoading(
                    containerColor = primaryColor,
                    highlightColor = secondaryColor,
                    imageSize = textHeight,
                    helperTextBoxHeight = textHeight
                )
            }
        }
    }
}
