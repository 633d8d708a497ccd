/*
 * Re-invokes one of two action buttons inside a BoxScope, using the stored selected state, size
 * and click callback. classId picks the button when invoke runs. Both paths share the same flag
 * handling and both return Unit.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recompose lambda for the follow and save buttons; {@code classId} selects which one is invoked. */
public final class FollowSaveButtonLambda implements Function2 {
   public final int classId;
   public final BoxScope scope;
   public final boolean selected;
   public final float size;
   public final Function0 onClick;
   public final int changed;

   /**
    * classId comes last in the parameter list but is stored first, and any int is accepted.
    */
   public FollowSaveButtonLambda(BoxScope scope, boolean selected, float size, Function0 onClick, int changed, int classId) {
      this.classId = classId;
      this.scope = scope;
      this.selected = selected;
      this.size = size;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      // 0 renders FollowShowButton; every other value, such as 1 or -5, falls through to
      // SaveEpisodeButton.
      switch(this.classId) {
      case 0:
         Composer composer = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         // The stored change bits get bit 0 set, so 4 becomes 5, before updateChangedFlags runs.
         ActionButtonsKt.FollowShowButton(this.scope, this.selected, this.size, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      default:
         composer = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         ActionButtonsKt.SaveEpisodeButton(this.scope, this.selected, this.size, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
      }

      return value;
   }
}
