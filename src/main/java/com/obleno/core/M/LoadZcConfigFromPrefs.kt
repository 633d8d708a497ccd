/*
 * Reads the raw "zcConfig" JSON from private preferences and parses it; missing or blank text
 * returns null.
 */
package com.obleno.core.M

import ad.player.AppContextHolder
import com.obleno.core.zc.model.ZCConfig
import app.valvabex.ZcConfigManager

fun loadFromSharedPreferences(): ZCConfig? {
    val json = AppContextHolder.context
        ?.getSharedPreferences("zc.json", 0)
        ?.getString("zcConfig", null)
    return if (!json.isNullOrBlank()) ZcConfigManager.parseConfig(json) else null
}
