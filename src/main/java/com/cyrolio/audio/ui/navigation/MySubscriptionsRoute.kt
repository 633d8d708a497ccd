/*
 * Singleton route whose pattern takes a showType query argument; equality is by type and the hash
 * is a fixed constant.
 */
package com.cyrolio.audio.ui.navigation

internal object MySubscriptionsRoute : NestedRoute("my_subscriptions?showType={showType}") {
  /**
   * createRoute("all") returns "my_subscriptions?showType=all".
   */
  fun createRoute(showType: String): String = "my_subscriptions?showType=$showType"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is com.cyrolio.audio.ui.navigation.MySubscriptionsRoute) return false

    return true
  }

  override fun hashCode(): Int = 1339491168

  override fun toString(): String = "MySubscriptions"
}
