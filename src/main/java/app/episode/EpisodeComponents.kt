/*
 * Renders the text and image blocks of an episode screen, switching each between shimmer
 * placeholders and real content according to loading flags supplied by the caller.
 * EpisodeDescription stacks a clickable show header above the description and has separate flags
 * for the header and the description, so one can finish loading before the other.
 * EpisodeScheduleInfo puts the duration and, for on-demand episodes, the release and expiry text
 * in a column beside the station image. Expansion state and navigation belong to the caller and
 * arrive as parameters and callbacks; the only remembered value here is the header's interaction
 * source.
 */
package app.episode

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.resource.StringIds
import app.resource.TimeUnitIds
import app.theme.AppTheme
import adaptive.toShortSpacedString
import com.cyrolio.design.component.ExpandableDescription
import com.cyrolio.design.component.LoadingCircle
import com.cyrolio.design.component.LoadingColumnWithBoxes
import com.cyrolio.design.component.LoadingItem
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A null episode is tolerated throughout: text and image fields fall back to an empty string, and
 * a header tap passes null to navigateToShowPage instead of a show URL.
 */
@Composable
fun EpisodeDescription(
    episode: Episode?,
    isLoading: Boolean,
    isDescriptionLoading: Boolean,
    navigateToShowPage: (String?) -> Unit,
    isDescriptionExpanded: Boolean,
    toggleDescriptionExpanded: () -> Unit,
    modifier: Modifier = Modifier,
    loadingBaseColor: Color = AppTheme.colors.neutral150to750,
    loadingHighlightColor: Color = AppTheme.colors.neutral50to850.copy(0.4f),
) {
    Column(
        modifier = modifier,
    ) {
        // Show logo and show name, clickable to open the show page
        Row(
            modifier = Modifier.safeClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { navigateToShowPage.invoke(episode?.let { QueryScope.Show(it.showId).url }) },
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Show logo
            if (isLoading) {
                // The placeholder uses the same logoSize as the loaded image, so the header keeps
                // its height when loading ends.
                LoadingItem(
                    height = AppTheme.dimens.logoSize,
                    width = AppTheme.dimens.logoSize,
                    backgroundColor = loadingBaseColor,
                    highlightColor = loadingHighlightColor,
                )
            } else {
                // With no episode this requests an empty URL rather than skipping the image, so
                // the logo slot still takes up its space.
                RayoImage(
                    url = episode?.showImage ?: "",
                    modifier = Modifier.size(AppTheme.dimens.logoSize).clip(AppTheme.shapes.showImageShape),
                )
            }
            Spacer(modifier = Modifier.width(AppTheme.dimens.logoTextSpacing))
            if (isLoading) {
                // A fixed 23 by 191 dp bar stands in for the show name, whatever the name's real
                // length.
                LoadingItem(
                    height = 23.dp,
                    width = 191.dp,
                    backgroundColor = loadingBaseColor,
                    highlightColor = loadingHighlightColor,
                )
            } else {
                // The name is limited to one ellipsized line so a long show name cannot push the
                // header taller than the logo row.
                RayoText(
                    text = episode?.showName ?: "",
                    color = AppTheme.colors.neutral1000to0,
                    style = AppTheme.typography.header.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))

        // Description, or its loading placeholder
        if (isDescriptionLoading) {
            // Three bars match the three collapsed lines of ExpandableDescription below, and the
            // last is 40% wide to look like a paragraph that ends early.
            LoadingColumnWithBoxes(
                backgroundColor = loadingBaseColor,
                spaceDpBox = AppTheme.dimens.descriptionLineSpacing,
                heightDpBox = 18.dp,
                shimmerColor = loadingHighlightColor,
                multiplyLastBoxWidthBy = 0.4f,
                numberOfBoxes = 3,
            )
            // Only the loading branch adds this spacing and the row below, which together fake the
            // schedule block's shape of two text lines on the left and a round image on the right.
            Spacer(modifier = Modifier.height(AppTheme.dimens.sectionSpacing))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Two 159 dp bars, the last scaled by 1.6 to about 254 dp, approximate the
                // duration and release lines.
                LoadingColumnWithBoxes(
                    backgroundColor = loadingBaseColor,
                    spaceDpBox = AppTheme.dimens.detailLineSpacing,
                    heightDpBox = 14.dp,
                    shimmerColor = loadingHighlightColor,
                    numberOfBoxes = 2,
                    multiplyLastBoxWidthBy = 1.6f,
                    widthDpBox = 159.dp,
                )
                // This circle has the same size as the station image in EpisodeScheduleInfo, so
                // the swap from placeholder to content does not shift the layout.
                LoadingCircle(
                    size = AppTheme.dimens.logoSize,
                    backgroundColor = loadingBaseColor,
                    highlightColor = loadingHighlightColor,
                )
            }
        } else {
            ExpandableDescription(
                description = episode?.description ?: "",
                expanded = isDescriptionExpanded,
                toggleDescriptionExpanded = toggleDescriptionExpanded,
                maxLines = 3,
            )
            // The bottom spacing appears only once the description is shown, because the loading
            // branch already ends with its own placeholder row.
            Spacer(modifier = Modifier.height(AppTheme.dimens.bottomSpacing))
        }
    }
}

/**
 * isLoading affects only the station image; the duration and release text render in both states,
 * with an empty duration when the episode or its duration is null.
 */
@Composable
fun EpisodeScheduleInfo(
    episode: Episode?,
    isLoading: Boolean,
    loadingColor: Color,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier,
        ) {
            // Duration
            val duration = episode?.duration?.toDuration(DurationUnit.SECONDS)?.toShortSpacedString()
            // The context supplies plain getString calls, which return the label text during
            // composition.
            val stringResources = LocalContext.current
            val typography = AppTheme.typography
            // The label and value get different span styles on one Text; a duration of 3725
            // seconds, for example, becomes a Duration of 1 h 2 min 5 s before toShortSpacedString
            // formats it.
            RayoText(
                text = buildAnnotatedString {
                    withStyle(typography.details.label.toSpanStyle()) {
                        append(stringResources.getString(StringIds.episode_duration))
                    }
                    // The separating space sits outside both spans, so it uses the style passed to
                    // RayoText.
                    append(" ")
                    withStyle(typography.details.value.toSpanStyle()) {
                        append(
                            text = duration.orEmpty(),
                        )
                    }
                },
                style = typography.details.value,
                color = AppTheme.colors.neutral1000to0,
            )

            // Release date for on-demand episodes
            if (episode is OnDemandEpisode) {
                // airedDate is appended as given, with no date formatting in this function.
                val date = episode.airedDate

                // Build the released date string
                val releasedDate = buildAnnotatedString {
                    withStyle(typography.details.label.toSpanStyle()) {
                        append(stringResources.getString(StringIds.episode_release))
                    }
                    append(" ")
                    withStyle(typography.details.value.toSpanStyle()) {
                        append(date)
                    }
                }

                // Build the expiration info (if applicable)
                val expirationInfo = episode.expirationDateInDays?.let { expirationInDays ->
                    stringResources.getString(
                        StringIds.episode_available,
                        pluralStringResource(
                            TimeUnitIds.days,
                            expirationInDays,
                            expirationInDays,
                        ),
                    )
                }

                // The spans inside releasedDate are added after the outer label span, so they are
                // merged over it and the date keeps its value style.
                val releasedOnText = buildAnnotatedString {
                    withStyle(typography.details.label.toSpanStyle()) {
                        append(releasedDate)
                    }
                    // The expiry part and its separator appear only when expirationDateInDays is
                    // non-null; a value of 5 selects the plural days form and also fills its
                    // number, and the result is inserted into the episode_available string.
                    if (expirationInfo != null) {
                        append(" | ")
                        withStyle(typography.details.value.toSpanStyle()) {
                            append(expirationInfo)
                        }
                    }
                }

                // The test tag lets UI tests find the combined release and expiry line.
                RayoText(
                    modifier = Modifier.testTag("released_on_text"),
                    text = releasedOnText,
                    style = typography.details.value,
                    color = AppTheme.colors.neutral1000to0,
                )
            }
        }
        if (isLoading) {
            // No highlight color is passed here, so the circle uses LoadingCircle's default
            // shimmer.
            LoadingCircle(
                size = AppTheme.dimens.logoSize,
                backgroundColor = loadingColor,
            )
        } else {
            // The nullable station image URL is passed straight through, unlike the show logo,
            // which falls back to an empty string.
            RayoImage(
                url = episode?.stationImage,
                modifier = Modifier
                    .size(AppTheme.dimens.logoSize)
                    .clip(AppTheme.shapes.stationImageShape),
            )
        }
    }
}
