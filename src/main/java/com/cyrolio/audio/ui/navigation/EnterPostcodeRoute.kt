/*
 * Singleton destination with the fixed route "enter_postcode"; it equals any instance of its own
 * type and hashes to a constant.
 */
package com.cyrolio.audio.ui.navigation

internal object EnterPostcodeRoute : NavDestination2("enter_postcode") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.EnterPostcodeRoute) return false

    return true
  }

  override fun hashCode(): Int = -1432486282

  override fun toString(): String = "EnterPostcode"
}
