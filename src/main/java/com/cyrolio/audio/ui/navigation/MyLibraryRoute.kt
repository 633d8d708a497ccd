/*
 * Singleton nested route with the argument-free pattern "my_library"; equality is by type and the
 * hash is constant.
 */
package com.cyrolio.audio.ui.navigation

internal object MyLibraryRoute : NestedRoute("my_library") {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.MyLibraryRoute) return false

    return true
  }

  override fun hashCode(): Int = 1171223717

  override fun toString(): String = "MyLibrary"
}
