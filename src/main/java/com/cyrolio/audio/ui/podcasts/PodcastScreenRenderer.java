/*
 * Replays one of three composable calls with stored arguments; the constructor used fixes the
 * variant. The fields are shared slots whose meaning changes by variant: first, second and third
 * hold differently typed objects. In variant 1, changedFlags carries a count while changedFlags2
 * carries the changed mask.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.cyrolio.audio.ui.search.SearchScreenKt;
import com.cyrolio.design.component.RayoSwitchTextRowKt;
import com.cyrolio.domain.model.SearchType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PodcastScreenRenderer implements Function2 {
    // Selects which composable is restarted.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags2;
    public final Function1 onChange;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * Variant 2, for RayoSwitchTextRow: first is the modifier, second the text, third the text
     * style.
     */
    public PodcastScreenRenderer(Modifier modifier, String text, TextStyle textStyle, boolean enabled, Function1 onChange, int changedFlags, int changedFlags2) {
        this.variant = 2;
        this.first = modifier;
        this.second = text;
        this.third = textStyle;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Variant 0, for PodcastEpisodeListItem: the two Function2 actions go into second and third.
     */
    public PodcastScreenRenderer(PodcastEpisodeViewData episode, Function2 firstAction, Function2 secondAction, Function1 onChange, boolean enabled, int changedFlags, int changedFlags2) {
        this.variant = 0;
        this.first = episode;
        this.second = firstAction;
        this.third = secondAction;
        this.onChange = onChange;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Variant 1, for SearchResultsHeader: count is stored in changedFlags, so that field is not a
     * mask here.
     */
    public PodcastScreenRenderer(SearchType searchType, int count, boolean enabled, Function1 onChange, Function1 onSelect, List results, int changedFlags2) {
        this.variant = 1;
        this.first = searchType;
        this.changedFlags = count;
        this.enabled = enabled;
        this.onChange = onChange;
        this.second = onSelect;
        this.third = results;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Variants 0 and 2 set the lowest bit of changedFlags and pass changedFlags2 unchanged as a
     * second mask. Variant 1 sets the lowest bit of changedFlags2 and passes changedFlags raw as
     * the count. Count 5 with mask 6 gives SearchResultsHeader(…, 5, …, updateChangedFlags(7)).
     * Any variant other than 0 or 1 takes the default branch.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changedFlags2 = this.changedFlags2;
        Object second = this.second;
        Object onChange = this.onChange;
        boolean enabled = this.enabled;
        int changedFlags = this.changedFlags;
        Object third = this.third;
        Object first = this.first;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                PodcastShowScreenKt.PodcastEpisodeListItem((PodcastEpisodeViewData) first, (Function2) second, (Function2) third, (Function1) onChange, enabled, composer, s2_2.updateChangedFlags(changedFlags | 1), changedFlags2);
                return Unit.INSTANCE;
            case 1:
                SearchScreenKt.SearchResultsHeader((SearchType) first, changedFlags, enabled, (Function1) onChange, (Function1) second, (List) third, composer, s2_2.updateChangedFlags(changedFlags2 | 1));
                return Unit.INSTANCE;
            default:
                RayoSwitchTextRowKt.RayoSwitchTextRow((Modifier) first, (String) second, (TextStyle) third, enabled, (Function1) onChange, composer, s2_2.updateChangedFlags(changedFlags | 1), changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
