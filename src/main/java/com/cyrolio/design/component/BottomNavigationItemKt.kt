/*
 * Draws one tab of a bottom navigation bar: an icon over a one-line title, centered in the space
 * it gets. The selected flag picks the tint shared by icon and title and makes the title bold.
 * Taps go through selectable with the Tab role, so accessibility services report the selected
 * state.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme

@Composable
fun BottomNavigationItem(
    modifier: Modifier,
    title: String,
    iconRes: Int,
    selected: Boolean,
    clickAction: () -> Unit,
) {
    val colors = AppTheme.colors
    // Icon and title share this color, so they always change together when selected changes.
    val iconColor = if (selected) colors.neutral1000to0 else colors.neutral650to350

    // navigationBarsPadding keeps the content clear of the system navigation bar, and indication =
    // null removes the tap ripple.
    Column(
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Tab,
                onClick = { clickAction() }
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description; the title below gives the readable label.
        Icon(
            modifier = Modifier.size(AppTheme.dimensions.iconLarge),
            painter = painterResource(iconRes),
            tint = iconColor,
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.spaceSmall))
        // Unselected titles pass a null weight, which leaves the text style's own weight in place.
        RayoText(
            text = title,
            color = iconColor,
            textStyle = AppTheme.typography.bodyTwo,
            fontWeight = if (selected) FontWeight.Bold else null,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
