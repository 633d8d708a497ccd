/*
 * Renders the details of a premium subscription as a composable function object: the constructor
 * captures a scroll state, a UI state holding PremiumViewModel.PremiumInfo, and two callbacks, and
 * invoke lays out one scrollable column from them. Content appears only when the state is
 * UiState.Data; any other state leaves just the background. From top to bottom it shows a status
 * heading and body chosen by premiumState, a "subscribed via" row with an optional link button, an
 * optional expiry section, and a clickable callout card. The inline button hands the management
 * link to onRetry, while the card calls onManageClick.
 */
package com.cyrolio.audio.ui.settings.premium

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.CalloutCard
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.component.SmallTextButton
import com.cyrolio.design.util.UiState
import app.theme.AppTheme

class PremiumSubscriptionContent(
    private val scrollState: ScrollState,
    private val state: UiState<PremiumViewModel.PremiumInfo>,
    private val onManageClick: () -> Unit,
    private val onRetry: (String) -> Unit
) :
    @Composable (Dp) -> Unit {

    /**
     * The Dp argument is used only as extra top padding. It is applied before the mini-player
     * padding, so the two insets add up.
     */
    @Composable
    override fun invoke(it: Dp) {
        // The mini-player padding comes from the composition local, so it follows whatever the
        // surrounding screen provides at this point in the tree.
        val padding = LocalMiniPlayerPadding.current


        // Modifier order matters here. The background comes first, so it also fills the padded
        // insets. verticalScroll comes last, so scrolling happens inside the padded area.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.neutral0to1000)
                .padding(top = it)
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Every field read below comes from this Data value. Loading or error states render an
            // empty column.
            if (state is UiState.Data) {
                val premiumState = state.value.premiumState
                val expiresAt = state.value.expiresAt

                // Only these three exact strings show the status block. Any other value, null
                // included, skips the heading and body, but the sections below still render.
                if (premiumState == "active" || premiumState == "trial" || premiumState == "cancelled") {

                    Spacer(Modifier.height(AppTheme.spacing.spacing40))

                    Column(Modifier.padding(vertical = 0.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                        RayoText(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing()),
                            text = stringResource(StringRes.subscription_subtitle),
                            color = AppTheme.colors.neutral650to350,
                            style = AppTheme.typography.label.textStyle
                        )

                        Row(
                            Modifier.padding(horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing()).fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The icon's height is pinned to 22dp by equal heightIn bounds, and
                            // the icon is shown only for the cancelled state.
                            if (premiumState == "cancelled") {
                                Image(
                                    modifier = Modifier.heightIn(min = 22.dp, max = 22.dp),
                                    painter = painterResource(AppTheme.icons.cancelled),
                                    contentDescription = null,
                                    colorFilter = ColorFilter.tint(color = AppTheme.colors.primary500to300),
                                )
                            }

                            // The 5dp start padding separates the text from the icon, so it is
                            // added only when the icon is present.
                            RayoText(
                                modifier = Modifier.padding(start = if (premiumState == "cancelled") 5.dp else 0.dp),
                                text = when (premiumState) {
                                    "active" -> {
                                        stringResource(StringRes.premium_title)

                                    }

                                    "trial" -> {
                                        stringResource(StringRes.premium_title_trial)
                                    }

                                    else -> {
                                        // The outer check admits only three values, so this branch
                                        // is reached only for "cancelled".
                                        stringResource(StringRes.premium_title_cancelled)
                                    }
                                },
                                color = AppTheme.colors.neutral1000to0,
                                style = AppTheme.typography.body.textStyle
                            )
                        }
                    }

                    // The body text follows the same three-way choice as the heading, but sits
                    // outside the inner column with its own vertical padding.
                    RayoText(
                        modifier = Modifier.fillMaxWidth().padding(
                            horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing(),
                            vertical = AppTheme.spacing.spacing4
                        ),
                        text = when (premiumState) {
                            "active" -> {
                                stringResource(StringRes.premium_body)

                            }

                            "trial" -> {
                                stringResource(StringRes.premium_body_trial)
                            }

                            else -> {
                                // The cancelled body fills in the expiry string. When expiresAt is
                                // null, the localized "soon" text is used instead.
                                stringResource(StringRes.premium_body_cancelled, expiresAt ?: stringResource(StringRes.soon))
                            }
                        },
                        color = AppTheme.colors.neutral650to350,
                        style = AppTheme.typography.label.textStyle
                    )
                }


                // This spacer is drawn for every Data state, even when the status block above was
                // skipped.
                Spacer(Modifier.height(AppTheme.spacing.spacing24))


                // This same spacing value later sets the height of the spacer before the expiry
                // section.
                val horizontalPadding = AppTheme.spacing.spacing24
                val premiumSource = state.value.premiumSource
                val brandName = state.value.brandName

                // The section appears when at least one of the two values is present.
                if (brandName != null || premiumSource != null) {
                    RayoText(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.orTabletHorizontalSpacing()),
                        text = stringResource(StringRes.premium_subscribed_via_title),
                        color = AppTheme.colors.neutral650to350,
                        style = AppTheme.typography.label.textStyle
                    )
                    Row(
                        modifier = Modifier.padding(horizontal = horizontalPadding.orTabletHorizontalSpacing()).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // If both values are present they are joined with a comma, so brand "A"
                        // and source "B" give "A, B". Otherwise whichever value is non-null is
                        // shown alone.
                        val text = if (brandName != null && premiumSource != null) {
                            "$brandName, $premiumSource"
                        } else if (brandName == null) {
                            // The outer check means premiumSource is non-null whenever brandName
                            // is null, so the empty-string fallback is never reached.
                            premiumSource ?: ""
                        } else {
                            // The first branch handled brandName and premiumSource both present,
                            // and the second handled brandName null. So here brandName is non-null
                            // and premiumSource is null, and !! cannot throw.
                            brandName!!
                        }

                        RayoText(
                            text = text,
                            modifier = Modifier,
                            color = AppTheme.colors.neutral1000to0,
                            style = AppTheme.typography.body.textStyle
                        )
                        // The button is shown only when a management link exists. Tapping it
                        // passes the link string to onRetry, not to onManageClick.
                        val link = state.value.subscriptionManagementLink
                        if (link != null) {
                            SmallTextButton(
                                text = stringResource(StringRes.premium_manage_text_button),
                                onClick = { onRetry(link) },
                                color = AppTheme.colors.primary500to300
                            )
                        }
                    }
                }


                // This spacer is always added, whether or not the "subscribed via" section
                // rendered.
                Spacer(modifier = Modifier.height(horizontalPadding))


                // The expiry label and value appear only when expiresAt is non-null. The cancelled
                // body above uses the same field.
                if (expiresAt != null) {
                    RayoText(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.orTabletHorizontalSpacing()),
                        text = stringResource(StringRes.premium_expires),
                        color = AppTheme.colors.neutral650to350,
                        style = AppTheme.typography.label.textStyle
                    )
                    // The expiry string is displayed exactly as received, with no formatting
                    // applied here.
                    RayoText(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.orTabletHorizontalSpacing()),
                        text = expiresAt,
                        color = AppTheme.colors.neutral1000to0,
                        style = AppTheme.typography.body.textStyle
                    )
                }

                // A tap on the callout triggers onManageClick, while the inline "manage" button
                // above uses the link callback.
                CalloutCard(
                    Modifier
                        .padding(
                            horizontal = AppTheme.spacing.spacing24.orTabletHorizontalSpacing(),
                            vertical = AppTheme.spacing.spacing24
                        ),
                    stringResource(StringRes.premium_callout_card_title),
                    "",
                    ManageSubscriptionText,
                    backgroundColor = AppTheme.colors.primary50to800,
                    actionButtonText = "",
                    actionButtonOnClick = onManageClick,
                    cardClickable = true
                )
            }
        }

    }

}
