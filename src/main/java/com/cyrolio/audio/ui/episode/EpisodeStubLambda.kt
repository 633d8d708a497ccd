/*
 * Returns Unit for every kind except 12, which creates a new MutableState holding 0.dp on each
 * call. Callers that need one state across calls must keep it themselves.
 */
package com.cyrolio.audio.ui.episode

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class EpisodeStubLambda(
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> mutableStateOf<Dp>(value = 0.dp)
            13 -> Unit
            else -> Unit
        }
    }
}
