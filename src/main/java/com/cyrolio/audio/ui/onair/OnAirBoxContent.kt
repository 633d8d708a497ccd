/*
 * Composes the on-air station switcher inside a BoxWithConstraints. It shows a horizontal pager of
 * fixed-width station pages that is centered by padding and snaps at most one page per fling, and
 * StationPagerContent draws each page. On wide screens it also draws two gradient overlays at the
 * left and right edges, which fade from the active color to transparent toward the middle and are
 * lifted by GraphicsLayerTranslation. Every input arrives through the constructor, and invoke runs
 * as the box's content.
 */
package com.cyrolio.audio.ui.onair

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.util.UiState
import adaptive.isWideScreen
import kotlinx.coroutines.CoroutineScope

class OnAirBoxContent(
    val itemWidth: Dp,
    val pagerState: PagerState,
    val configuration: Configuration,
    val density: Density,
    val activeColor: Color,
    val uiState: UiState<List<HeroStationSwitcherStation>>,
    val playingStationId: Int?,
    val playingProgress: Float?,
    val isExploreVisible: Boolean,
    val coroutineScope: CoroutineScope,
    val isFocused: Boolean,
    val onClick: () -> Unit,
    val onStationChange: (Int) -> Unit,
    val shimmerColor: Color,
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(contents: BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // Skip recomposition when the scope is unchanged and the composer allows skipping.
        val maybeChanged = if ((changed and 0x6) == 0) {
            // Bits 0x6 carry the scope's change state. When the caller left them unset, the
            // composer is asked and 0x4 (changed) or 0x2 (same) is recorded.
            changed or if (composer.changed(contents)) 0x4 else 0x2
        } else {
            changed
        }

        // The masked bits equal 0x12 only when 0x2 (scope unchanged) and the caller's 0x10 bit are
        // set and 0x1 is clear; only then, with the composer skipping, is the body left out.
        if (! ((maybeChanged and 0x13) == 0x12 && composer.skipping)) {
            // The padding below puts page 0 in the middle. For example, with maxWidth 360dp and
            // itemWidth 120dp it is 180 - 60 = 120dp per side. isExploreVisible becomes the pages'
            // compact flag, and the shimmer runs from shimmerColor to activeColor.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth(),
                // Centers the current page by padding half the free width on each side.
                contentPadding = PaddingValues(
                    horizontal = (contents.maxWidth / 2) - (itemWidth / 2),
                    vertical = 0.dp,
                ),
                pageSize = PageSize.Fixed(itemWidth),
                flingBehavior = PagerDefaults.flingBehavior(
                    state = pagerState,
                    pagerSnapDistance = PagerSnapDistance.atMost(1),
                ),
                pageContent = rememberComposableLambda(
                    key = -2048516935,
                    tracked = true,
                    block = StationPagerContent(
                        station = uiState,
                        playingStationId = playingStationId,
                        playingProgress = playingProgress,
                        pagerState = pagerState,
                        isCompact = isExploreVisible,
                        coroutineScope = coroutineScope,
                        isFocused = isFocused,
                        onClick = onClick,
                        onStationChange = onStationChange,
                        shimmerColorStart = shimmerColor,
                        shimmerColorEnd = activeColor,
                    ),
                ),
            )

            // The edge fades are drawn only on wide screens; narrow screens get the pager alone.
            if (configuration.isWideScreen) {
                val buttonWidth = 120.dp
                // The fades are 16dp shorter than a page is wide, so an item width of 120dp gives
                // 104dp.
                val fadeHeight = itemWidth - 16.dp
                // Three -9dp steps in pixels. At density 2 this gives -18px times 3, which is
                // -54px, so both fades sit 27dp higher.
                val fadeOverlap = with(density) { -9.dp.toPx() } * 3f
                val activeStart = activeColor
                val activeEnd = Color.Transparent

                // The left fade is anchored at the start edge, and its gradient runs from the
                // active color at the edge to transparent toward the center.
                Box(
                    modifier = with(contents) {
                        Modifier
                            .align(Alignment.CenterStart)
                    }
                        .height(fadeHeight)
                        .width(buttonWidth)
                        .graphicsLayer(
                            remember(fadeOverlap) {
                                // Modes 0 and 1 both apply the offset directly as translationY.
                                // remember keeps one instance until fadeOverlap changes with the
                                // density.
                                GraphicsLayerTranslation(
                                    offset = fadeOverlap,
                                    mode = 0,
                                )
                            }
                        )
                        .background (
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    activeStart,
                                    activeEnd,
                                ),
                            )
                        ),
                )

                // The right fade mirrors the left one: it is anchored at the end edge and its
                // gradient runs from transparent to the active color at the edge.
                Box(
                    modifier = with(contents) {
                        Modifier
                            .align(Alignment.CenterEnd)
                    }
                        .height(fadeHeight)
                        .width(buttonWidth)
                        .graphicsLayer(
                            remember(fadeOverlap) {
                                GraphicsLayerTranslation(
                                    offset = fadeOverlap,
                                    mode = 1,
                                )
                            }
                        )
                        .background (
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    activeEnd,
                                    activeStart,
                                ),
                            )
                        ),
                )
            }
        } else {
            // This keeps the previous output of this group when the body is skipped.
            composer.skipToGroupEnd()
        }
    }
}
