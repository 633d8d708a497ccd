/*
 * Returns the first configured extension named AdServer, or null when none matches.
 */
package com.obleno.core.config

import adconfig.ConfigProvider

class AdServerExtensionLambda(private val provider: ConfigProvider)
  : kotlin.jvm.functions.Function0<Any?> {
  override fun invoke(): Any? {
    return provider.config.extensions.firstOrNull { it.name == "AdServer" }
  }
}
