/*
 * Renders a fixed-height collection card that shows either a shimmer placeholder or a cropped
 * image with a one-line title over it. The isLoading flag picks which branch is drawn. When
 * loaded, an invisible overlay above the image takes the click and calls clickAction.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.resource.DrawableIds
import app.theme.AppTheme
import adaptive.orWideScreen
import com.cyrolio.design.modifier.safeClickable

@Composable
fun CollectionGridCard(
    title: String?,
    image: String?,
    isLoading: Boolean = false,
    clickAction: () -> Unit
) {

    // Both branches use this height, so the card keeps the same size when isLoading flips. The
    // base is 66.dp, and 96.dp is the value handed to orWideScreen.
    val cardHeight = 66.dp.orWideScreen(96.dp)

    if (isLoading) {
        // The loading branch has no click handling, so clickAction cannot fire while isLoading is
        // true.
        LoadingItem(
            color = AppTheme.colors.neutral150to750,
            highlightColor = AppTheme.colors.neutral50to850.copy(alpha = .4f),
            shape = AppTheme.shapes.medium,
            height = cardHeight
        )
    } else {
        // Clipping the Box to the medium shape trims the cropped image and the click overlay to
        // the card's rounded outline.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight)
                .clip(AppTheme.shapes.medium),
            contentAlignment = Alignment.TopStart,
        ) {
            // One wide fallback drawable serves as the placeholder, error and fallback painter. A
            // null image url still leaves the card filled.
            RayoImage(
                url = image,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(DrawableIds.ic_fallback_image_wide),
                error = painterResource(DrawableIds.ic_fallback_image_wide),
                fallback = painterResource(DrawableIds.ic_fallback_image_wide),
            )

            // This empty Box is declared after the image, so it draws above it and fills the whole
            // card. That makes the full card area clickable, and its test tag lets UI tests find
            // it.
            Box(
                modifier = Modifier
                    .testTag("grid_collection_card")
                    .fillMaxSize()
                    .safeClickable(onClick = clickAction)
            )

            // A null title becomes an empty string. The text is centred vertically at the start
            // edge and cut to one line with an ellipsis.
            RayoText(
                text = title ?: "",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(AppTheme.spacing.spacing12.orWideScreen(AppTheme.spacing.spacing24)),
                color = AppTheme.colors.neutral1000to1000,
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body.style,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CollectionGridCardPreview() {
    // The trailing empty lambda is clickAction, so tapping the preview does nothing.
    CollectionGridCard(
        title = "Title",
        image = "Image",
        isLoading = false,
    ) {}
}
