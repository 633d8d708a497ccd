/*
 * Draws an outlined button: it picks a border color from the enabled and pressed state, builds a
 * fixed ButtonColors palette from the theme, and hands everything to RayoButton. The same
 * interaction source is passed on, so the border color follows press interactions recorded on it.
 */
package com.cyrolio.design.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The default interactionSource is remembered, so it survives recomposition unless the caller
 * supplies one.
 */
@Composable
@JvmName("OutlinedButton_GuBcOuo")
public fun OutlinedButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  loading: Boolean = false,
  @DrawableRes
  iconRes: Int? = null,
  borderWidth: Dp = 10.0.dp,
  textStyle: TextStyle = AppTheme.ThemeTypography.button.textStyle,
  padding: PaddingValues = ContentPadding,
  minButtonHeight: Dp = MinButtonHeight,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
  // Reading isPressed.value below triggers recomposition whenever a press starts or ends.
  val isPressed = interactionSource.collectIsPressedAsState()
  // The border fades when the button is disabled or pressed.
  val contentColor = AppTheme.colors.neutral150to750.let { color ->
    if (!enabled) {
      // The disabled check comes first, so a disabled button stays at 0.4 alpha even while
      // pressed.
      color.copy(alpha = 0.4f)
    } else if (isPressed.value) {
      color.copy(alpha = 0.8f)
    } else {
      color
    }
  }
  // neutral0to1000 fills three ButtonColors slots and neutral1000to0 fills three more, so each is
  // read once.
  val neutral0to1000 = AppTheme.colors.neutral0to1000
  val neutral1000to0 = AppTheme.colors.neutral1000to0
  val pink = AppTheme.colors.pink
  // Arguments are positional and must follow ButtonColors' parameter order; 0.4 and 0.8 alphas
  // match the disabled and pressed border alphas.
  val colors = ButtonColors(
    neutral0to1000,
    neutral1000to0,
    neutral0to1000,
    neutral1000to0.copy(alpha = 0.4f),
    neutral0to1000,
    neutral1000to0.copy(alpha = 0.8f),
    pink.copy(alpha = 0.3f),
    pink,
  )
  // The stroke is always 1 dp wide; only its color changes with state.
  val border = BorderStroke(1.0.dp, contentColor)
  // The first nine arguments are positional, so they must follow RayoButton's parameter order.
  RayoButton(
    text,
    onClick,
    colors,
    modifier,
    enabled,
    loading,
    iconRes,
    borderWidth,
    border,
    textStyle = textStyle,
    contentPadding = padding,
    minHeight = minButtonHeight,
    interactionSource = interactionSource,
  )
}
