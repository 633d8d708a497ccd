/*
 * Captures an ExpandableDescription_3XDdZGQ call so it can be replayed with a new Composer. The
 * stored arguments are the text, a line limit, the expanded state, two packed colors and a click
 * callback.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandableDescriptionLambda implements Function2 {
   public final String text;
   /**
    * The line limit goes to the callee without validation; this class accepts zero or negative
    * values as given.
    */
   public final int maxLines;
   public final boolean expanded;
   /**
    * Packed long color; secondaryColor uses the same form.
    */
   public final long color;
   public final Function0 onClick;
   public final long secondaryColor;
   public final int changed;
   public final int defaults;

   public ExpandableDescriptionLambda(String text, int maxLines, boolean expanded, long color, Function0 onClick, long secondaryColor, int changed, int defaults) {
      this.text = text;
      this.maxLines = maxLines;
      this.expanded = expanded;
      this.color = color;
      this.onClick = onClick;
      this.secondaryColor = secondaryColor;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      Composer composer = (Composer) value;
      ((Integer) changedArg).intValue();
      // The change bits gain bit 0 before updateChangedFlags, so 2 becomes 3. defaults passes
      // unchanged.
      ExpandableDescriptionKtKt.ExpandableDescription_3XDdZGQ(this.text, this.maxLines, this.expanded, this.color, this.onClick, this.secondaryColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
