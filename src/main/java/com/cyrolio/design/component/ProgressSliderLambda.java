/*
 * Captures a ProgressSlider call so Compose can replay it with a new Composer. The stored
 * arguments are the modifier, a float position, the enabled flag, an interaction source and two
 * callbacks. invoke casts the first argument and forwards every stored field in the original
 * order.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressSliderLambda implements Function2 {
   public final Modifier modifier;
   /**
    * The slider position is passed on as given; this class neither clamps it nor checks it against
    * any range.
    */
   public final float value;
   public final boolean enabled;
   public final MutableInteractionSource interactionSource;
   /**
    * This callback and onValueChangeFinished are stored references that only the callee invokes;
    * this class never calls them itself.
    */
   public final Function1 onValueChange;
   public final Function0 onValueChangeFinished;
   public final int changed;
   public final int defaults;

   public ProgressSliderLambda(Modifier modifier, float value, boolean enabled, MutableInteractionSource interactionSource, Function1 onValueChange, Function0 onValueChangeFinished, int changed, int defaults) {
      this.modifier = modifier;
      this.value = value;
      this.enabled = enabled;
      this.interactionSource = interactionSource;
      this.onValueChange = onValueChange;
      this.onValueChangeFinished = onValueChangeFinished;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // Bit 0 is ORed into the saved change bits, so 2 becomes 3, before updateChangedFlags runs.
      // defaults goes through unchanged.
      SliderComponentKt.ProgressSlider(this.modifier, this.value, this.enabled, this.interactionSource, this.onValueChange, this.onValueChangeFinished, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
