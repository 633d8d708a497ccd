/*
 * Draws a bordered, shape-clipped box that shows a check image when isChecked is true. The
 * component holds no state of its own: a tap only calls clickAction, so the caller must flip
 * isChecked for the check to appear or vanish. Clicks go through safeClickable with the Checkbox
 * role and no indication, and the check grows from or shrinks to the centre on a stiff spring.
 */
package com.cyrolio.design.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.IntSize
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * The caller's modifier is applied first, so its padding or size sits outside the border and fixed
 * checkbox size.
 */
@Composable
fun RayoCheckbox(isChecked: Boolean, modifier: Modifier = Modifier, clickAction: () -> Unit) = Box(
    modifier = modifier
        .border(AppTheme.spacing.borderWidth, AppTheme.colors.neutral1000to0, AppTheme.shapes.checkboxShape)
        .size(AppTheme.spacing.checkboxSize)
        .safeClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = Role.Checkbox,
            onClick = clickAction
        ),
    contentAlignment = Alignment.Center
) {
    // Clipping to the checkbox shape keeps the growing check inside the bordered outline. The 1x1
    // visibility threshold ends each spring once it is within one pixel of its target size.
    AnimatedVisibility(
        visible = isChecked,
        modifier = Modifier.clip(AppTheme.shapes.checkboxShape),
        enter = expandIn(
            animationSpec = spring(stiffness = 1500f, visibilityThreshold = IntSize(1, 1)),
            expandFrom = Alignment.Center
        ),
        exit = shrinkOut(
            animationSpec = spring(stiffness = 1500f, visibilityThreshold = IntSize(1, 1)),
            shrinkTowards = Alignment.Center
        )
    ) { Image(painterResource(AppTheme.icons.check), contentDescription = null) }
}
