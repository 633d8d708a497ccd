/*
 * Draws a circular play/stop button whose icon and click action follow enabled and selected, plus
 * a preview of it enabled and unselected. One remembered click handler chooses between playAction
 * and stopAction when clicked, so a disabled button still calls stopAction.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.RayoTheme
import app.theme.AppTheme
import app.theme.largeShadow

@Composable
@JvmName("PlayStopButton_jIwJxvA")
fun PlayStopButton(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    size: Dp = 26.dp,
    playAction: () -> Unit,
    stopAction: () -> Unit,
) {
  val borderColor = AppTheme.colors.neutral1000to0
  val playIconTint = AppTheme.colors.neutral0to1000

  // Keyed on all four inputs, so a new handler is built when any of them changes. Enabled and not
  // selected plays, otherwise stops.
  val onClick =
      remember(enabled, selected, playAction, stopAction) {
        { if (enabled && !selected) playAction() else stopAction() }
      }

  // background paints the circle, then clip limits what is drawn after it to that circle. The
  // play_stop_button tag lets UI tests find the button.
  val outerModifier =
      modifier
          .testTag("play_stop_button")
          .background(color = borderColor, shape = CircleShape)
          .clip(CircleShape)
          .safeClickable(onClick = onClick)
          .largeShadow()

  Box(modifier = outerModifier) {
    // When disabled, the disabled icon is always used whatever selected is. selected changes the
    // icon only when the button is enabled.
    val painter =
        when {
          selected && enabled -> painterResource(id = AppTheme.icons.playStopSelected)
          enabled -> painterResource(id = AppTheme.icons.playStopEnabled)
          else -> painterResource(id = AppTheme.icons.playStopDisabled)
        }
    // contentDescription is null, so the icon gets no spoken label. size, 26.dp by default, sets
    // the icon, which is centered in the Box.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier =
            Modifier.size(size).align(Alignment.Center),
        tint = playIconTint,
    )
  }
}

/**
 * The preview is enabled and not selected, so a click here calls the empty playAction.
 */
@Composable
fun PlayStopButtonPreview() {
  RayoTheme {
    PlayStopButton(
        enabled = true,
        playAction = {},
        stopAction = {},
    )
  }
}
