/*
 * Draws a single-line, clickable app bar title as a composable function object and dims it to
 * disabledAlpha when enabled is false.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme as RayoTheme

class TopAppBarTitle(
    val enabled: Boolean,
    val disabledAlpha: Float,
    val onClick: () -> Unit,
    val title: String,
    val fontSize: Long,
) : (Composer, Int) -> Unit {
  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips only when the low two bits of changed are 2 and the composer allows skipping.
    // Otherwise the title is drawn again.
    if ((changed and 3) != 2 || !composer.skipping) {
      // onClick stays attached whatever enabled is, so a dimmed title still responds to clicks.
      // The interaction source is remembered so one instance survives recompositions, and maxLines
      // 1 with Ellipsis ends a long title in an ellipsis.
      RayoText(
          text = title,
          modifier =
              Modifier.testTag("top_app_bar_title")
                  .alpha(if (enabled) 1f else disabledAlpha)
                  .safeClickable(
                      interactionSource = remember { MutableInteractionSource() },
                      indication = null,
                      onClick = onClick,
                  ),
          color = fontSize,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = RayoTheme.typography.headings.h5,
      )
    } else {
      composer.skipToGroupEnd()
    }
  }
}
