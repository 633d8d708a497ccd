/*
 * Singleton route whose pattern carries a type query argument; any instance of this type compares
 * equal, and the hash is a fixed constant.
 */
package com.cyrolio.audio.ui.navigation

internal object ChangePreferencesRoute : NestedRoute("change_preferences?type={type}") {
  /**
   * createRoute("news") returns "change_preferences?type=news".
   */
  fun createRoute(type: String): String = "change_preferences?type=$type"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.ChangePreferencesRoute) return false

    return true
  }

  override fun hashCode(): Int = 387116638

  override fun toString(): String = "ChangePreferences"
}
