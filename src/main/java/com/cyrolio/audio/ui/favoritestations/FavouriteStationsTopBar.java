/*
 * Builds the top app bar for one of two screens, chosen by which constructor made the object: mode
 * 0 for favourite stations and mode 1 for on demand. The fields are shared between the modes but
 * hold different types in each, and invoke casts them back according to mode. Each branch reads a
 * title and its bar values, remembers a scroll action keyed on the coroutine scope and the scroll
 * state, and hands everything to a TopAppBar variant.
 */
package com.cyrolio.audio.ui.favoritestations;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w1_2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.cyrolio.audio.StringRes;
import com.cyrolio.audio.ui.ondemand.OnDemandScreenKt;
import com.cyrolio.audio.ui.ondemand.OnDemandScrollAction;
import com.cyrolio.design.component.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.resource.StringIds;

public final class FavouriteStationsTopBar implements Function2<Composer, Integer, Unit> {
    /**
     * Only the constructors set this, to 0 or 1. invoke treats anything other than 0 as the
     * on-demand case.
     */
    public final int mode;
    public final ScrollableState $scrollState;
    /**
     * In mode 0, $onBackClick holds the back callback and $this_with the grid state. In mode 1
     * both hold state holders, and $scrollState is a ScrollState or a LazyListState. The casts in
     * invoke rely on this pairing, so a mismatched object throws ClassCastException.
     */
    public final Object $onBackClick;
    public final CoroutineScope $this_launch;
    public final Object $this_with;

    public FavouriteStationsTopBar(ScrollState scrollState, Function0 function0, CoroutineScope coroutineScope, LazyGridState lazyGridState) {
        this.mode = 0;
        this.$scrollState = scrollState;
        this.$onBackClick = function0;
        this.$this_with = lazyGridState;
        this.$this_launch = coroutineScope;
    }

    public FavouriteStationsTopBar(CoroutineScope coroutineScope, LazyListState lazyListState, w1_2 state, w1_2 state2) {
        this.mode = 1;
        this.$this_launch = coroutineScope;
        this.$scrollState = lazyListState;
        this.$onBackClick = state;
        this.$this_with = state2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        switch (this.mode) {
            case 0:
                {
                    // Skip only when no input changed and the composer allows skipping
                    if ((i.intValue() & 3) != 2 || !composer.getSkipping()) {
                        String stringResource = StringResources_androidKt.stringResource(StringRes.favourite_stations_title, composer, 0);
                        // The ScrollState's current position is used directly as a Dp value, so a
                        // position of 240 becomes 240.dp for the bar.
                        float fConstructor_impl = Dp.constructor_impl(((ScrollState) this.$scrollState).getValue());
                        composer.startReplaceGroup(2023458700);
                        // The non-short-circuit or makes both changed calls run and record their
                        // values on every pass. With a short-circuit, a true first result would
                        // skip the second check and leave its stored value stale.
                        boolean zChanged = composer.changedInstance(this.$this_launch) | composer.changed(this.$this_with);
                        LazyGridState lazyGridState = (LazyGridState) this.$this_with;
                        CoroutineScope coroutineScope = this.$this_launch;
                        Object objRememberedValue = composer.rememberedValue();
                        // A new FavouriteStationsScrollAction is built only when the scope or grid
                        // state changed, or when nothing is remembered yet. Otherwise the same
                        // instance is reused across recompositions, which keeps the callback
                        // handed to TopAppBar stable.
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new FavouriteStationsScrollAction(coroutineScope, lazyGridState, 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        // The replace group opened above must be closed before the bar is emitted,
                        // whichever path the remember check took.
                        composer.endReplaceGroup();
                        // The back click goes in as a callback, and the remembered scroll action
                        // goes in as the last function argument.
                        TopAppBarKt.TopAppBar_aA_HZ9I(stringResource, true, null, fConstructor_impl, (Function0) this.$onBackClick, false, null, (Function0) objRememberedValue, composer, 48, 100);
                        return Unit.INSTANCE;
                    }
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Skip only when no input changed and the composer allows skipping
                    if ((i.intValue() & 3) != 2 || !composer.getSkipping()) {
                        String stringResource = StringResources_androidKt.stringResource(StringIds.on_demand_title, composer, 0);
                        // Mode 1 reads its boolean and float from the two state holders through
                        // OnDemandScreenKt accessors, so the bar uses whatever those holders
                        // contain at composition time.
                        boolean z = OnDemandScreenKt._access$OnDemandScreen$lambda$11((w1_2) this.$onBackClick);
                        float f = OnDemandScreenKt._access$OnDemandScreen$lambda$15((w1_2) this.$this_with);
                        composer.startReplaceGroup(587129621);
                        CoroutineScope coroutineScope = this.$this_launch;
                        LazyListState lazyListState = (LazyListState) this.$scrollState;
                        // Same non-short-circuit pairing as mode 0, here keyed on the scope and
                        // the list state.
                        boolean zChanged = composer.changedInstance(coroutineScope) | composer.changed(lazyListState);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            // Rebuilt only when the scope or list state changed, or when nothing
                            // is remembered yet; otherwise the earlier instance is reused.
                            objRememberedValue = new OnDemandScrollAction(0, coroutineScope, lazyListState);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        composer.endReplaceGroup();
                        TopAppBarKt.TopAppBar_aA_HZ9I_2(stringResource, z, false, f, null, null, null, (Function0) objRememberedValue, composer, 384, 112);
                        return Unit.INSTANCE;
                    }
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
