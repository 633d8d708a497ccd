/*
 * Replays a SliderComponentKt.Thumb call so Compose can re-run the thumb with a fresh Composer. It
 * stores the thumb's enabled state, interaction source, modifier and packed color.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InteractionSourceLambda implements Function2 {
   public final boolean enabled;
   /**
    * The stored reference is passed on every replay, so the callee always receives the same source
    * object.
    */
   public final MutableInteractionSource interactionSource;
   public final Modifier modifier;
   /**
    * Color packed as a long.
    */
   public final long color;
   public final int changed;
   public final int defaults;

   public InteractionSourceLambda(boolean enabled, MutableInteractionSource interactionSource, Modifier modifier, long color, int changed, int defaults) {
      this.enabled = enabled;
      this.interactionSource = interactionSource;
      this.modifier = modifier;
      this.color = color;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      Composer composer = (Composer) value;
      ((Integer) changedArg).intValue();
      // The saved change bits get bit 0 forced on, so 0 becomes 1, and go through
      // updateChangedFlags; defaults goes through as-is.
      SliderComponentKt.Thumb(this.enabled, this.interactionSource, this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
