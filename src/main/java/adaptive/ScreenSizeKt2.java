package adaptive;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.unit.Dp;

import app.theme.AppTheme2;

public abstract class ScreenSizeKt2 {
    public static final float orNarrowScreen_i1RSzL4(float value, float narrowValue, Composer composer, int changed) {
        composer.startReplaceGroup(314862080);
        if (ScreenSizeKt.isNarrowScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = narrowValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    public static final float orShortScreen_i1RSzL4(float value, float shortValue, Composer composer, int changed) {
        composer.startReplaceGroup(631351827);
        if (ScreenSizeKt.isShortScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = shortValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    // On wide screens the theme's horizontal spacing replaces the given value.
    public static final float orTabletHorizontalSpacing_8Feqmps(float value, Composer composer, int changed) {
        composer.startReplaceGroup(700678640);
        float spacing = orWideScreen_i1RSzL4(value, AppTheme2.dimens.y, composer, (changed & 14) | 48);
        composer.endReplaceGroup();
        return spacing;
    }

    public static final float orTallScreen_i1RSzL4(float value, float tallValue, Composer composer, int changed) {
        composer.startReplaceGroup(1585881746);
        if (ScreenSizeKt.isTallScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = tallValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    public static final float orVeryNarrowScreen_i1RSzL4(float value, float veryNarrowValue, Composer composer, int changed) {
        composer.startReplaceGroup(-1781848362);
        if (ScreenSizeKt.isVeryNarrowScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = veryNarrowValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    public static final float orVeryTallScreen_i1RSzL4(float value, float veryTallValue, Composer composer, int changed) {
        composer.startReplaceGroup(-123560728);
        if (ScreenSizeKt.isVeryTallScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = veryTallValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    public static final float orVeryWideScreen_i1RSzL4(float value, float veryWideValue, Composer composer, int changed) {
        composer.startReplaceGroup(936194702);
        if (ScreenSizeKt.isVeryWideScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = veryWideValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    public static final float orWideScreen_i1RSzL4(float value, float wideValue, Composer composer, int changed) {
        composer.startReplaceGroup(-1649330120);
        if (ScreenSizeKt.isWideScreen((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()))) {
            value = wideValue;
        }
        composer.endReplaceGroup();
        return value;
    }

    public static final boolean isWide_0680j_4(float width) {
        return Dp.compareTo_0680j_4_2(width, Dp.constructor_impl(600)) >= 0;
    }
}
