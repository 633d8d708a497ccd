/*
 * Renders the onboarding screen where the user sets three marketing consents and then continues.
 * The composable holds none of the switch values itself. Each checked flag comes from the caller,
 * and each change goes back out through its callback. The three expanded flags are MutableState
 * objects owned by the caller and flipped in place here. The layout stacks a title, an optional
 * image, a weighted scrolling area with the switches and privacy link, and a continue button that
 * stays outside the scroll. The same scrollState drives both verticalScroll and
 * fadingEdgesWithScroll on that area.
 */
package com.cyrolio.audio.ui.onboarding

import adaptive.constrainWidthOnTablet
import adaptive.fadingEdgesWithScroll
import adaptive.orVeryWideScreen
import adaptive.orWideScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.ClickablePrivacyPolicyText
import com.cyrolio.design.component.ExpandableDescription
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoSwitchTextRow
import com.cyrolio.design.component.RayoText
import app.resource.DrawableIds
import app.theme.AppTheme

/**
 * Hoisted view for the email marketing step. Switch values are read-only inputs paired with toggle
 * callbacks, while the three expanded states are written here directly. state only affects the
 * button's loading flag.
 */
@Composable
internal fun EmailMarketingRegistrationContent(
    topPadding: Dp,
    imageHeight: Dp?,
    scrollState: ScrollState,
    marketingEnabled: Boolean,
    onMarketingToggle: (Boolean) -> Unit,
    marketingExpanded: MutableState<Boolean>,
    competitionsEnabled: Boolean,
    onCompetitionsToggle: (Boolean) -> Unit,
    competitionsExpanded: MutableState<Boolean>,
    partnersEnabled: Boolean,
    onPartnersToggle: (Boolean) -> Unit,
    partnersExpanded: MutableState<Boolean>,
    state: EmailMarketingRegistrationViewModel.STATE,
    onContinueClick: () -> Unit
) {
    // Theme colors and spacing are read once and reused by every child below.
    val colors = AppTheme.colors
    val spaces = AppTheme.spacing

    // Modifier order matters here: the top padding and navigation bar inset are applied before
    // fillMaxSize and background, so the neutral background fills only the area inside those
    // paddings.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(top = topPadding)
            .navigationBarsPadding()
            .fillMaxSize()
            .background(colors.neutral0to1000)
    ) {
        // This column has no modifier of its own but gives the toggle area its ColumnScope, which
        // is what lets that area use weight(1f, false). With fill set to false, the area takes at
        // most the height left after the title, image and button column, and may be shorter when
        // its content is small.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Uses the same horizontal padding as the toggle area below, so the title and switches
            // line up.
            RayoText(
                text = "Now, let’s choose your marketing preferences",
                modifier = Modifier
                    .padding(
                        horizontal = spaces.tabletHorizontalSpacing.orVeryWideScreen(80.dp)
                    ),
                color = colors.neutral1000to0,
                style = AppTheme.typography.heading.title
            )

            Spacer(Modifier.height(24.dp.orWideScreen(32.dp)))

            // Optional header image above the scrollable area
            if (imageHeight != null) {
                // A null contentDescription treats the image as decorative. With Crop and
                // TopStart, the fixed imageHeight keeps the top-left part of the picture and cuts
                // off the rest.
                Image(
                    painter = painterResource(DrawableIds.email_marketing_image),
                    contentDescription = null,
                    modifier = Modifier
                        .height(imageHeight)
                        .fillMaxWidth(),
                    alignment = Alignment.TopStart,
                    contentScale = ContentScale.Crop
                )
                // This spacer is inside the null check, so no extra gap appears when imageHeight
                // is null.
                Spacer(Modifier.height(24.dp.orWideScreen(32.dp)))
            }

            // Toggle Container
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .padding(horizontal = spaces.tabletHorizontalSpacing.orVeryWideScreen(80.dp))
                    .fillMaxHeight(0.9f.orWideScreen(0.95f))
                    .weight(1f, false)
                    .verticalScroll(scrollState)
                    .fadingEdgesWithScroll(scrollState)
            ) {
                // This is the only child of the scrolling container, so the switches, descriptions
                // and privacy link scroll together as one block.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top gap sits inside the scroll area, so it scrolls away with the content.
                    Spacer(Modifier.height(24.dp))
                    // Rayo marketing
                    RayoSwitchTextRow(
                        text = stringResource(StringRes.rayo_marketing_title),
                        checked = marketingEnabled,
                        onSelectedChanged = onMarketingToggle
                    )
                    // Collapsed text is passed maxLines = 2. The toggle lambda inverts the
                    // caller's MutableState: false becomes true on the first tap and back to false
                    // on the next. The expansion therefore lasts only as long as the caller keeps
                    // that state object.
                    ExpandableDescription(
                        description = stringResource(StringRes.rayo_marketing_body),
                        maxLines = 2,
                        expanded = marketingExpanded.value,
                        textColor = colors.neutral650to350,
                        toggleDescriptionExpanded = { marketingExpanded.value = !marketingExpanded.value },
                        readMoreColor = colors.neutral1000to0
                    )

                    // Competitions & marketing
                    RayoSwitchTextRow(
                        text = stringResource(StringRes.competitions_marketing_title),
                        checked = competitionsEnabled,
                        onSelectedChanged = onCompetitionsToggle
                    )
                    // Same pattern as above, but bound to the competitions switch and its own
                    // expanded state, so each description opens independently.
                    ExpandableDescription(
                        description = stringResource(StringRes.competitions_marketing_body),
                        maxLines = 2,
                        expanded = competitionsExpanded.value,
                        textColor = colors.neutral650to350,
                        toggleDescriptionExpanded = { competitionsExpanded.value = !competitionsExpanded.value },
                        readMoreColor = colors.neutral1000to0
                    )

                    // Rayo partners marketing
                    RayoSwitchTextRow(
                        text = stringResource(StringRes.rayo_partners_marketing_title),
                        checked = partnersEnabled,
                        onSelectedChanged = onPartnersToggle
                    )
                    // Third switch and description pair, tied to the partners flags.
                    ExpandableDescription(
                        description = stringResource(StringRes.rayo_partners_marketing_body),
                        maxLines = 2,
                        expanded = partnersExpanded.value,
                        textColor = colors.neutral650to350,
                        toggleDescriptionExpanded = { partnersExpanded.value = !partnersExpanded.value },
                        readMoreColor = colors.neutral1000to0
                    )

                    // Separates the last description from the privacy link.
                    Spacer(Modifier.height(26.dp))

                    // Inside the scroll area, so on short screens the user may need to scroll to
                    // reach it.
                    ClickablePrivacyPolicyText(
                        style = AppTheme.typography.body.link,
                        color = colors.primary500to300
                    )
                }
            }

            // Kept outside the weighted scroll container, so the button stays visible however long
            // the descriptions grow. Its background matches the outer column. The button shows
            // loading only when state equals IS_LOADING, and any other state shows the normal
            // label.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .padding(horizontal = spaces.tabletHorizontalSpacing)
                    .background(color = colors.neutral0to1000)
                    .constrainWidthOnTablet()
            ) {
                // Small gap between the scroll area's lower edge and the button.
                Spacer(Modifier.height(10.dp))
                // Continue button
                PrimaryButton(
                    text = stringResource(StringRes.continue_string),
                    onClick = onContinueClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("continue_button"),
                    isLoading = state == EmailMarketingRegistrationViewModel.STATE.IS_LOADING
                )

                // Bottom gap under the button, taken from the theme spacing.
                Spacer(Modifier.height(spaces.spacing8))
            }
        }
    }
}
