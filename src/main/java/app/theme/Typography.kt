/*
 * Defines the app's text styles as an immutable tree of Compose TextStyle values. Typography holds
 * four groups, and each group is a data class whose constructor defaults build its styles. Heading
 * styles use mabryProFontFamily, while the body, label and action styles use manropeFontFamily,
 * both read from AppFontFamilies. Because every level is a data class with defaults, a caller can
 * replace one style through named arguments or copy and keep all the others.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Each group defaults to a new instance of itself, so Typography() gives the full default set.
 * Changing one style is a nested copy, for example typography.copy(body =
 * typography.body.copy(smallBold = ...)).
 */
data class Typography(
    val heading: Heading = Heading(),
    val body: Body = Body(),
    val label: Label = Label(),
    val action: Action = Action(),
) {
    /**
     * All heading styles set lineHeight in em, so it scales with font size: 1.1.em at 36sp gives
     * about 39.6sp, and at 20sp gives 22sp. Only the bold styles tighten letterSpacing: -0.01em at
     * 36sp is -0.36sp, and -0.005em at 24sp is -0.12sp.
     */
    data class Heading(
        val largeLight: TextStyle =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                lineHeight = 1.1.em,
            ),
        val largeLightItalic: TextStyle =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Light,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                lineHeight = 1.1.em,
            ),
        val largeMedium: TextStyle =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                lineHeight = 1.1.em,
            ),
        val largeMediumItalic: TextStyle =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Medium,
                fontStyle = FontStyle.Italic,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                lineHeight = 1.1.em,
            ),
        val largeBold: TextStyle =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                letterSpacing = (-0.01).em,
                lineHeight = 1.1.em,
            ),
        val mediumMedium: TextStyle =
            TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                lineHeight = 1.1.em,
            ),
        val mediumBold: TextStyle =
            TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                letterSpacing = (-0.005).em,
                lineHeight = 1.1.em,
            ),
        val smallBold: TextStyle =
            TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.mabryProFontFamily,
                letterSpacing = (-0.005).em,
                lineHeight = 1.1.em,
            ),
    )

    /**
     * The bold and semibold variants are defaults built from an earlier parameter with copy. If a
     * caller passes a custom mediumMedium or smallMedium and leaves the variants unset, the
     * variants take on that custom style's size and line height with only the weight changed. Line
     * heights here are fixed sp values, so they do not scale with a changed fontSize.
     */
    data class Body(
        val largeLarge: TextStyle =
            TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamilies.manropeFontFamily,
            ),
        val mediumMedium: TextStyle =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.manropeFontFamily,
                lineHeight = 21.86.sp,
            ),
        val mediumBold: TextStyle = mediumMedium.copy(fontWeight = FontWeight.Bold),
        val smallMedium: TextStyle =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamilies.manropeFontFamily,
                lineHeight = 19.12.sp,
            ),
        val smallSemiBold: TextStyle = smallMedium.copy(fontWeight = FontWeight.SemiBold),
        val smallBold: TextStyle = smallMedium.copy(fontWeight = FontWeight.Bold),
    )

    /**
     * smallSemiBold sets lineHeight equal to its 12sp font size, so lines sit with no extra
     * leading. The extra-small styles set no lineHeight and keep TextStyle's unspecified default.
     * Each bold variant is a copy of its semibold base, so it follows any override of that base.
     */
    data class Label(
        val smallSemiBold: TextStyle =
            TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamilies.manropeFontFamily,
                lineHeight = 12.sp,
            ),
        val smallBold: TextStyle = smallSemiBold.copy(fontWeight = FontWeight.Bold),
        val extraSmallSemiBold: TextStyle =
            TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamilies.manropeFontFamily,
            ),
        val extraSmallBold: TextStyle = extraSmallSemiBold.copy(fontWeight = FontWeight.Bold),
    )

    /**
     * Neither action style sets lineHeight or letterSpacing, so both keep TextStyle's unspecified
     * defaults for those values.
     */
    data class Action(
        val mediumBold: TextStyle =
            TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.manropeFontFamily,
            ),
        val smallSemiBold: TextStyle =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamilies.manropeFontFamily,
            ),
    )
}
