package com.cyrolio.design.util

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.unit.Dp

/**
 * Holds one dpSaver, created once and shared by all callers. A Dp is saved as its Float value.
 */
object DpSavers {
    val dpSaver: Saver<Dp, Float> = Saver(save = { it.value }, restore = { Dp(it) })
}
