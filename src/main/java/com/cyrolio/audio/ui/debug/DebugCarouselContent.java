/*
 * Calls one of ten three-argument composables again with arguments captured when the object was
 * built. The constructors store up to three values and the caller's changed mask. When invoke is
 * given the Composer, it casts those values back and calls the composable that classId selects.
 * The three value fields carry different types in different cases, so each constructor must put
 * its values in the slots its case reads; a mismatch only shows up as a ClassCastException inside
 * invoke.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.ui.foryou.EpisodeItem;
import app.ui.foryou.ForYouEpisodeCardKt;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;
import com.cyrolio.audio.ui.foryou.ForYouScreenKt;
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerButtonKt;
import com.cyrolio.audio.ui.search.SearchScreenKt;
import com.cyrolio.data.network.ApiEnvironment;
import com.cyrolio.design.component.StationCarouselKt;
import com.cyrolio.design.component.TermsAndConditionData;
import com.cyrolio.design.component.TermsAndConditions;
import com.cyrolio.design.util.UiState;

import ft.f_2;
import ft.z_2;

import java.util.List;

import kotlin.time.DurationUnit;

import functions.a_2;
import functions.l_2;
import functions.p_2;

/* Restart lambda shared by several three-argument composables; classId selects which one. */
public final class DebugCarouselContent implements p_2 {
    /**
     * Values 0 to 8 select a fixed case in invoke; any other value falls through to
     * EpisodeCardContent.
     */
    public final int classId;
    /**
     * These three slots are typed by the case that reads them, not by their names; for example,
     * case 8 reads two Strings from $favourites and $onRemoveFromFavourites.
     */
    public final Object $onAddToFavourites;
    public final Object $favourites;
    public final Object $onRemoveFromFavourites;
    /**
     * Mask from the original call; invoke sets its lowest bit before passing it through
     * updateChangedFlags, so 6 becomes 7.
     */
    public final int $$changed;

    /**
     * Stores the three values in argument order in $onAddToFavourites, $favourites and
     * $onRemoveFromFavourites, the order that cases 0, 1, 4, 7, 8 and the default pass them on.
     */
    public DebugCarouselContent(int changed, int id, Object obj, Object obj2, Object obj3) {
        this.classId = id;
        this.$onAddToFavourites = obj;
        this.$favourites = obj2;
        this.$onRemoveFromFavourites = obj3;
        this.$$changed = changed;
    }

    /**
     * Fixes classId at 2 and stores the Boolean, the l_2 and the a_2 in the slots case 2 reads, so
     * PremiumInfo receives them in constructor order.
     */
    public DebugCarouselContent(Boolean bool, l_2 function1, a_2 function0, int changed) {
        this.classId = 2;
        this.$onAddToFavourites = bool;
        this.$onRemoveFromFavourites = function1;
        this.$favourites = function0;
        this.$$changed = changed;
    }

    /**
     * Fixes classId at 6; the list goes to $favourites and the two a_2 values to
     * $onAddToFavourites, then $onRemoveFromFavourites, matching FavouriteStationCarousel's order.
     */
    public DebugCarouselContent(List list, a_2 function0, a_2 function02, int changed) {
        this.classId = 6;
        this.$favourites = list;
        this.$onAddToFavourites = function0;
        this.$onRemoveFromFavourites = function02;
        this.$$changed = changed;
    }

    /**
     * Leaves classId to the caller and stores the list in $favourites, the l_2 in
     * $onRemoveFromFavourites and the f_2 in $onAddToFavourites, the layout that cases 3 and 5
     * read back.
     */
    public DebugCarouselContent(List list, l_2 function1, f_2 function, int changed, int id) {
        this.classId = id;
        this.$favourites = list;
        this.$onRemoveFromFavourites = function1;
        this.$onAddToFavourites = function;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // Example: classId 0 with $$changed 4 calls AppEnvironment with the
                // ApiEnvironment, the list and the l_2, passing updateChangedFlags(5).
                DebugDrawerKt.AppEnvironment((ApiEnvironment) this.$onAddToFavourites, (List) this.$favourites, (l_2) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 1:
                DebugDrawerKt.SleepTimerInfo((SleepTimer.SleepState) this.$onAddToFavourites, (DurationUnit) this.$favourites, (l_2) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 2:
                DebugDrawerKt.PremiumInfo((Boolean) this.$onAddToFavourites, (l_2) this.$onRemoveFromFavourites, (a_2) this.$favourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 3:
                ForYouScreenKt.ForYouItems((List) this.$favourites, (l_2) this.$onRemoveFromFavourites, (l_2) this.$onAddToFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 4:
                SleepTimerButtonKt.SleepTimerButtonContent((SleepTimer.SleepState) this.$onAddToFavourites, (Modifier) this.$favourites, (a_2) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 5:
                SearchScreenKt.SearchResults((List) this.$favourites, (l_2) this.$onRemoveFromFavourites, (a_2) this.$onAddToFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 6:
                StationCarouselKt.FavouriteStationCarousel((List) this.$favourites, (a_2) this.$onAddToFavourites, (a_2) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 7:
                StationCarouselKt.StationCarousel((UiState) this.$onAddToFavourites, (List) this.$favourites, (a_2) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            case 8:
                TermsAndConditions.TermsAndConditionsBox((TermsAndConditionData) this.$onAddToFavourites, (String) this.$favourites, (String) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
            default:
                // Reached for any classId outside 0 to 8, including negative values.
                ForYouEpisodeCardKt.EpisodeCardContent((EpisodeItem.PlayableEpisode) this.$onAddToFavourites, (Modifier) this.$favourites, (a_2) this.$onRemoveFromFavourites, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return z_2.INSTANCE;
        }
    }
}
