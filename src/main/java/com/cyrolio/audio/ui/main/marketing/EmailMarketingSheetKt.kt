/*
 * Renders a bottom-sheet style form where the user switches three marketing consents on or off and
 * then saves or dismisses them. The composable holds no state of its own apart from scroll
 * position. Every switch value, description-expanded flag, enabled flag and snackbar comes from
 * the caller, and every tap goes back out through a callback, so the caller must update those
 * values for the UI to change. The layout reads the device configuration to decide whether a
 * header image appears and how tall it is. A scrollable middle section is weighted so that the
 * save and dismiss buttons stay visible below it.
 */
package com.cyrolio.audio.ui.main.marketing

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.R
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.ClickablePrivacyPolicyText
import com.cyrolio.design.component.ExpandableDescription
import com.cyrolio.design.component.FeedbackSnackbar
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoSwitchTextRow
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.SmallTextButton
import com.cyrolio.design.component.Snackbar
import com.cyrolio.design.modifier.safeClickable
import app.resource.DrawableIds
import app.theme.AppTheme
import adaptive.constrainWidthOnTablet
import adaptive.fadingEdgesWithScroll
import adaptive.imePaddingMinusBottomNavBar
import adaptive.isLandscape
import adaptive.isMediumOrTallScreen
import adaptive.isTallScreen
import adaptive.isWideScreen
import adaptive.orVeryWideScreen
import adaptive.orWideScreen

/**
 * Each expanded flag works together with its toggle callback: tapping "read more" only calls the
 * callback, so a description expands only when the caller flips the matching flag.
 */
@Composable
fun EmailMarketingSheet(
    contentPadding: PaddingValues,
    isRayoEnabled: Boolean,
    isCompetitionsEnabled: Boolean,
    isRayoPartnersEnabled: Boolean,
    isRayoDescriptionExpanded: Boolean,
    isCompetitionsDescriptionExpanded: Boolean,
    isRayoPartnersDescriptionExpanded: Boolean,
    isEnabled: Boolean,
    onRayoChanged: (Boolean) -> Unit,
    onCompetitionsChanged: (Boolean) -> Unit,
    onRayoPartnersChanged: (Boolean) -> Unit,
    toggleRayoDescription: () -> Unit,
    toggleCompetitionsDescription: () -> Unit,
    toggleRayoPartnersDescription: () -> Unit,
    close: () -> Unit,
    onSavePreferencesClicked: () -> Unit,
    isSuccess: Boolean,
    snackbar: Snackbar?
) {
    // Reading the configuration here recomposes the sheet on rotation or resize, so the image
    // choice below is recomputed for the new shape.
    val configuration = LocalConfiguration.current

    val isMediumOrTallScreen = configuration.isMediumOrTallScreen
    val isWideScreen = configuration.isWideScreen
    val isTallScreen = configuration.isTallScreen
    val isLandscape = configuration.isLandscape

    // One remembered scroll state is shared by verticalScroll and fadingEdgesWithScroll, so the
    // edge fades follow the real scroll offset and the position survives recomposition.
    val scrollState = rememberScrollState()

    // The first matching branch wins. A wide and tall screen gets 260dp, a medium or tall screen
    // in portrait gets 165dp, and anything else, such as a short landscape phone, gets null, which
    // hides the image entirely.
    val imageHeight: Dp? = when {
        isWideScreen && isTallScreen -> 260.dp
        isMediumOrTallScreen && !isLandscape -> 165.dp
        else -> null
    }

    // Padding comes before background, so the sheet colour is drawn inside the supplied content
    // padding, not under it.
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .wrapContentHeight()
            .background(AppTheme.colors.neutral0to1000),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Close button in the top end corner
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .safeClickable(role = Role.Button) { close() }
                    .align(Alignment.End)
                    .testTag("close_button")
            ) {
                // The clickable area is the surrounding column with Role.Button. This icon
                // supplies the label screen readers announce for it.
                Icon(
                    painter = painterResource(DrawableIds.ic_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.colors.neutral1000to0
                )
            }
            // orWideScreen picks the 32dp value over the 24dp one according to screen width. The
            // same pair is used after the image.
            Spacer(modifier = Modifier.height(24.dp.orWideScreen(32.dp)))

            if (imageHeight != null) {
                // A null content description marks the image as decorative. Crop with TopStart
                // fills the full width at the fixed height, trimming any overflow from the bottom
                // and end.
                Image(
                    painter = painterResource(DrawableIds.email_marketing_image),
                    contentDescription = null,
                    modifier = Modifier
                        .height(imageHeight)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop,
                    alignment = Alignment.TopStart
                )

                // This gap sits inside the image branch, so the title does not get a double gap
                // when the image is hidden.
                Spacer(modifier = Modifier.height(24.dp.orWideScreen(32.dp)))
            }

            RayoText(
                text = stringResource(StringRes.your_marketing_preferences_title),
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.spacing24)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = AppTheme.colors.neutral1000to0,
                style = AppTheme.typography.heading.title
            )

            // weight with fill = false lets this section shrink to its content but never grow past
            // the space left by the title and buttons. That gives verticalScroll a bounded height
            // and keeps the footer buttons on screen. The fillMaxHeight fraction caps it further.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = AppTheme.spacing.spacing24.orVeryWideScreen(80.dp)
                    )
                    .fillMaxHeight(0.9f.orWideScreen(0.95f))
                    .weight(1f, fill = false)
                    .verticalScroll(scrollState)
                    .fadingEdgesWithScroll(scrollState),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // The parent arranges with SpaceBetween, but with this single child the content
                // simply starts at the top.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // Rayo Marketing Toggle
                    RayoSwitchTextRow(
                        text = stringResource(StringRes.rayo_marketing_title),
                        checked = isRayoEnabled,
                        onSelectedChanged = onRayoChanged
                    )

                    // Collapsed descriptions show at most two lines before the read-more control.
                    // The same pattern repeats for each toggle below.
                    ExpandableDescription(
                        description = stringResource(StringRes.rayo_marketing_body),
                        maxLines = 2,
                        expanded = isRayoDescriptionExpanded,
                        textColor = AppTheme.colors.neutral650to350,
                        toggleDescriptionExpanded = toggleRayoDescription,
                        readMoreColor = AppTheme.colors.neutral1000to0
                    )

                    // Competitions Marketing Toggle
                    RayoSwitchTextRow(
                        text = stringResource(StringRes.competitions_marketing_title),
                        checked = isCompetitionsEnabled,
                        onSelectedChanged = onCompetitionsChanged
                    )

                    ExpandableDescription(
                        description = stringResource(StringRes.competitions_marketing_body),
                        maxLines = 2,
                        expanded = isCompetitionsDescriptionExpanded,
                        textColor = AppTheme.colors.neutral650to350,
                        toggleDescriptionExpanded = toggleCompetitionsDescription,
                        readMoreColor = AppTheme.colors.neutral1000to0
                    )

                    // Rayo Partner Marketing Toggle
                    RayoSwitchTextRow(
                        text = stringResource(StringRes.rayo_partners_marketing_title),
                        checked = isRayoPartnersEnabled,
                        onSelectedChanged = onRayoPartnersChanged
                    )

                    ExpandableDescription(
                        description = stringResource(StringRes.rayo_partners_marketing_body),
                        maxLines = 2,
                        expanded = isRayoPartnersDescriptionExpanded,
                        textColor = AppTheme.colors.neutral650to350,
                        toggleDescriptionExpanded = toggleRayoPartnersDescription,
                        readMoreColor = AppTheme.colors.neutral1000to0
                    )

                    Spacer(modifier = Modifier.height(26.dp))

                    // The privacy policy text is the last item in the scrolling area, so on short
                    // screens it is reached by scrolling.
                    ClickablePrivacyPolicyText()
                }
            }

            // This footer sits outside the scroll area. Its own background keeps it opaque, and
            // constrainWidthOnTablet limits the width of the buttons on large screens.
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.spacing.spacing24)
                    .background(AppTheme.colors.neutral0to1000)
                    .constrainWidthOnTablet(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The ten-dp gap separates the button from the faded bottom edge of the scroll
                // area.
                Spacer(modifier = Modifier.height(10.dp))

                // The enabled state is passed straight through from the caller.
                // Nothing here stops a tap while a save is already under way.
                PrimaryButton(
                    text = stringResource(StringRes.save_preferences_button),
                    onClick = onSavePreferencesClicked,
                    modifier = Modifier
                        .fillMaxWidth(),
                    enabled = isEnabled
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing16))

                // "Maybe later" calls the same close callback as the top close icon, so dismissing
                // this way saves nothing. The IME padding lifts the footer above the keyboard
                // while the bottom navigation bar's share is subtracted.
                SmallTextButton(
                    text = stringResource(StringRes.maybe_later_button),
                    onClick = { close() },
                    modifier = Modifier
                        .imePaddingMinusBottomNavBar()
                        .fillMaxWidth(),
                    style = AppTheme.typography.action.label,
                    color = AppTheme.colors.primary500to300,
                    textAlign = TextAlign.Center
                )

                // This bottom spacer is also the gap above a snackbar, when one is shown.
                Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))

                // The snackbar is always visible and cannot be dismissed here. It disappears only
                // when the caller passes null.
                snackbar?.let { model ->
                    FeedbackSnackbar(
                        snackbar = model,
                        visible = true,
                        dismissible = false
                    )
                }

            }

        }

    }

}
