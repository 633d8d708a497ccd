/*
 * Draws a rounded card with an optional title and info text, an optional icon, an optional close
 * button on the right, and an optional bottom row that shows mini discs or a placeholder next to a
 * small text button. The same actionButtonOnClick callback runs from the button and, when
 * cardClickable is true, from a tap anywhere on the card. onDismiss is wired only to the close
 * button.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

@Composable
@JvmName("CalloutCard_uhEuKqE")
fun CalloutCard(
    modifier: Modifier = Modifier,
    title: String,
    info: String,
    icon: (@Composable () -> Unit)? = null,
    style: TextStyle = AppTheme.typography.body.base,
    infoColor: Color = AppTheme.colors.neutral1000to0,
    backgroundColor: Color = AppTheme.colors.primary50to800,
    actionButtonText: String,
    actionButtonOnClick: () -> Unit,
    dismissable: Boolean = false,
    onDismiss: () -> Unit = {},
    items: List<String>? = null,
    cardClickable: Boolean = false
) {
    // The clip comes before the background so the fill follows the card shape, and the click
    // handler goes on the outer box so the whole card area responds when cardClickable is true.
    Box(
        modifier = modifier
            .clip(AppTheme.shapes.card)
            .background(backgroundColor)
            .safeClickable(cardClickable, onClick = actionButtonOnClick)
    ) {
        Box(modifier = Modifier.padding(AppTheme.spacing.medium)) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Weight 1f gives this text column all the width left over after the close
                    // button, so long text wraps rather than pushing the button off the card.
                    Column(modifier = Modifier.weight(1f)) {
                        // An empty title is left out entirely rather than drawn as a blank line,
                        // and the same holds for the info text below.
                        if (title.isNotEmpty()){
                            RayoText(
                                text = title,
                                color = AppTheme.colors.neutral1000to0,
                                style = AppTheme.typography.h6
                            )
                        }
                        if (info.isNotEmpty()){
                            // Gap only when a title sits above the info text
                            if (title.isNotEmpty()) {
                                Spacer(Modifier.height(AppTheme.spacing.xSmall))
                            }
                            RayoText(
                                text = info,
                                color = infoColor,
                                style = style
                            )
                        }
                        if (icon != null) {
                            icon()
                        }
                    }
                    // The close button sits in its own column at the end of the row and is tagged
                    // so UI tests can find it.
                    if (dismissable) {
                        Column {
                            IconButton(
                                onClick = onDismiss,
                                modifier = Modifier
                                    .testTag("callout_card_close_button")
                                    .size(AppTheme.spacing.large)
                            ) { CloseIcon() }
                        }
                    }
                }
                // The bottom row shows when there is button text or an items list, even an empty
                // list. With empty text and null items, the card ends after the text block.
                if (actionButtonText.isNotEmpty() || items != null){
                    Spacer(Modifier.height(AppTheme.spacing.medium))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (items != null) {
                            // An empty list still puts a placeholder of xLarge size in place of
                            // the discs, so the row keeps two children and SpaceBetween pushes the
                            // button to the far end.
                            if (items.isEmpty()) {
                                Spacer(Modifier.size(AppTheme.spacing.xLarge))
                            } else {
                                OverlappingMiniDiscs(items)
                            }
                        }
                        SmallTextButton(
                            actionButtonText,
                            actionButtonOnClick,
                            Modifier.testTag("callout_card_action_button")
                        )
                    }
                }
            }
        }
    }
}
