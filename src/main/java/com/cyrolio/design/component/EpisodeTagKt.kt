/*
 * Draws a small tag with a rounded background: an optional icon and a string resource on one
 * centered row. The icon and the text share textColor, so both take the same tint.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
@JvmName("EpisodeTag_9z6LAg8")
fun EpisodeTag(
    @DrawableRes iconRes: Int?,
    @StringRes text: Int,
    backgroundColor: Color,
    textColor: Color
) {
    // Background comes before padding, so the colour fills the padded area. heightIn comes after
    // padding, so the 27dp minimum applies inside it, and the whole tag is at least 27dp plus
    // twice spacing4.
    Row(
        modifier = Modifier
            .background(backgroundColor, AppTheme.shapes.tag)
            .padding(horizontal = AppTheme.spacing.spacing8, vertical = AppTheme.spacing.spacing4)
            .heightIn(min = 27.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // With a null iconRes, neither the icon nor the spacer is drawn, so the text sits alone
        // with no leading gap.
        if (iconRes != null) {
            val iconSize = AppTheme.spacing.iconSize

            // contentDescription is null, so screen readers announce only the text.
            Icon(
                modifier = Modifier.size(iconSize),
                painter = painterResource(id = iconRes),
                tint = textColor,
                contentDescription = null
            )

            Spacer(modifier = Modifier.width(AppTheme.spacing.spacing4))
        }

        RayoText(
            stringResource(id = text),
            color = textColor,
            style = AppTheme.typography.caption.style12,
        )
    }
}
