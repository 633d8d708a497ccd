/*
 * Renders the empty-library placeholder: an illustration, a title, body text and an explore
 * button, centred inside the enclosing Box. The optional type picks the show, episode or general
 * variant of the image and strings. Null falls back to the general set. The button only forwards
 * to onClick, and its label is the same for every type.
 */
package com.cyrolio.audio.ui.mylibrary

import adaptive.constrainWidthOnTablet
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.RayoText
import app.resource.DrawableIds
import app.theme.AppTheme

@Composable
fun BoxScope.EmptyLibraryContent(modifier: Modifier = Modifier, type: LibraryEntityType? = null, onClick: () -> Unit) {
    // isShows is computed once and reused in all four choices below. Each choice tests shows
    // first, then episodes, then falls back to the general set.
    val isShows = type is LibraryEntityType.ShowEntityType
    // For example, PodcastShows gives my_shows_light, RadioEpisodes gives my_episodes_light, and
    // null gives my_library_light.
    val imageLight = when {
        isShows -> DrawableIds.my_shows_light
        type is LibraryEntityType.EpisodeEntityType -> DrawableIds.my_episodes_light
        else -> DrawableIds.my_library_light
    }
    val imageDark = when {
        isShows -> DrawableIds.my_shows_dark
        type is LibraryEntityType.EpisodeEntityType -> DrawableIds.my_episodes_dark
        else -> DrawableIds.my_library_dark
    }
    val titleRes = when {
        isShows -> StringRes.empty_shows_title
        type is LibraryEntityType.EpisodeEntityType -> StringRes.empty_episodes_title
        else -> StringRes.empty_library_title
    }
    val bodyRes = when {
        isShows -> StringRes.empty_shows_body
        type is LibraryEntityType.EpisodeEntityType -> StringRes.empty_episodes_body
        else -> StringRes.empty_library_body
    }

    // The caller's modifier comes first, so its padding is applied outside the horizontal padding.
    // align(Center) is available only because of the BoxScope receiver.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.spacing.spacing16)
            .constrainWidthOnTablet()
            .align(Alignment.Center),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dark or light image follows the system dark-theme setting, which is read on each
        // composition.
        val painter = if (isSystemInDarkTheme()) painterResource(imageDark) else painterResource(imageLight)
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painter,
            contentDescription = null
        )
        RayoText(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(top = AppTheme.spacing.spacing16),
            color = AppTheme.colors.neutral1000to0,
            style = AppTheme.typography.heading.style,
            textAlign = TextAlign.Center
        )
        RayoText(
            text = stringResource(bodyRes),
            modifier = Modifier
                .padding(top = AppTheme.spacing.spacing9),
            color = AppTheme.colors.neutral650to350,
            style = AppTheme.typography.body.style,
            textAlign = TextAlign.Center
        )
        OutlinedButton(
            text = stringResource(StringRes.explore_rayo),
            modifier = Modifier
                .padding(top = AppTheme.spacing.spacing16),
            onClick = onClick
        )
    }
}
