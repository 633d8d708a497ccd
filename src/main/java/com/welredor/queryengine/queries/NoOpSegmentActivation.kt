/*
 * Segment activation callback that takes three strings and does nothing with them.
 */
package com.welredor.queryengine.queries

object NoOpSegmentActivation : (String, String, String) -> Unit {
  override fun invoke(p1: String, p2: String, p3: String) {}
}
