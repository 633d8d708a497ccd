/*
 * Clears every entry in the private "zc.json" preferences on the IO dispatcher, and does nothing
 * when no context is held.
 */
package com.obleno.core.M

import ad.player.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearZcConfigTask() {
    withContext(Dispatchers.IO) {
        AppContextHolder.context
            ?.getSharedPreferences("zc.json", 0)
            ?.edit()?.clear()?.apply()
    }
}
