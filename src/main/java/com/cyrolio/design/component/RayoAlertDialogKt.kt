package com.cyrolio.design.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import app.theme.AppTheme

/**
 * A styled AlertDialog that matches the app's design.
 *
 * @param cancelText Label of the cancel button. Pass `null` to hide the cancel button.
 * @param onDismiss Called when the dialog is dismissed or the cancel button is tapped.
 */
@Composable
@JvmName("RayoAlertDialog_VRxQTpk")
public fun RayoAlertDialog(
  title: String,
  text: String,
  confirmText: String,
  cancelText: String? = null,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit = {},
  dismissOnBackPress: Boolean = false,
  dismissOnClickOutside: Boolean = false,
  confirmColor: Color = AppTheme.colors.primary500to300,
) {
  val contentColor = AppTheme.colors.neutral0to1000
  // A null slot makes AlertDialog show no cancel button; when shown, it calls the same onDismiss
  // as onDismissRequest.
  val dismissButton: (@Composable () -> Unit)? = if (cancelText != null) {
    {
      TextButton(onClick = onDismiss) {
        Text(cancelText)
      }
    }
  } else {
    null
  }
  // Both default to false, so back presses and outside taps leave the dialog open unless the
  // caller enables them.
  val properties = DialogProperties(
    dismissOnBackPress = dismissOnBackPress,
    dismissOnClickOutside = dismissOnClickOutside,
  )
  AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
      TextButton(onClick = onConfirm) {
        Text(confirmText, color = confirmColor)
      }
    },
    dismissButton = dismissButton,
    title = {
      Text(title)
    },
    text = {
      Text(text)
    },
    containerColor = contentColor,
    properties = properties,
  )
}
