/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer. Kind 0 calls HeroCollectionShared with two booleans, a size, a UiState and a
 * Function0. Kind 1 calls StationItem_FJfuzF0 with a Modifier, a Station, two booleans and a size.
 * The untyped fields modifierOrData and station hold different types depending on kind, so the int
 * invoke casts by kind.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.station.StationItemKt;
import app.model.Station;

public final class StationItemLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int flags;
    public final Object modifierOrData;
    public final Object station;
    public final boolean enabled;
    public final boolean selected;
    public final float size;
    /**
     * Set once per constructor. For kind 0, station holds a Function0 and modifierOrData holds a
     * UiState, so reading them as a Station or a Modifier would throw ClassCastException.
     */
    public final int kind;

    public StationItemLambda(boolean enabled, boolean selected, float size, UiState modifierOrData, Function0 station, int changed, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.selected = selected;
        this.size = size;
        this.modifierOrData = modifierOrData;
        this.station = station;
        this.changed = changed;
        this.flags = flags;
    }

    public StationItemLambda(Modifier modifierOrData, Station station, boolean enabled, boolean selected, float size, int changed, int flags) {
        this.kind = 1;
        this.modifierOrData = modifierOrData;
        this.station = station;
        this.enabled = enabled;
        this.selected = selected;
        this.size = size;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer arg0, Integer arg1) {
        // Both branches unbox the Integer and hand off to the int overload, which does the real
        // dispatch.
        switch (this.kind) {
            case 0:
                invoke(arg0, arg1.intValue());

                return Unit.INSTANCE;
            default:
                invoke(arg0, arg1.intValue());

                return Unit.INSTANCE;
        }
    }

    void invoke(Composer $composer, int $changed) {
        switch (this.kind) {
            case 0:
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The casts happen into typed locals before the call. They throw
                // ClassCastException if kind and the stored types ever disagree.
                UiState modifierOrDataValue = (UiState) this.modifierOrData;
                Function0<Unit> stationValue = (Function0) this.station;
                int flagsValue = this.flags;

                HeroCollectionKt.HeroCollectionShared(this.enabled, this.selected, this.size, modifierOrDataValue, stationValue, $composer, $dirty, flagsValue);

                break;
            default:
                // Any kind other than 0 lands here. A new kind without its own case would have its
                // fields cast to Modifier and Station.
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

                StationItemKt.StationItem_FJfuzF0((Modifier) this.modifierOrData, (Station) this.station, this.enabled, this.selected, this.size, $composer, $dirty2, this.flags);

                break;
        }
    }
}
