/*
 * Replays one of seven composable calls, picked by $r$classId, using three captured arguments, a
 * changed mask and a default mask. Two generic Object slots and one boolean carry the arguments,
 * and each case casts the slots to the types its target expects. The id and the stored objects
 * must therefore match, or invoke fails with a ClassCastException. Only the third constructor
 * fixes its own id (3, RayoCheckbox); the other two take the id from the caller.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.design.component.GridCollectionKt;
import com.cyrolio.design.component.NowPlayingOnAirBoxKt;
import com.cyrolio.design.component.RayoCheckboxKt;
import com.cyrolio.design.component.RayoSwitchKt;
import com.cyrolio.design.component.TrackListKt;
import com.cyrolio.design.util.UiState;

import app.errors.DialogSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ForYouComponentLambda implements Function2 {
    public final Object $content0;
    public final Object $content1;
    public final boolean $content2;
    public final int $r$classId;
    public final int $$changed;
    public final int $$default;

    /**
     * Stores obj in $content0 and obj2 in $content1, and takes the id from the last int.
     */
    public ForYouComponentLambda(Object obj, Object obj2, boolean z, int i, int i2, int i3) {
        this.$r$classId = i3;
        this.$content0 = obj;
        this.$content1 = obj2;
        this.$content2 = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Fills the same slots as the first constructor and differs only in parameter order, so it
     * suits call sites that supply the boolean second.
     */
    public ForYouComponentLambda(Object obj, boolean z, Object obj2, int i, int i2, int i3) {
        this.$r$classId = i3;
        this.$content0 = obj;
        this.$content2 = z;
        this.$content1 = obj2;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Always builds id 3, whose invoke passes the boolean first, then the Modifier, then the
     * Function0.
     */
    public ForYouComponentLambda(boolean z, Modifier modifier, Function0 function0, int i, int i2) {
        this.$r$classId = 3;
        this.$content2 = z;
        this.$content0 = modifier;
        this.$content1 = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Ids 0 to 5 have their own cases. Any other id, including a negative one, lands in
        // default and is treated as the UiState form of TrackList.
        switch (this.$r$classId) {
            case 0:
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The default mask goes through untouched; only the changed mask gets the low bit
                // and updateChangedFlags.
                int i = this.$$default;
                // In this case $content1 is the DialogSpec, and it is passed third, after the
                // boolean.
                ForYouScreenKt.PreviewForYouScreen((List) this.$content0, this.$content2, (DialogSpec) this.$content1, composer, updateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i2 = this.$$default;
                GridCollectionKt.GridCollection((UiState) this.$content0, (Function1) this.$content1, this.$content2, composer2, updateChangedFlags2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i3 = this.$$default;
                // Both Modifier arguments come from the two Object slots, so id 2 needs a Modifier
                // in each slot.
                NowPlayingOnAirBoxKt.NowPlayingOnAirBox((Modifier) this.$content0, (Modifier) this.$content1, this.$content2, composer3, updateChangedFlags3, i3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i4 = this.$$default;
                RayoCheckboxKt.RayoCheckbox(this.$content2, (Modifier) this.$content0, (Function0) this.$content1, composer4, updateChangedFlags4, i4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i5 = this.$$default;
                RayoSwitchKt.RayoSwitch((Modifier) this.$content0, this.$content2, (Function1) this.$content1, composer5, updateChangedFlags5, i5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i6 = this.$$default;
                // Id 5 needs a List in $content0, while id 6 and above need a UiState there
                // instead.
                TrackListKt.TrackList((List) this.$content0, (Modifier) this.$content1, this.$content2, composer6, updateChangedFlags6, i6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i7 = this.$$default;
                TrackListKt.TrackList((UiState) this.$content0, (Modifier) this.$content1, this.$content2, composer7, updateChangedFlags7, i7);
                return Unit.INSTANCE;
        }
    }
}
