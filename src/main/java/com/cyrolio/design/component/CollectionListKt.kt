/*
 * Renders a collection of episode cards from a UiState as a title with a "more" action, followed
 * by one row per item showing a thumbnail, title, logo and duration pill. The outer state drives
 * the title's loading placeholder and supplies the list. Each item carries its own UiState, and an
 * item without data draws only its leading spacer. Durations are whole seconds, split into hours
 * and leftover minutes for a pluralized label.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.cyrolio.design.modifier.safeClickable
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import app.resource.StringIds
import app.resource.TimeUnitIds
import app.theme.AppTheme
import adaptive.orTabletHorizontalSpacing

@Composable
fun CollectionList(
    uiState: UiState<EpisodeCardCollectionViewData>,
) {
    // Only the loading colours, textColor and pillTextColor are read below. The loading colours go
    // to the title placeholder, and the other two style the duration pill.
    val colors = EpisodeSingleCardColors(
        backgroundColor = AppTheme.colors.neutral1000to0,
        pillColor = AppTheme.colors.neutral50to850,
        pillTextColor = AppTheme.colors.neutral0to1000,
        textColor = AppTheme.colors.neutral1000to0,
        loadingBackgroundColor = AppTheme.colors.neutral50to850,
        loadingItemColor = AppTheme.colors.neutral150to750,
        loadingShimmerColor = AppTheme.colors.neutral150to750
    )

    // The list's horizontal inset comes from orTabletHorizontalSpacing with spacing24 passed as
    // its value.
    Column(
        modifier = Modifier.padding(
            horizontal = orTabletHorizontalSpacing(AppTheme.spacing.spacing24),
        )
    ) {
        // When the state holds no data, the title is an empty string and onActionClick is null.
        // isLoading is true only for LoadingState, so any other data-less state shows an empty
        // title without the placeholder.
        CollectionTitle(
            title = uiState.getDataOrNull()?.title ?: "",
            isLoading = uiState is LoadingState,
            baseColor = colors.loadingItemColor,
            highlightColor = colors.loadingShimmerColor,
            actionText = stringResource(StringIds.collection_more_button),
            onActionClick = uiState.getDataOrNull()?.clickAction,
        )

        // A null state, missing data or null content renders nothing below the title. The spacer
        // comes before the data check, so every entry adds a spacing24 gap, even one that is still
        // loading.
        uiState.getDataOrNull()?.content?.forEach { itemUiState ->
            Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))
            // The row's height equals the thumbnail's square size, spacing88. safeClickable makes
            // the whole row trigger the item's clickAction.
            itemUiState.getDataOrNull()?.let { item ->
                Row(
                    modifier = Modifier
                        .height(AppTheme.spacing.spacing88)
                        .safeClickable { item.clickAction() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    RayoImage(
                        url = item.imageUrl,
                        modifier = Modifier
                            .size(AppTheme.spacing.spacing88)
                            .clip(AppTheme.shapes.thumbnail),
                    )
                    Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))
                    // Filling the fixed-height row and using SpaceBetween keeps the title at the
                    // top and the logo and duration row at the bottom of that height.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Long titles are cut to two lines with an ellipsis, and isPremium is
                        // passed through to RayoText.
                        RayoText(
                            text = item.title,
                            style = AppTheme.typography.body.small,
                            maxLines = 2,
                            isPremium = item.isPremium,
                            overflow = TextOverflow.Ellipsis,
                        )

                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            RayoImage(
                                url = item.logoImageUrl,
                                contentDescription = item.logoImageDescription,
                                modifier = Modifier
                                    .size(AppTheme.spacing.spacing20)
                                    .clip(CircleShape),
                            )
                            Spacer(modifier = Modifier.width(AppTheme.spacing.spacing8))
                            // The duration number is read as seconds and truncated to whole hours.
                            // For example, 5400 gives 1 hour.
                            val hours = item.duration.seconds.inWholeHours.toInt()
                            // Subtracting the whole hours leaves minutes in the range 0 to 59, and
                            // any seconds under a minute are dropped. For example, 5400 gives 30,
                            // so the label joins an hour string and a minute string. A duration
                            // under 60 gives an empty text, but the pill background and padding
                            // are still drawn. Each pluralStringResource call passes the count
                            // twice: once to pick the plural form and once as the format argument.
                            val minutes =
                                (item.duration.seconds - hours.hours).inWholeMinutes.toInt()
                            // Zero hour or minute parts are left out of the label
                            RayoText(
                                text = listOfNotNull(
                                    pluralStringResource(
                                        TimeUnitIds.hours,
                                        hours,
                                        hours
                                    ).takeIf { hours != 0 },
                                    pluralStringResource(
                                        TimeUnitIds.minutes,
                                        minutes,minutes
                                    ).takeIf { minutes != 0 },
                                ).joinToString(" "),
                                style = AppTheme.typography.label.large,
                                color = colors.textColor,
                                modifier = Modifier
                                    .background(colors.pillTextColor, CircleShape)
                                    .padding(
                                        horizontal = AppTheme.spacing.spacing8,
                                        vertical = AppTheme.spacing.spacing2
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}
