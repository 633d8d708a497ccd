/*
 * Holds every argument of a ContinueListeningCarousel call so Compose can re-run that call on
 * recomposition. invoke takes the Composer and calls the carousel with the stored list, scroll
 * position, loading flag and three callbacks.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ContinueListeningCarouselLambda implements Function2 {
   public final List items;
   public final Modifier modifier;
   /**
    * Stored and passed straight through together with scrollOffset; the lambda does no scroll
    * arithmetic of its own.
    */
   public final int startIndex;
   public final int scrollOffset;
   public final boolean loading;
   public final Function0 onSeeAll;
   public final Function1 onItemClick;
   public final Function2 onPlayClick;
   /**
    * Saved change bits. invoke ORs in 1 first, so 0 becomes 1 and 3 stays 3, then runs the result
    * through updateChangedFlags.
    */
   public final int changed;
   /**
    * Forwarded untouched as the defaults mask.
    */
   public final int defaults;

   public ContinueListeningCarouselLambda(List items, Modifier modifier, int startIndex, int scrollOffset, boolean loading, Function0 onSeeAll, Function1 onItemClick, Function2 onPlayClick, int changed, int defaults) {
      this.items = items;
      this.modifier = modifier;
      this.startIndex = startIndex;
      this.scrollOffset = scrollOffset;
      this.loading = loading;
      this.onSeeAll = onSeeAll;
      this.onItemClick = onItemClick;
      this.onPlayClick = onPlayClick;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      Composer composer = (Composer) value;
      ((Integer) changedArg).intValue();
      // The items field holds the reference assigned in the constructor, so any change made to
      // that list after construction is visible on replay.
      ContinueListeningCarouselKt.ContinueListeningCarousel(this.items, this.modifier, this.startIndex, this.scrollOffset, this.loading, this.onSeeAll, this.onItemClick, this.onPlayClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      return Unit.INSTANCE;
   }
}
