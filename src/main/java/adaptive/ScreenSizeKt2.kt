package adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/*
 * Each helper returns the second value when the current configuration matches, else the first.
 * Callers write them both as `value.orWideScreen(wide)` and as `orWideScreen(value, wide)`.
 */

@Composable
fun Dp.orNarrowScreen(narrowValue: Dp): Dp = if (LocalConfiguration.current.isNarrowScreen) narrowValue else this

@Composable
fun Dp.orShortScreen(shortValue: Dp): Dp = if (LocalConfiguration.current.isShortScreen) shortValue else this

@Composable
@JvmName("orShortScreenOf")
fun orShortScreen(value: Dp, shortValue: Dp): Dp = value.orShortScreen(shortValue)

// On wide screens the theme's horizontal spacing replaces the given value.
@Composable
fun Dp.orTabletHorizontalSpacing(): Dp = orWideScreen(AppTheme.spacing.tabletHorizontalSpacing)

@Composable
@JvmName("orTabletHorizontalSpacingOf")
fun orTabletHorizontalSpacing(value: Dp): Dp = value.orTabletHorizontalSpacing()

@Composable
fun Dp.orTallScreen(tallValue: Dp): Dp = if (LocalConfiguration.current.isTallScreen) tallValue else this

@Composable
fun Dp.orVeryNarrowScreen(veryNarrowValue: Dp): Dp =
    if (LocalConfiguration.current.isVeryNarrowScreen) veryNarrowValue else this

@Composable
@JvmName("orVeryNarrowScreenOf")
fun orVeryNarrowScreen(value: Dp, veryNarrowValue: Dp): Dp = value.orVeryNarrowScreen(veryNarrowValue)

@Composable
fun Dp.orVeryTallScreen(veryTallValue: Dp): Dp =
    if (LocalConfiguration.current.isVeryTallScreen) veryTallValue else this

@Composable
fun Dp.orVeryWideScreen(veryWideValue: Dp): Dp =
    if (LocalConfiguration.current.isVeryWideScreen) veryWideValue else this

@Composable
fun Dp.orWideScreen(wideValue: Dp): Dp = if (LocalConfiguration.current.isWideScreen) wideValue else this

@Composable
@JvmName("orWideScreenOf")
fun orWideScreen(value: Dp, wideValue: Dp): Dp = value.orWideScreen(wideValue)

@Composable
fun Float.orWideScreen(wideValue: Float): Float = if (LocalConfiguration.current.isWideScreen) wideValue else this

@Composable
@JvmName("orWideScreenOfFloat")
fun orWideScreen(value: Float, wideValue: Float): Float = value.orWideScreen(wideValue)

fun isWide(width: Dp): Boolean = width >= WIDE_SCREEN_WIDTH.dp
