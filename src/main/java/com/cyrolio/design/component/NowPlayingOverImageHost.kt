/*
 * Draws the image from imageUrl inside a box and, when showState is true, lays a now-playing box
 * of the same size over it.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun NowPlayingOverImage(
    backgroundImageModifier: Modifier = Modifier,
    stateModifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    imageUrl: String,
    showState: Boolean,
    showBacking: Background = Background.NONE
) {
    Box(modifier = backgroundImageModifier) {
        // The image comes first, so the now-playing box added after it in the same Box draws on
        // top; both apply stateModifier after fillMaxSize.
        RayoImage(
            imageUrl,
            Modifier.fillMaxSize().then(stateModifier),
            contentScale = contentScale
        )

        if (showState) {
            NowPlayingBox(
                modifier = Modifier.fillMaxSize().then(stateModifier),
                background = showBacking
            )
        }
    }
}
