/*
 * Singleton nested route with the fixed, argument-free pattern "favourite_stations"; equality is
 * by type and the hash is constant.
 */
package com.cyrolio.audio.ui.navigation

internal object FavouriteStationsRoute : NestedRoute("favourite_stations") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.FavouriteStationsRoute) return false

    return true
  }

  override fun hashCode(): Int = 1218386622

  override fun toString(): String = "FavouriteStations"
}
