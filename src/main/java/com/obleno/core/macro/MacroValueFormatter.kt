/*
 * Turns any value into a macro string through macroValue, giving an empty string for null input or
 * a null result.
 */
package com.obleno.core.macro

import com.ad.core.macro.internal.macroValue

internal object MacroValueFormatter: (Any?) -> String {
    override operator fun invoke(data: Any?): String {
        return if (data != null) {macroValue(data) ?: ""} else ""
    }
}
