/*
 * Holds every argument of one ShowScreenContent call so that the call can be replayed later. The
 * constructor stores the thirteen screen inputs and three int flag words, and invoke forwards them
 * unchanged together with the composer it receives. The only state is these final fields, set
 * once, so every replay sees the same inputs and flag words.
 */
package com.cyrolio.audio.ui.show;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.design.component.Snackbar;

import app.errors.DialogSpec;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart body for ShowScreenContent. Each call re-runs it with the arguments captured at construction
 * and the composer it is handed.
 */
public final class ShowScreenComposable implements Function2 {
   public final ShowData viewModel;
   public final SavedItemState savedItemState;
   public final Function0 onBackClick;
   public final Snackbar snackbar;
   public final Function0 onSaveClick;
   public final boolean isLoading;
   public final DialogSpec colors;
   public final Function0 onShowClick;
   public final Function0 onEpisodeClick;
   public final Function1 scrollState;
   public final Function0 onRetryClick;
   public final boolean isTablet;
   public final Function0 onNavigate;
   /**
    * These three ints are forwarded as the last three arguments of ShowScreenContent, in this
    * order, and only the first two go through updateChangedFlags.
    */
   public final int changedFlags;
   public final int changedFlags2;
   public final int flags;

   public ShowScreenComposable(ShowData viewModel, SavedItemState savedItemState, Function0 onBackClick, Snackbar snackbar, Function0 onSaveClick, boolean isLoading, DialogSpec colors, Function0 onShowClick, Function0 onEpisodeClick, Function1 scrollState, Function0 onRetryClick, boolean isTablet, Function0 onNavigate, int changedFlags, int changedFlags2, int flags) {
      this.viewModel = viewModel;
      this.savedItemState = savedItemState;
      this.onBackClick = onBackClick;
      this.snackbar = snackbar;
      this.onSaveClick = onSaveClick;
      this.isLoading = isLoading;
      this.colors = colors;
      this.onShowClick = onShowClick;
      this.onEpisodeClick = onEpisodeClick;
      this.scrollState = scrollState;
      this.onRetryClick = onRetryClick;
      this.isTablet = isTablet;
      this.onNavigate = onNavigate;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
      this.flags = flags;
   }

   /**
    * The cast throws ClassCastException unless the first argument is a Composer, and a null second
    * argument fails while unboxing with a NullPointerException.
    */
   @Override
   public final Object invoke(Object composerArg, Object changed) {
      // The second argument is unboxed and then discarded. Only the captured flag values reach
      // ShowScreenContent.
      Composer composer = (Composer) composerArg;
      ((Integer) changed).intValue();
      // The lowest bit of changedFlags is set before updateChangedFlags runs, changedFlags2 goes
      // through updateChangedFlags as it is, and flags bypasses it; for example, a captured
      // changedFlags of 6 reaches updateChangedFlags as 7.
      ShowScreenKtKt.ShowScreenContent(this.viewModel, this.savedItemState, this.onBackClick, this.snackbar, this.onSaveClick, this.isLoading, this.colors, this.onShowClick, this.onEpisodeClick, this.scrollState, this.onRetryClick, this.isTablet, this.onNavigate, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
      return Unit.INSTANCE;
   }
}
