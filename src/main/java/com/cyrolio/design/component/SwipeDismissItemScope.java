/*
 * Serves as the rerun callback for three composables, CollectionGridCard, EpisodeSingleCard and
 * SwipeDismissItem, using one set of Object fields. Each constructor fixes kind to 0, 1 or 2 and
 * stores its arguments in value1, value2, callback and flag. invoke switches on kind and casts the
 * fields back to the types that constructor took. All three branches set the lowest bit of flags
 * to form the change mask and pass changed last.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwipeDismissItemScope implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2, and it decides how invoke casts the shared
     * fields.
     */
    public final int kind;
    public final Object value1;
    public final boolean flag;
    /**
     * Holds a Function0 for kinds 0 and 2, but the EpisodeSingleCardData for kind 1.
     */
    public final Object callback;
    public final Object value2;
    public final int flags;
    public final int changed;

    public SwipeDismissItemScope(String value1, String value2, boolean flag, Function0 callback, int flags, int changed) {
        this.kind = 0;
        this.value1 = value1;
        this.value2 = value2;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * For kind 1, the EpisodeSingleCardData is stored in callback and the modifier in value2,
     * matching the casts in the case 1 branch.
     */
    public SwipeDismissItemScope(EpisodeSingleCardColors value1, Modifier value2, EpisodeSingleCardData callback, boolean flag, int flags, int changed) {
        this.kind = 1;
        this.value1 = value1;
        this.value2 = value2;
        this.callback = callback;
        this.flag = flag;
        this.flags = flags;
        this.changed = changed;
    }

    public SwipeDismissItemScope(Modifier value1, boolean flag, Function0 callback, Function3 value2, int flags, int changed) {
        this.kind = 2;
        this.value1 = value1;
        this.flag = flag;
        this.callback = callback;
        this.value2 = value2;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each branch casts the fields by the types of its own constructor. Because kind and the
        // fields are final and set together, a branch only ever sees the types it expects.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CollectionGridCardKt.CollectionGridCard((String) this.value1, (String) this.value2, this.flag, (Function0) this.callback, composer, updateChangedFlags, this.changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                EpisodeCardKtKt.EpisodeSingleCard((EpisodeSingleCardColors) this.value1, (Modifier) this.value2, (EpisodeSingleCardData) this.callback, this.flag, composer2, updateChangedFlags2, this.changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Kind 2 reaches this default branch, and value2 here is the Function3 that the
                // third constructor stored.
                SwipeDismissButtonKtKt.SwipeDismissItem((Modifier) this.value1, this.flag, (Function0) this.callback, (Function3) this.value2, composer3, updateChangedFlags3, this.changed);
                return Unit.INSTANCE;
        }
    }
}
