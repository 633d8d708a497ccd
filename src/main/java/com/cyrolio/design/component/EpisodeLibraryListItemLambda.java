/*
 * Replays EpisodeLibraryListItem_7hqp_0M with every argument captured from an earlier call, which
 * Compose uses when the item's recompose scope must run again. Colors are held as packed long
 * values. The class carries two change-flag words and a defaults mask. invoke casts its first
 * argument to Composer and forwards everything else in the callee's parameter order.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.time.Duration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EpisodeLibraryListItemLambda implements Function2 {
   public final Modifier modifier;
   /**
    * Packed color stored as a long, in the same form as primaryColor and secondaryColor.
    */
   public final long backgroundColor;
   public final boolean isPlaying;
   public final boolean isLoading;
   public final String title;
   public final String subtitle;
   public final String imageUrl;
   public final Duration duration;
   public final boolean isDownloaded;
   public final boolean isPlayed;
   /**
    * Progress object handed to the callee without inspection.
    */
   public final PlaybackProgress progress;
   public final long primaryColor;
   public final long secondaryColor;
   public final Function0 onClick;
   public final Function0 onPlayClick;
   public final Function0 onOptionsClick;
   public final Function0 onDownloadClick;
   /**
    * First change-flag word. Only this word gets bit 0 set before updateChangedFlags.
    */
   public final int changed;
   /**
    * Second change-flag word, passed through updateChangedFlags without bit 0 forced on.
    */
   public final int changed1;
   public final int defaults;

   public EpisodeLibraryListItemLambda(Modifier modifier, long backgroundColor, boolean isPlaying, boolean isLoading, String title, String subtitle, String imageUrl, Duration duration, boolean isDownloaded, boolean isPlayed, PlaybackProgress progress, long primaryColor, long secondaryColor, Function0 onClick, Function0 onPlayClick, Function0 onOptionsClick, Function0 onDownloadClick, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.backgroundColor = backgroundColor;
      this.isPlaying = isPlaying;
      this.isLoading = isLoading;
      this.title = title;
      this.subtitle = subtitle;
      this.imageUrl = imageUrl;
      this.duration = duration;
      this.isDownloaded = isDownloaded;
      this.isPlayed = isPlayed;
      this.progress = progress;
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
      this.onClick = onClick;
      this.onPlayClick = onPlayClick;
      this.onOptionsClick = onOptionsClick;
      this.onDownloadClick = onDownloadClick;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      // The first argument must be a Composer, or this cast throws ClassCastException.
      Composer composer = (Composer) value;
      ((Integer) changedArg).intValue();
      // With changed 8 and changed1 2, the callee receives updateChangedFlags(9) and
      // updateChangedFlags(2), followed by defaults as stored.
      LibraryListItemsKt.EpisodeLibraryListItem_7hqp_0M(this.modifier, this.backgroundColor, this.isPlaying, this.isLoading, this.title, this.subtitle, this.imageUrl, this.duration, this.isDownloaded, this.isPlayed, this.progress, this.primaryColor, this.secondaryColor, this.onClick, this.onPlayClick, this.onOptionsClick, this.onDownloadClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
      // Unit satisfies Function2's Object result.
      return Unit.INSTANCE;
   }
}
