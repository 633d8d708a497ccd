/*
 * Re-runs one of three list composables with a shared UiState, chosen by classId when invoke runs.
 * The Composer and change flags are handled the same way in every branch, and each branch returns
 * Unit.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose lambda for the list composables; {@code classId} selects which one is invoked. */
public final class ListComposableLambda implements Function2 {
   public final int classId;
   public final UiState state;
   public final int changed;

   public ListComposableLambda(UiState state, int changed, int classId) {
      this.classId = classId;
      this.state = state;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object value) {
      Composer composer = (Composer) composerArg;
      ((Integer) value).intValue();
      // 0 calls CollectionList and 1 calls EpisodeListItem. Any other value, such as 2 or 9, calls
      // ListCollection.
      switch(this.classId) {
      case 0:
         value = Unit.INSTANCE;
         CollectionListKtKt.CollectionList(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         break;
      case 1:
         Unit unit = Unit.INSTANCE;
         EpisodeListItemKt2Kt.EpisodeListItem(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = unit;
         break;
      default:
         // unit was declared in case 1, and a switch block is a single scope, so the default
         // branch can assign it without a new declaration.
         unit = Unit.INSTANCE;
         value = unit;
         CollectionListKt2Kt.ListCollection(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      }

      return value;
   }
}
