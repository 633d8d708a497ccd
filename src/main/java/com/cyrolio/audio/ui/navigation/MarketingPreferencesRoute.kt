/*
 * Singleton nested route with the fixed, argument-free pattern "marketing_preferences"; equality
 * is by type and the hash is constant.
 */
package com.cyrolio.audio.ui.navigation

internal object MarketingPreferencesRoute : NestedRoute("marketing_preferences") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.MarketingPreferencesRoute) return false

    return true
  }

  override fun hashCode(): Int = 1259817980

  override fun toString(): String = "MarketingPreferences"
}
