/*
 * Draws the genre-filter header row of the on-air list, and shows a pill and button only when the
 * loaded now-playing data marks an explore station. Otherwise it stays an empty row whose padding
 * animates to the non-explore values. Horizontal and top paddings come from theme dimensions and
 * switch to larger values on wide screens.
 */
package com.cyrolio.audio.ui.onair

import adaptive.orWideScreen
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.R
import com.cyrolio.design.component.SmallTextButton
import com.cyrolio.design.component.TagBoxPill
import com.cyrolio.design.component.TagData
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import app.theme.AppTheme

@Composable
fun GenresFilterHeaderItem(
    genresState: UiState<HeroStationNowPlaying>,
    selectedGenres: Set<*>,
    onGenresClick: () -> Unit,
    availableGenres: Set<*>,
    onClearFilters: () -> Unit,
) {
    // Loading or error states carry no data, so the flag is false and the row collapses to
    // spacing16 on top and 0 below.
    val exploreStation = genresState.getDataOrNull()?.isExploreStation == true
    val dimensions = AppTheme.dimensions
    val horizontalPadding = orWideScreen(dimensions.spacing24, dimensions.tabletHorizontalSpacing)
    val topPaddingTarget = if (exploreStation) {
        orWideScreen(dimensions.spacing24, dimensions.spacing32)
    } else {
        dimensions.spacing16
    }
    // Top padding animates toward its target, and bottom padding targets the current animated top
    // value each recomposition. While in explore mode the bottom follows the top animation instead
    // of jumping straight to the final size.
    val topPadding = animateDpAsState(
        targetValue = topPaddingTarget,
        label = "topPaddingAnimation",
    )
    val bottomPadding = animateDpAsState(
        targetValue = if (exploreStation) topPadding.value else 0.dp,
        label = "bottomPaddingAnimation",
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = topPadding.value,
                end = horizontalPadding,
                bottom = bottomPadding.value,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (exploreStation) {
            val title = stringResource(R.string.preferences_bottom_sheet_genres_title)
            // The label gains a count when genres are selected; with two selected it reads "title
            // (2)". The second argument is true exactly when something is selected, and the tag
            // type switches from FILTER to NO_ICON.
            TagBoxPill(
                if (selectedGenres.isNotEmpty()) "$title (${selectedGenres.size})" else title,
                selectedGenres.isNotEmpty(),
                false,
                if (selectedGenres.isEmpty()) TagData.TagType.FILTER else TagData.TagType.NO_ICON,
                onClick = onGenresClick,
            )
            // The clear button appears only when both sets are non-empty, so an empty
            // availableGenres hides it even if a selection exists.
            if (selectedGenres.isNotEmpty() && availableGenres.isNotEmpty()) {
                SmallTextButton(
                    stringResource(R.string.clear_all_filters),
                    onClearFilters,
                )
            }
        }
    }
}
