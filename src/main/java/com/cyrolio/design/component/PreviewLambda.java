/*
 * Dispatches to one of thirty composables, chosen by classId, each of which takes only a Composer
 * and change flags. This lets a single class act as the recompose lambda for all of them. Every
 * branch follows the same four steps. It casts the first argument to Composer, unboxes the second
 * as an Integer, and calls its target with the stored change bits after bit 0 is set and
 * updateChangedFlags runs. It then returns Unit. Most targets carry preview names, but
 * MenuItemDivider and RedBannerError do not. The targets live in this package and in two app
 * packages.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.episode.PodcastEpisodeHeaderKtKt;
import app.ui.foryou.ForYouEpisodeCardKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose lambda for the preview composables; {@code classId} selects which one is invoked. */
public final class PreviewLambda implements Function2 {
   /**
    * Selects the target in invoke; the switch below defines the mapping.
    */
   public final int classId;
   /**
    * Change bits captured from the first call. Every branch ORs in 1 before updateChangedFlags, so
    * 0 becomes 1 and 6 becomes 7.
    */
   public final int changed;

   /**
    * The argument order is changed first, then classId, which is the reverse of the field
    * declarations.
    */
   public PreviewLambda(int changed, int classId) {
      this.classId = classId;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      // There is no bounds check. Values 0 to 28 each reach their own case, and 29, -1 or any
      // other value falls to the default branch.
      switch(this.classId) {
      case 0:
         // This cast throws ClassCastException if the first argument is not a Composer, and the
         // same holds in every case.
         value = (Composer) value;
         // The second argument must be an Integer, or this cast throws ClassCastException in any
         // branch.
         changedArg = ((Integer) changedArg).intValue();
         // For changed 0, PreviewContinueListeningCardLoading receives updateChangedFlags(1).
         ContinueListeningCardKtKt.PreviewContinueListeningCardLoading((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 1 is the only branch that calls into EpisodeDurationComponentKtKt.
      case 1:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeDurationComponentKtKt.EpisodeDurationAndReleaseDatePreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Cases 2 through 5 all target EpisodeProgressKtKt and differ only in which preview method
      // runs.
      case 2:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKtKt.PreviewEpisodeLoadingProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 3:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKtKt.PreviewEpisodeInProgressProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 4:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKtKt.PreviewEpisodeNotPlayedProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 5:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKtKt.PreviewEpisodePlayedProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Cases 6 through 10 all target SnackbarKtKt methods. Their names pair a snackbar kind with
      // the mini player visible or hidden.
      case 6:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKtKt.ErrorFeedbackSnackbarWithMiniPlayerVisible((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 7:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKtKt.FeedbackSnackbarWithMiniPlayerVisible((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 8:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKtKt.FeedbackSnackbarWithMiniPlayerHidden((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 9:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKtKt.ErrorFeedbackSnackbarWithMiniPlayerHidden((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 10:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKtKt.EpisodeSavedSnackbarWithMiniPlayerHidden((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 11 is the only branch that targets NowPlayingOnAirBoxKtKt.
      case 11:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         NowPlayingOnAirBoxKtKt.NowPlayingOnAirBoxPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 12 calls MenuItemDivider, which carries no preview name, through the same flag path
      // as the other branches.
      case 12:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         OptionsMenuComponentsKt.MenuItemDivider((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 13 is the only call into PlayStopButtonKt.
      case 13:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         PlayStopButtonKt.PlayStopButtonPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 14 likewise calls RedBannerError directly with only the Composer and the flags.
      case 14:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         RedBannerErrorKtKt.RedBannerError((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 15:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SearchListItemKtKt.SearchListItemPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 16 uses SearchListItemKt2Kt, a different class from case 15's SearchListItemKtKt.
      case 16:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SearchListItemKt2Kt.SearchRadioListItemPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Cases 17 through 20 all target EpisodeListItemKtKt, one method per case.
      case 17:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKtKt.ShowEpisodeListItemPreviewDurationListened((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 18:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKtKt.ShowEpisodeListItemPreviewPlayedEpisode((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 19:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKtKt.ShowEpisodeListItemPreviewLoading((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 20:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKtKt.ShowEpisodeListItemPreviewDurationOfEpisode((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Cases 21 through 23 all call methods on StationCarouselKt.
      case 21:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         StationCarouselKt.PreviewStationCarousel((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 22:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         StationCarouselKt.PreviewFavouriteStationCarousel((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 23:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         StationCarouselKt.PreviewStationCarouselLoading((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 24 reaches TagBoxPillKtKt; cases 25 and 26 both go to TagDiscKt.
      case 24:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         TagBoxPillKtKt.TagBoxPillPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 25:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         TagDiscKt.PreviewTagDisc((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 26:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         TagDiscKt.PreviewTagDiscHighlighted((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // Case 27, case 28 and the default branch call into the app.episode and app.ui.foryou
      // packages imported above, which lie outside this component package.
      case 27:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         PodcastEpisodeHeaderKtKt.PodcastEpisodeHeaderPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 28:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         ForYouEpisodeCardKtKt.PreviewForYouEpisodeCardOnAir((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // The default branch serves as both case 29 and the catch-all, so an unexpected classId
      // renders PreviewForYouEpisodeCardOnDemand without any error.
      default:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         ForYouEpisodeCardKtKt.PreviewForYouEpisodeCardOnDemand((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
      }

      // value now holds Unit from whichever branch ran, replacing the Composer it held on entry.
      return value;
   }
}
