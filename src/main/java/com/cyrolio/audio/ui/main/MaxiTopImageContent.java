/*
 * Composable body that shows the maxi player's top image as a circle of the theme's circleSize, or
 * emits nothing when the image string is empty.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;

import app.theme.AppTheme2;
import com.cyrolio.design.component.RayoImageComponent;

public final class MaxiTopImageContent implements ut.p_2 {
    public final PlayerUiInfo $maxiState;

    public MaxiTopImageContent(PlayerUiInfo maxiState) {
        this.$maxiState = maxiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            PlayerUiInfo playerUiInfo = this.$maxiState;
            // An empty maxiTopImage skips the image call entirely, so nothing is composed for it.
            if (playerUiInfo.getMaxiTopImage().length() > 0) {
                String maxiTopImage = playerUiInfo.getMaxiTopImage();
                Modifier.Companion companion = Modifier.Companion;
                AppTheme2.INSTANCE.getClass();
                // Size is applied before clip, so the circle shape is cut from a square that is
                // circleSize on each side.
                RayoImageComponent.RayoImage(maxiTopImage, ClipKt.clip(SizeKt.size_3ABfNKs(companion, AppTheme2.dimens.circleSize), RoundedCornerShapeKt.getCircleShape()), null, null, null, null, null, null, null, null, null, composerImpl, 0, 0, 2044);
            }
        }
        return ft.z_2.INSTANCE;
    }
}
