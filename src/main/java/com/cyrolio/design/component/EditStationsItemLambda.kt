/*
 * Implements a three-argument function object that either draws the edit stations carousel item or
 * builds a shimmering loading modifier, chosen by mode. The untyped callback field is read
 * differently in each mode: as a click handler in mode 0 and as a Shape otherwise. Mode 0 returns
 * Unit after drawing, and the other modes return the built Modifier, so callers must handle the
 * result by mode.
 */
package com.cyrolio.design.component

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.stringResource
import com.cyrolio.design.modifier.BackgroundModifier
import com.cyrolio.design.util.wrapInUiState
import res.R
import app.theme.AppTheme as RayoTheme

class EditStationsItemLambda(
    val callback: Any?,
    val highlightColor: Long,
    val baseColor: Long,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
  // Mode 0 renders the "edit stations" carousel item; any other mode builds the loading shimmer modifier.
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
      when (mode) {
        0 -> {
          // Mode 0 expects p1 to be a LazyItemScope, p2 a Composer and p3 a Number of change
          // flags. Any other types fail these casts with ClassCastException.
          val itemScope = p1 as LazyItemScope
          val composer = p2 as Composer
          val changed = (p3 as Number).toInt()
          // Masking with 0x11 keeps bits 0 and 4. The item is skipped only when the result is 16
          // (bit 4 set, bit 0 clear) and the composer is skipping.
          if ((changed and 0x11) != 16 || !composer.skipping) {
            val icon = RayoTheme.icons.editStations
            val iconColor = RayoTheme.colors.neutral1000to0
            val text = stringResource(R.string.edit_stations)
            // callback is cast to () -> Unit here, so in mode 0 it must hold the click handler.
            val iconItem =
                IconItem(
                    text = text,
                    onClick = callback as () -> Unit,
                    icon = icon,
                    iconColor = iconColor,
                )
            BallWithText(
                StationCarouselItemSize,
                RayoTheme.textStyles.h6,
                iconItem.wrapInUiState(),
                highlightColor,
                baseColor,
                2,
                2,
            )
          } else {
            composer.skipToGroupEnd()
          }
          Unit
        }
        else -> {
          val modifier = p1 as Modifier
          val composer = p2 as Composer
          // This group is opened before the transition is remembered and closed only after the
          // modifier is built, so the remembered animation state lives inside it. The start and
          // end calls must stay paired.
          composer.startReplaceGroup(1069966540)
          // Runs from -0.5 to 1.5 over 1000 ms with FastOutSlowInEasing and restarts each cycle.
          // The delegated value is read during composition, so the modifier is rebuilt as the
          // value changes.
          val translateAnim: Float by
              rememberInfiniteTransition()
                  .animateFloat(
                      initialValue = -0.5f,
                      targetValue = 1.5f,
                      animationSpec =
                          infiniteRepeatable(
                              animation = tween(durationMillis = 1000, easing = FastOutSlowInEasing)
                          ),
                  )
          // In this mode callback must be a Shape. The same shape is drawn and also reported to
          // the inspector.
          val shape = callback as Shape
          val shimmerModifier: Modifier =
              modifier.then(
                  BackgroundModifier(
                      translateAnim,
                      shape,
                      highlightColor,
                      baseColor,
                      debugInspectorInfo {
                        // debugInspectorInfo records these entries only when debug inspector info
                        // is enabled.
                        name = "loadingShimmer"
                        properties["shape"] = shape
                        properties["highlightColor"] = highlightColor
                        properties["baseColor"] = baseColor
                      },
                  )
              )
          composer.endReplaceGroup()
          shimmerModifier
        }
      }
}
