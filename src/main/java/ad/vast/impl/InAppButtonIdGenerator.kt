package ad.vast.impl

import com.obleno.dalteren.internal.model.InAppButton

/**
 * Pre-increment means a counter at 4 becomes 5 and 5 is returned. At Int.MAX_VALUE it wraps to
 * Int.MIN_VALUE.
 */
internal class InAppButtonIdGenerator {
  // Advances the shared button id counter kept in InAppButton
  internal fun getNewId(): Int = ++InAppButton.e
}
