/*
 * Wraps a slot lambda as a function of (Composer, changed) that passes a modifier to it, and the
 * mode decides whether that modifier is widened first. All branches use the same skip test before
 * calling content.
 */
package com.cyrolio.design.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class ComposableSlotWrapper(
    val content: ComposableLambda,
    val modifier: Modifier,
    val mode: Int,
) : (Composer, Int) -> Unit {
  // Mode 0 stretches the slot to full width; the other modes pass the modifier unchanged.
  override operator fun invoke(composer: Composer, changed: Int) {
    when (mode) {
      // The caller reports no change when the low two bits of changed equal 2. Only then, and only
      // while the composer is skipping, does skipToGroupEnd keep the earlier output instead of
      // calling content.
      0 ->
        if ((changed and 3) != 2 || !composer.skipping) {
          content.invoke(modifier.fillMaxWidth(), composer, 0b0110000)
        } else {
          composer.skipToGroupEnd()
        }
      1 ->
        if ((changed and 3) != 2 || !composer.skipping) {
          content.invoke(modifier, composer, 0b0110000)
        } else {
          composer.skipToGroupEnd()
        }
      else ->
        if ((changed and 3) != 2 || !composer.skipping) {
          content.invoke(modifier, composer, 0b0110000)
        } else {
          composer.skipToGroupEnd()
        }
    }
  }
}
