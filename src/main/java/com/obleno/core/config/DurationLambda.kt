/*
 * Returns the lazily loaded AdExtension's duration parsed to a double, or null when the extension
 * or duration is missing.
 */
package com.obleno.core.config

import adconfig.ConfigProvider
import com.ad.core.utils.common.extension.parseToDurationInDouble
import xmlstring.AdExtension

class DurationLambda(private val provider: ConfigProvider)
  : kotlin.jvm.functions.Function0<Any?> {
  override fun invoke(): Any? {
    val ext = provider.lazyConfig.value as AdExtension?
    return ext?.duration?.parseToDurationInDouble()
  }
}
