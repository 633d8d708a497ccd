/*
 * Draws the secondary gradient drawable as a decorative image, shifted vertically by
 * verticalOffset and sized to height. Whether the current configuration counts as very wide picks
 * both the width and the scaling. On very wide screens the image fills the available width and is
 * stretched with FillBounds. Otherwise it takes a fixed width and is cropped, anchored at the top
 * start.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.R
import adaptive.isVeryWideScreen

/**
 * [HeroGradient] used as a background image.
 * */
@Composable
@JvmName("HeroGradient_WMci_g0")
fun HeroGradient(
    modifier: Modifier = Modifier,
    verticalOffset: Dp = (-100).dp,
    height: Dp = 571.dp
) {
    // Read from LocalConfiguration, so a configuration change recomposes the image. The width
    // modifier and contentScale both depend on this one value.
    val isWide = LocalConfiguration.current.isVeryWideScreen
    Image(
        painter = painterResource(R.drawable.secondary_gradient),
        contentDescription = null,
        modifier = modifier
            .offset(y = verticalOffset)
            .height(height)
            .then(
                if (isWide) {
                    Modifier.fillMaxWidth()
                } else {
                    // Fixed width on screens that are not very wide; the image is cropped to fit.
                    Modifier
                        .width(831.dp)
                }
            ),
        alignment = Alignment.TopStart,
        contentScale = if (isWide) ContentScale.FillBounds else ContentScale.Crop,
    )
}
