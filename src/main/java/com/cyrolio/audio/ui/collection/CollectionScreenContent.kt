/*
 * Lays out the collection screen as one vertically scrolling column: a cropped header image with a
 * loading tint, a subtitle, then the episode rows. The constructor captures all state and invoke
 * only renders it. Scrolling is turned off while the episode list is loading, and the list shows
 * five placeholder rows during that time.
 */
package com.cyrolio.audio.ui.collection

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import adaptive.orTabletHorizontalSpacing
import com.cyrolio.design.component.EpisodeListItem
import com.cyrolio.design.component.EpisodeListItemData
import com.cyrolio.design.component.RayoImage
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.util.LoadingState
import com.cyrolio.design.util.UiState
import com.cyrolio.design.util.getDataOrNull
import com.cyrolio.design.util.isLoading
import app.theme.AppTheme

/** Scrollable collection body: header image, subtitle and the episode list. */
class CollectionScreenContent(
    val scrollState: ScrollState,
    val itemsState: UiState<List<UiState<EpisodeListItemData>>>,
    val contentPadding: PaddingValues,
    val subtitle: String?,
    val imageState: UiState<String>
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") tabletContentPadding: Dp) {
        // The background is set both before and after padding, so the padded margins and the
        // content area get the same colour; verticalScroll is disabled whenever itemsState is
        // loading.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.neutral0to1000)
                .verticalScroll(scrollState, enabled = !itemsState.isLoading)
                .padding(contentPadding)
                .background(AppTheme.colors.neutral0to1000)
                .testTag("column")
        ) {
            // Header has a fixed 208 dp height and is clipped to the theme's image shape, so the
            // image and its overlay share that outline.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(208.dp)
                    .clip(AppTheme.shapes.image)
            ) {
                // getDataOrNull gives null while imageState holds no data, so no image source is
                // passed then.
                RayoImage(
                    imageState.getDataOrNull() as String?,
                    Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Overlay drawn on top of the image: a neutral fill while imageState is
                // LoadingState, transparent otherwise so the image shows through.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(
                            if (imageState is LoadingState) AppTheme.colors.neutral50to850 else Color.Transparent,
                            AppTheme.shapes.image
                        )
                )
            }
            Spacer(Modifier.height(AppTheme.spacing.section))
            // A null subtitle renders as empty text, so the spacers around it stay in place;
            // longer text is cut at three lines.
            RayoText(
                subtitle ?: "",
                Modifier
                    .padding(horizontal = AppTheme.spacing.horizontal.orTabletHorizontalSpacing())
                    .testTag("collection_screen_subtitle"),
                AppTheme.colors.neutral1000to0,
                maxLines = 3,
                style = AppTheme.typography.text.subtitle
            )
            Spacer(Modifier.height(AppTheme.spacing.item))
            // Only Data and LoadingState produce rows; any other state leaves the list empty while
            // the spacers above and below still show.
            when (itemsState) {
                is UiState.Data -> {
                    // Each row is itself a UiState, so single rows can still show as loading
                    // inside a loaded list.
                    for (item in itemsState.value) {
                        EpisodeListItem(item)
                    }
                }

                is LoadingState -> {
                    // Placeholder rows while the episodes load
                    List(5) { EpisodeListItem(LoadingState) }
                }
            }
            Spacer(Modifier.height(AppTheme.spacing.section))
        }
    }
}
