/*
 * Replays one of five stored composable calls, picked by variant: NowPlayingRow,
 * PodcastEpisodeMetaData, NoSearchResultsView, PremiumUpsellBody or ActionButtons.SelectAllButton.
 * Two untyped slots, a flag and a change mask carry the arguments. The constructor chosen decides
 * what the slots hold. invoke casts them back before forwarding, with the low force bit added to
 * the mask.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.podcasts.PodcastEpisodeScreenKt;
import com.cyrolio.audio.ui.search.SearchScreenKt;
import com.cyrolio.audio.ui.settings.premiumupsell.PremiumUpsellScreenKt;
import com.cyrolio.design.component.ActionButtons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MaxiPlayerSectionContent implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    /**
     * Fixes variant 3, storing the list in first and the callback in second, to match
     * PremiumUpsellBody(flag, list, callback).
     */
    public MaxiPlayerSectionContent(boolean flag, List list, Function0 function0, int changed) {
        this.variant = 3;
        this.flag = flag;
        this.first = list;
        this.second = function0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The incoming mask is unboxed but ignored. The stored mask is used instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                MaxiPlayerKt.NowPlayingRow((PlayerUiInfo.CurrentlyPlayingInfo) this.first, this.flag, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                PodcastEpisodeScreenKt.PodcastEpisodeMetaData((Long) this.first, (String) this.second, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                SearchScreenKt.NoSearchResultsView((List) this.first, (Function1) this.second, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                PremiumUpsellScreenKt.PremiumUpsellBody(this.flag, (List) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every variant outside 0 to 3 ends here and treats first as a BoxScope.
            default:
                ActionButtons.SelectAllButton((BoxScope) this.first, this.flag, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes no Function0, so it fits variants 1 (Long, String) and 2 (List, Function1), whose
     * second slot is not a callback.
     */
    public MaxiPlayerSectionContent(Object obj, Object obj2, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Stores a Function0 in second. This matches variant 0 (CurrentlyPlayingInfo in first) and the
     * default branch (BoxScope in first).
     */
    public MaxiPlayerSectionContent(Object obj, boolean flag, Function0 function0, int changed, int variant) {
        this.variant = variant;
        this.first = obj;
        this.flag = flag;
        this.second = function0;
        this.changed = changed;
    }
}
