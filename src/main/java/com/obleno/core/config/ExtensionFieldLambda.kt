/*
 * Returns the field of the lazily loaded AdExtension, or null when none is loaded.
 */
package com.obleno.core.config

import adconfig.ConfigProvider
import xmlstring.AdExtension

class ExtensionFieldLambda(private val provider: ConfigProvider)
  : kotlin.jvm.functions.Function0<Any?> {
  override fun invoke(): Any? {
    val ext = provider.lazyConfig.value as AdExtension?
    return ext?.field
  }
}
