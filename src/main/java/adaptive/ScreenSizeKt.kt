/*
 * Classifies the screen by comparing a Configuration's width and height in dp with fixed
 * thresholds, and reports landscape orientation; isWideScreen drives the tablet width and text
 * style switches in this package.
 */
@file:JvmName("ScreenSizeKt")

package adaptive

import android.content.res.Configuration

const val NARROW_SCREEN_WIDTH = 400
const val VERY_NARROW_SCREEN_WIDTH = 360

/**
 * The bounds differ: exactly 400dp counts as narrow, but exactly 360dp is not very narrow.
 */
val Configuration.isNarrowScreen get() = this.screenWidthDp <= NARROW_SCREEN_WIDTH
val Configuration.isVeryNarrowScreen get() = this.screenWidthDp < VERY_NARROW_SCREEN_WIDTH

const val WIDE_SCREEN_WIDTH = 600

val Configuration.isWideScreen get() = this.screenWidthDp >= WIDE_SCREEN_WIDTH
const val VERY_WIDE_SCREEN_WIDTH = 800

val Configuration.isVeryWideScreen get() = this.screenWidthDp >= VERY_WIDE_SCREEN_WIDTH

val Configuration.isLandscape: Boolean
    get() = this.orientation == Configuration.ORIENTATION_LANDSCAPE

// Screen height thresholds, in dp.

const val MEDIUM_OR_TALL_HEIGHT = 600
const val TALL_HEIGHT = 800
const val VERY_TALL_HEIGHT = 1000

/**
 * Short simply means under 600dp tall, the complement of isMediumOrTallScreen.
 */
val Configuration.isShortScreen get() = !this.isMediumOrTallScreen
val Configuration.isMediumOrTallScreen get() = this.screenHeightDp >= MEDIUM_OR_TALL_HEIGHT
val Configuration.isTallScreen get() = this.screenHeightDp >= TALL_HEIGHT
val Configuration.isVeryTallScreen get() = this.screenHeightDp >= VERY_TALL_HEIGHT
