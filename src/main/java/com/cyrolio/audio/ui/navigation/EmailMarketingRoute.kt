/*
 * Singleton destination with the fixed route "email_marketing"; it equals any instance of its own
 * type and hashes to a constant.
 */
package com.cyrolio.audio.ui.navigation

internal object EmailMarketingRoute : NavDestination2("email_marketing") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.EmailMarketingRoute) return false

    return true
  }

  override fun hashCode(): Int = 319330073

  override fun toString(): String = "EmailMarketing"
}
