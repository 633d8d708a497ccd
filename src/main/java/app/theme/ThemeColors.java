package app.theme;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h4_2;
import androidx.compose.runtime.o2_2;
import androidx.compose.ui.graphics.ColorKt;

import app.factory.FactorySupplier;

/**
 * Raw palette, the dark and light AppColors schemes, and search bar colors built from the current
 * theme.
 */
public abstract class ThemeColors {
    /**
     * Values are 0xAARRGGBB. Every long literal here has alpha FF, so these colors are opaque.
     */
    public static final long purple700 = ColorKt.Color(0xFF502485L);
    public static final long purple600 = ColorKt.Color(0xFF682FADL);
    public static final long purple500 = ColorKt.Color(0xFF9945FFL);
    public static final long purple300 = ColorKt.Color(0xFFC28FFFL);
    public static final long purple100 = ColorKt.Color(0xFFEBDAFFL);
    public static final long purple50 = ColorKt.Color(0xFFF5ECFFL);
    public static final long neutral900 = ColorKt.Color(0xFF160E21L);
    public static final long neutral800 = ColorKt.Color(0xFF42374EL);
    public static final long neutral700 = ColorKt.Color(0xFF584F63L);
    public static final long neutral600 = ColorKt.Color(0xFF6E6678L);
    public static final long neutral300 = ColorKt.Color(0xFFB1ADB6L);
    public static final long neutral150 = ColorKt.Color(0xFFDEDCE0L);
    public static final long neutral50 = ColorKt.Color(0xFFF4F3F5L);
    public static final long white = ColorKt.Color(0xFFFFFFFFL);
    public static final long pink = ColorKt.Color(0xFFE367C0L);
    public static final long cyan = ColorKt.Color(0xFF4BF0F0L);
    public static final long red = ColorKt.Color(0xFFDC3044L);
    /**
     * An int literal whose top byte 0x1A is the alpha: 26 of 255, about 10% opacity, over the same
     * RGB as red.
     */
    public static final long redTranslucent = ColorKt.Color(0x1ADC3044);
    /**
     * Same 0x1A alpha as redTranslucent, applied to the RGB of lightRed.
     */
    public static final long lightRedTranslucent = ColorKt.Color(0x1AE76E7C);
    public static final long lightRed = ColorKt.Color(0xFFE76E7CL);
    public static final long green = ColorKt.Color(0xFF28DE9CL);
    public static final long darkGreen = ColorKt.Color(0xFF237668L);
    public static final long paleRed = ColorKt.Color(0xFFFCEAECL);
    public static final long darkRed = ColorKt.Color(0xFF2B182AL);

    public static final SearchBarColors searchBarColors(Composer composer, int changed) {
        // startReplaceGroup must be paired with endReplaceGroup before returning, and the key must
        // stay fixed for this call site.
        composer.startReplaceGroup(259424783);
        SearchBarDefaults defaults = SearchBarDefaults.INSTANCE;
        AppTheme theme = AppTheme.INSTANCE;
        // Colors are read from the theme through the composer on each call, so the bar follows
        // whichever scheme is current.
        SearchBarColors colors = defaults.colors_dgg9oW8(theme.getColors(composer, 6).getNeutral0to1000_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral150to750_0d7_KjU(), composer, SearchBarDefaults.$stable << 6, 0);
        composer.endReplaceGroup();
        return colors;
    }

    public static final TextFieldColors searchBarInputFieldColors(Composer composer, int changed) {
        composer.startReplaceGroup(-1747979267);
        AppTheme theme = AppTheme.INSTANCE;
        // Arguments are positional in the order TextFieldColors declares. A shifted one silently
        // gives some state the wrong color. Only the fourth slot uses the error color, and the
        // selection colors use the two main neutrals in swapped roles.
        TextFieldColors colors = new TextFieldColors(
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getError_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral0to1000_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral0to1000_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral0to1000_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral0to1000_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                new TextSelectionColors(theme.getColors(composer, 6).getNeutral0to1000_0d7_KjU(),
                        theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(), null),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral650to350_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                theme.getColors(composer, 6).getNeutral1000to0_0d7_KjU(),
                null);
        // Closes the group opened at the start; it has to run on every path before returning.
        composer.endReplaceGroup();
        return colors;
    }

    /**
     * Slot order must match the AppColors constructor and lightColors. The boolean is false here
     * and true in lightColors.
     */
    public static final AppColors darkColors() {
        return new AppColors(
                purple300,
                purple700,
                purple100,
                white,
                neutral900,
                white,
                neutral900,
                neutral800,
                neutral150,
                neutral700,
                neutral700,
                neutral300,
                pink,
                cyan,
                purple500,
                lightRed,
                lightRedTranslucent,
                darkGreen,
                darkRed,
                false,
                null
        );
    }

    public static final h4_2 LocalColors = new h4_2(new FactorySupplier(21), null);

    /**
     * Mostly swaps foreground and background slots relative to darkColors; pink, cyan and
     * purple500 sit in the same slots in both.
     */
    public static final AppColors lightColors() {
        return new AppColors(
                purple500,
                purple50,
                purple600,
                neutral900,
                white,
                white,
                neutral900,
                neutral50,
                neutral150,
                neutral150,
                neutral700,
                neutral600,
                pink,
                cyan,
                purple500,
                red,
                redTranslucent,
                green,
                paleRed,
                true,
                null
        );
    }

    /**
     * Returns the same static instance on every call.
     */
    public static final o2_2 getLocalColors() {
        return LocalColors;
    }
}
