package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.episode.PodcastEpisodeHeaderKt;
import app.ui.foryou.ForYouEpisodeCardKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recompose lambda for the preview composables; {@code classId} selects which one is invoked. */
public final class PreviewLambda implements Function2 {
   public final int classId;
   public final int changed;

   public PreviewLambda(int changed, int classId) {
      this.classId = classId;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object value, Object changedArg) {
      // Each id from 0 to 28 picks one preview. Any other id, 29 included, runs the default
      // branch.
      switch(this.classId) {
      case 0:
         // The first argument must be a Composer, or the cast throws ClassCastException.
         value = (Composer) value;
         // The incoming flags are only unboxed. The call uses the captured changed value with bit
         // 0 set, which forces it to run rather than skip.
         changedArg = ((Integer) changedArg).intValue();
         ContinueListeningCardKt.PreviewContinueListeningCardLoading((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         // Every branch returns Unit.INSTANCE, so callers get the same result whichever preview
         // ran.
         value = Unit.INSTANCE;
         break;
      case 1:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeDurationComponentKt.EpisodeDurationAndReleaseDatePreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 2:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKt.PreviewEpisodeLoadingProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 3:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKt.PreviewEpisodeInProgressProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 4:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKt.PreviewEpisodeNotPlayedProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 5:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeProgressKt.PreviewEpisodePlayedProgress((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 6:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         // Ids 6 to 10 are the snackbar variants, with the mini player either shown or hidden.
         SnackbarKt.ErrorFeedbackSnackbarWithMiniPlayerVisible((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 7:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKt.FeedbackSnackbarWithMiniPlayerVisible((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 8:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKt.FeedbackSnackbarWithMiniPlayerHidden((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 9:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKt.ErrorFeedbackSnackbarWithMiniPlayerHidden((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 10:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SnackbarKt.EpisodeSavedSnackbarWithMiniPlayerHidden((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 11:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         NowPlayingOnAirBoxKt.NowPlayingOnAirBoxPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 12:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         // MenuItemDivider and RedBannerError (id 14) are called directly, not through a preview
         // wrapper.
         OptionsMenuComponents.MenuItemDivider((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 13:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         PlayStopButtonKt.PlayStopButtonPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 14:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         RedBannerErrorKt.RedBannerError((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 15:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SearchListItemKt.SearchListItemPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 16:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         SearchListItemKt2.SearchRadioListItemPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 17:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         // Ids 17 to 20 are the four episode list item previews.
         EpisodeListItemKt.ShowEpisodeListItemPreviewDurationListened((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 18:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKt.ShowEpisodeListItemPreviewPlayedEpisode((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 19:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKt.ShowEpisodeListItemPreviewLoading((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 20:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         EpisodeListItemKt.ShowEpisodeListItemPreviewDurationOfEpisode((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 21:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         // Ids 21 to 23 are the station carousel previews.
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
      case 24:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         TagBoxPillKt.TagBoxPillPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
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
      case 27:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         // Ids 27 onward call composables from the app packages, not this one.
         PodcastEpisodeHeaderKt.PodcastEpisodeHeaderPreview((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      case 28:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         ForYouEpisodeCardKt.PreviewForYouEpisodeCardOnAir((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
         break;
      // This branch catches every id not matched above, so a wrong id silently shows the on-demand
      // card.
      default:
         value = (Composer) value;
         changedArg = ((Integer) changedArg).intValue();
         ForYouEpisodeCardKt.PreviewForYouEpisodeCardOnDemand((Composer) value, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
         value = Unit.INSTANCE;
      }

      return value;
   }
}
