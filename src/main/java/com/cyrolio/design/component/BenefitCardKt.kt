/*
 * Draws a benefit card: a row with a purple icon badge and a one-line title, then a description
 * below, all on a themed background clipped to the card shape. Orientation, read from the current
 * configuration, picks the card's size. The spacing, shape, colour and type values all come from
 * AppTheme. A preview renders one sample card inside RayoTheme.
 */
package com.cyrolio.design.component

import adaptive.isLandscape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.RayoTheme
import app.theme.AppTheme

@Composable
fun BenefitCard(modifier: Modifier = Modifier,
                title: String,
                description: String,
                iconRes: Int) {

    // Reading LocalConfiguration means the card recomposes and switches size when the orientation
    // changes.
    val isLandscape = LocalConfiguration.current.isLandscape

    // Landscape cards wrap their content width; portrait cards use a fixed size
    val containerModifier = if (isLandscape) {
        modifier.wrapContentWidth().height(100.dp)
    } else {
        modifier.width(212.dp).height(120.dp)
    }

    val shape = AppTheme.shapes
    // Clip comes before background, so the fill is cut to the card shape rather than painting
    // square corners.
    Column(
        containerModifier.clip(shape.cardShape).background(
            AppTheme.colors.neutral50to850
        )
    ) {
        val dimensions = AppTheme.spacing
        // Bottom padding is itemSpacing rather than contentPadding, so the gap above the
        // description matches the gap beside the icon.
        Row(Modifier.padding(dimensions.contentPadding, dimensions.contentPadding, dimensions.contentPadding, dimensions.itemSpacing)) {

            // The null content description leaves the icon out of accessibility. The padding comes
            // after size and background, so it shrinks the glyph inside the purple badge, not the
            // badge itself.
            Icon(painterResource(iconRes), null,
                Modifier.size(dimensions.iconSize).clip(shape.iconShape).background(
                    AppTheme.colors.purple500
                ).padding(dimensions.iconPadding),
                AppTheme.colors.neutral0to0)

            Spacer(Modifier.width(dimensions.itemSpacing))
            val textStyle = AppTheme.typography
            RayoText(title,
                Modifier.fillMaxWidth(),
                color = AppTheme.colors.neutral1000to0,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle.body.titleStyle)
        }
        val textStyle = AppTheme.typography
        // This text has no maxLines, so it can run over several lines within the card's height.
        RayoText(description,
            Modifier.padding(horizontal = dimensions.contentPadding).fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            style = textStyle.body.descriptionStyle)
    }
}

@Composable fun BenefitCardPreview() {
    RayoTheme {
        BenefitCard(
            title = "Benefit title",
            description = "Benefit description",
            iconRes = android.R.drawable.star_on
        )
    }
}
