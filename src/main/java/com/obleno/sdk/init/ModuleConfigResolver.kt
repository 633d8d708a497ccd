package com.obleno.sdk.init

import modules.ModuleConfig
import modules.ModuleLifecycle
import app.valvabex.ZcConfigManager

/** Config resolver for [modules.OutageScreenState.initializeEnabledModules]. */
internal val moduleConfigResolver = { moduleLifecycle: ModuleLifecycle ->
    ZcConfigManager.getZcConfig().modules[moduleLifecycle.moduleId] as? ModuleConfig
        ?: moduleLifecycle.defaultConfiguration()
}
