@file:JvmName("ThemeColors")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/*
 * Raw palette, the dark and light AppColors schemes, and search bar colors built from the current
 * theme.
 */

/**
 * Values are 0xAARRGGBB. Every long literal here has alpha FF, so these colors are opaque.
 */
val purple700 = Color(0xFF502485L)
val purple600 = Color(0xFF682FADL)
val purple500 = Color(0xFF9945FFL)
val purple300 = Color(0xFFC28FFFL)
val purple100 = Color(0xFFEBDAFFL)
val purple50 = Color(0xFFF5ECFFL)
val neutral900 = Color(0xFF160E21L)
val neutral800 = Color(0xFF42374EL)
val neutral700 = Color(0xFF584F63L)
val neutral600 = Color(0xFF6E6678L)
val neutral300 = Color(0xFFB1ADB6L)
val neutral150 = Color(0xFFDEDCE0L)
val neutral50 = Color(0xFFF4F3F5L)
val white = Color(0xFFFFFFFFL)
val pink = Color(0xFFE367C0L)
val cyan = Color(0xFF4BF0F0L)
val red = Color(0xFFDC3044L)
/**
 * An int literal whose top byte 0x1A is the alpha: 26 of 255, about 10% opacity, over the same
 * RGB as red.
 */
val redTranslucent = Color(0x1ADC3044)
/**
 * Same 0x1A alpha as redTranslucent, applied to the RGB of lightRed.
 */
val lightRedTranslucent = Color(0x1AE76E7C)
val lightRed = Color(0xFFE76E7CL)
val green = Color(0xFF28DE9CL)
val darkGreen = Color(0xFF237668L)
val paleRed = Color(0xFFFCEAECL)
val darkRed = Color(0xFF2B182AL)

@Composable
fun searchBarColors(): SearchBarColors =
    // Colors are read from the theme on each call, so the bar follows whichever scheme is current.
    SearchBarDefaults.colors(AppTheme.colors.neutral0to1000, AppTheme.colors.neutral150to750)

@Composable
fun searchBarInputFieldColors(): TextFieldColors {
    val c = AppTheme.colors
    // Arguments are positional in the order TextFieldColors declares. A shifted one silently
    // gives some state the wrong color. Only the fourth slot uses the error color, and the
    // selection colors use the two main neutrals in swapped roles.
    return TextFieldColors(
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.error,
        c.neutral0to1000, c.neutral0to1000, c.neutral0to1000, c.neutral0to1000,
        c.neutral1000to0, c.neutral1000to0,
        TextSelectionColors(c.neutral0to1000, c.neutral1000to0),
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.neutral1000to0,
        c.neutral650to350, c.neutral650to350, c.neutral650to350, c.neutral650to350,
        c.neutral650to350, c.neutral650to350, c.neutral650to350, c.neutral650to350,
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.neutral1000to0,
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.neutral1000to0,
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.neutral1000to0,
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.neutral1000to0,
        c.neutral1000to0, c.neutral1000to0, c.neutral1000to0, c.neutral1000to0,
    )
}

/**
 * Slot order must match the AppColors constructor and lightColors. The boolean is false here
 * and true in lightColors.
 */
fun darkColors(): AppColors = AppColors(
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
)

val LocalColors = staticCompositionLocalOf { lightColors() }

/**
 * Mostly swaps foreground and background slots relative to darkColors; pink, cyan and
 * purple500 sit in the same slots in both.
 */
fun lightColors(): AppColors = AppColors(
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
)
