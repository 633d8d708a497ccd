/*
 * Renders one episode as a card: a square cover image on the left, and beside it a column with the
 * title on top and, at the bottom, a row holding a round logo and a duration pill. When loading is
 * true, each content slot is swapped for a placeholder shape in colors.loadingItemColor, and a
 * shimmer layer covers the whole card. Otherwise every value comes from data, and null fields fall
 * back to empty text or a zero duration. A tap anywhere on the card runs data's clickAction, when
 * there is one.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import app.resource.TimeUnitIds
import app.theme.AppTheme
import com.cyrolio.design.modifier.loadingShimmer
import com.cyrolio.design.modifier.safeClickable
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * The modifier parameter is required. Data may be null even when loading is false, and then the
 * card shows an empty title and an empty duration pill.
 */
@Composable
fun EpisodeSingleCard(
    colors: EpisodeSingleCardColors,
    modifier: Modifier,
    data: EpisodeSingleCardData? = null,
    loading: Boolean = false,
) {
    // Kept across recompositions and passed to safeClickable with indication null, so a press
    // draws no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // The click lambda reads data when the tap happens. It does nothing if data or its clickAction
    // is null. The card still takes taps while loading.
    Box(
        modifier = modifier
            .testTag("single_episode_card")
            .fillMaxWidth()
            .safeClickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { data?.clickAction?.invoke() },
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The image, title and footer slots each check the same loading flag, so all three
            // switch between content and placeholders together.
            if (!loading) {
                RayoImage(
                    url = data?.imageUrl,
                    modifier = Modifier
                        .size(AppTheme.spacing.spacing88)
                        .clip(AppTheme.shapes.cornerShape),
                    contentDescription = data?.imageContentDescription,
                )
            } else {
                LoadingItem(
                    color = colors.loadingItemColor,
                    width = AppTheme.spacing.spacing88,
                    height = AppTheme.spacing.spacing88,
                    shape = AppTheme.shapes.cornerShape,
                )
            }
            Spacer(modifier = Modifier.width(AppTheme.spacing.spacing12))
            // fillMaxHeight with SpaceBetween pins the title to the top and the logo/duration row
            // to the bottom of the card's height.
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                if (!loading) {
                    RayoText(
                        text = data?.title.orEmpty(),
                        color = colors.textColor,
                        maxLines = 2,
                        style = AppTheme.typography.styles.body,
                        isPremium = data?.isPremium == true,
                    )
                } else {
                    Column {
                        // Two bars stand in for the two title lines that maxLines allows. The last
                        // bar is 0.8 times as wide, which suggests a shorter final line.
                        LoadingColumnWithBoxes(
                            backgroundColor = colors.loadingItemColor,
                            numberOfBoxes = 2,
                            heightDpBox = AppTheme.spacing.spacing8,
                            spaceDpBox = AppTheme.spacing.spacing12,
                            multiplyLastBoxWidthBy = 0.8f,
                        )
                    }
                }

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (!loading) {
                        RayoImage(
                            url = data?.logoImageUrl,
                            modifier = Modifier
                                .size(AppTheme.spacing.spacing20)
                                .clip(CircleShape),
                            contentDescription = data?.logoImageDescription,
                        )
                    } else {
                        LoadingCircle(
                            color = colors.loadingItemColor,
                            size = AppTheme.spacing.spacing20,
                        )
                    }
                    Spacer(modifier = Modifier.width(AppTheme.spacing.spacing8))

                    if (!loading) {
                        // duration is treated as a count of seconds. A null data or duration gives
                        // null here.
                        val duration = data?.duration?.seconds
                        // Whole hours, truncated. A null duration counts as 0.
                        val hours = duration?.inWholeHours?.toInt() ?: 0
                        // Minutes are what is left after taking off the whole hours, also
                        // truncated, so leftover seconds are dropped. For example, 5430 s gives 1
                        // hour, then 1830 s is left, which gives 30 minutes.
                        val minutes = ((duration ?: 0.seconds) - hours.hours).inWholeMinutes.toInt()

                        // The plural string is always resolved and then thrown away by takeIf when
                        // the count is zero. This keeps "0 hours" out of the text.
                        val hourDurationText = pluralStringResource(
                            TimeUnitIds.hours,
                            hours,
                            hours,
                        ).takeIf { hours != 0 }

                        val minuteDurationText = pluralStringResource(
                            TimeUnitIds.minutes,
                            minutes,
                            minutes,
                        ).takeIf { minutes != 0 }

                        // The parts are joined with a space. If both are null, for example with a
                        // duration under 60 s or no duration at all, the text is empty, but the
                        // pill's background and padding are still drawn.
                        val durationText =
                            listOfNotNull(
                                hourDurationText,
                                minuteDurationText,
                            ).joinToString(" ")

                        RayoText(
                            text = durationText,
                            modifier =
                                Modifier
                                    .background(
                                        color = colors.pillColor,
                                        shape = CircleShape,
                                    ).padding(AppTheme.spacing.spacing8, AppTheme.spacing.spacing2),
                            style = AppTheme.typography.captions.caption,
                            color = colors.pillTextColor,
                        )
                    } else {
                        // A fixed 60 dp width stands in for the pill, whose real width depends on
                        // the duration text.
                        LoadingItem(
                            color = colors.loadingItemColor,
                            width = 60.dp,
                            height = AppTheme.spacing.spacing20,
                            shape = CircleShape,
                        )
                    }
                }
            }
        }

        // Shimmer effect as last overlay
        if (loading) {
            // This Box is declared after the Row, so it draws on top of the content. fillMaxSize
            // makes it cover the outer Box's whole area.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .loadingShimmer(shimmerColor = colors.loadingShimmerColor),
            )
        }
    }
}
