/*
 * Captures every argument of one CollectionTitle call so the Compose runtime can replay that call
 * when its recompose scope is invalidated. invoke receives a Composer and forwards each stored
 * value in its original order. The one exception is the saved change flags, which are adjusted
 * before the call.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollectionTitleLambda implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final boolean enabled;
   public final Color color;
   public final Color secondaryColor;
   public final boolean showAction;
   public final boolean highlighted;
   public final String actionLabel;
   public final Function0 onClick;
   /**
    * Change bits from the original call. Bit 0 is set on replay, so 6 becomes 7, before
    * updateChangedFlags processes the value.
    */
   public final int changed;
   /**
    * Passed back to the callee unchanged as its defaults mask.
    */
   public final int defaults;

   public CollectionTitleLambda(Modifier modifier, String title, boolean enabled, Color color, Color secondaryColor, boolean showAction, boolean highlighted, String actionLabel, Function0 onClick, int changed, int defaults) {
      this.modifier = modifier;
      this.title = title;
      this.enabled = enabled;
      this.color = color;
      this.secondaryColor = secondaryColor;
      this.showAction = showAction;
      this.highlighted = highlighted;
      this.actionLabel = actionLabel;
      this.onClick = onClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      // The first argument must be a Composer, or this cast throws ClassCastException.
      Composer composer = (Composer) value;
      ((Integer) changedArg).intValue();
      CollectionTitleKtKt.CollectionTitle_GRrVEgQ(this.modifier, this.title, this.enabled, this.color, this.secondaryColor, this.showAction, this.highlighted, this.actionLabel, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      // Unit is returned because Function2 must produce an Object.
      return Unit.INSTANCE;
   }
}
