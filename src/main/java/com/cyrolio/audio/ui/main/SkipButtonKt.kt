package com.cyrolio.audio.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * Bouton Skip.
 *
 * ### Comportement
 * - Icône non cliquable et teinte différente si [disabled] = `true`.
 * - Opacité à 50 % pendant l'appui.
 *
 * @param disabled Indique si le bouton doit être désactivé.
 * @param iconSizeDp Taille carrée de l'icône.
 * @param modifier [Modifier] pour le placement.
 * @param onClick Callback déclenché sur appui.
 */
@Composable
@JvmName("SkipButton")
fun SkipButton(
    @DrawableRes iconRes: Int,
    disabled: Boolean,
    iconSizeDp: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    @StringRes contentDescriptionRes: Int,
) {
    // One source is shared by safeClickable and isPressed, so the press state reflects this icon's
    // own gestures.
    val interactionSrc = remember { MutableInteractionSource() }
    val isPressed by interactionSrc.collectIsPressedAsState()
    // With indication = null there is no ripple; the 0.5 alpha is the only press feedback. When
    // disabled, clicks are turned off and the tint changes, but the press alpha still follows the
    // interaction source.
    Icon(
        painter = painterResource(iconRes),
        tint = if(disabled) AppTheme.colors.neutral150to750 else AppTheme.colors.neutral1000to0,
        contentDescription = stringResource(contentDescriptionRes),
        modifier = modifier
            .testTag("skip_button")
            .size(iconSizeDp)
            .safeClickable(
                interactionSource = interactionSrc,
                indication = null,
                enabled = !disabled,
                role = Role.Button,
                debounceMs = 100L,
                onClick = onClick
            )
            .alpha(if (isPressed) .5f else 1f)
    )
}
