/*
 * Singleton route to a collection screen keyed by an integer collectionId query argument, with
 * equality by type and a constant hash.
 */
package com.cyrolio.audio.ui.navigation

internal object CollectionRoute : NestedRoute("collection?collectionId={collectionId}") {
  /**
   * createRoute(42) returns "collection?collectionId=42".
   */
  fun createRoute(collectionId: Int): String =
      "collection?collectionId=$collectionId"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.CollectionRoute) return false

    return true
  }

  override fun hashCode(): Int = -1111468504

  override fun toString(): String = "Collection"
}
