/*
 * Routes one Compose invocation to one of thirty preview composables, chosen by the classId set at
 * construction. The runtime calls invoke with a Composer and a boxed Integer. The integer is
 * unboxed but its value is not used, so the flags each preview receives come only from the stored
 * changed field. Every branch passes the same updated flags and returns Unit.INSTANCE, with no
 * fallthrough between cases. Ids 0 through 28 each name one target, and any other id reaches the
 * ContinueListeningCard preview.
 */
package com.cyrolio.audio.ui.collection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.debug.DebugScreensKt;
import com.cyrolio.audio.ui.episode.EpisodeScreenKt;
import com.cyrolio.audio.ui.foryou.ForYouScreenKt;
import com.cyrolio.audio.ui.onboarding.FailureScreenKt;
import com.cyrolio.audio.ui.onboarding.PostcodePromptScreenKt;
import com.cyrolio.audio.ui.podcasts.PodcastShowScreenKt;
import com.cyrolio.audio.ui.search.SearchScreenKt;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferencesScreenKt;
import com.cyrolio.design.component.BenefitSectionKt;
import com.cyrolio.design.component.ContinueListeningCardKt;
import com.cyrolio.design.component.BenefitCardKt;
import com.cyrolio.design.component.CollectionGridCardKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/** Shared preview lambda; {@code classId} selects which preview composable is invoked. */
public final class CollectionPreviewLambda implements Function2 {
    /**
     * Changed-flag bits captured when this lambda was built; invoke reuses them instead of the
     * bits passed to it.
     */
    public final int changed;
    /**
     * Selector for the switch in invoke; it cannot change after construction, so one instance
     * always renders the same preview.
     */
    public final int classId;

    /**
     * Stores both values as given, with no range check on classId; an id outside 0 to 28 is still
     * accepted and later falls to the default branch.
     */
    public CollectionPreviewLambda(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Casts the first argument to Composer and unboxes the second, so a non-Integer second
     * argument fails with ClassCastException, and a null one with NullPointerException, before any
     * preview runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Each branch calls exactly one preview and returns at once, so a new preview needs its
        // own case with its own return; a case without one would fall into the next.
        switch (i) {
            case 0:
                // ORing 1 into changed sets its lowest bit before updateChangedFlags adjusts the
                // value, and every branch repeats the same expression, e.g. changed 0 becomes
                // updateChangedFlags(1).
                CollectionScreenKt.CollectionScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                DebugScreensKt.ConsentInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                DebugScreensKt.AppName(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                DebugScreensKt.BuildInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // Ids 1 to 5 all target DebugScreensKt, each a different section composable.
                DebugScreensKt.FirebaseInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                DebugScreensKt.DeviceInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                EpisodeScreenKt.EpisodeScreenOnDemandPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                EpisodeScreenKt.EpisodeScreenOnAirPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                EpisodeScreenKt.EpisodeScreenLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ForYouScreenKt.PreviewForYouScreenWithCallout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                FailureScreenKt.FailureScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                PostcodePromptScreenKt.PostcodePromptScreenScreenPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                PodcastShowScreenKt.PodcastPageLoadingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                // Ids 12 to 18 all target PodcastShowScreenKt, covering the loading pieces as well
                // as the full page preview.
                PodcastShowScreenKt.LoadingEpisodeHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                PodcastShowScreenKt.LoadingListItem(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                PodcastShowScreenKt.LoadingTopSection(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                PodcastShowScreenKt.PodcastPagePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                PodcastShowScreenKt.NoEpisodesAvailable(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                PodcastShowScreenKt.EpisodeListHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                // Ids 19 to 24 all target SearchScreenKt, one per search state preview plus the
                // loading indicator.
                SearchScreenKt.LoadingIndicatorView(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                SearchScreenKt.IsSearchingPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                SearchScreenKt.NoSearchResultsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                SearchScreenKt.DefaultPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                SearchScreenKt.RecentSearchesPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                SearchScreenKt.SearchResultsPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                MarketingPreferencesScreenKt.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                BenefitCardKt.BenefitCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                BenefitSectionKt.BenefitSectionPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                CollectionGridCardKt.CollectionGridCardPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catches every id not listed above, e.g. 29, 100 or -1 all render
            // PreviewContinueListeningCard, so a mistyped id shows this card instead of failing.
            default:
                ContinueListeningCardKt.PreviewContinueListeningCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
