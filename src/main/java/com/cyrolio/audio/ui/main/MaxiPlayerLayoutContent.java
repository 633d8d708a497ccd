/*
 * Replays one of two composable calls with a stored offset and change mask: PlaybackTimes for a
 * PlayerUiInfo, or HorizontalOffsetLayout_kHDZbjc for nested content. The constructor that is used
 * picks both the variant and the type held in content, and invoke casts content back to that type.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.HorizontalOffsetLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MaxiPlayerLayoutContent implements Function2 {
    public final float offset;
    /**
     * This is typed as Object because it holds a PlayerUiInfo for variant 0 and a Function2 for
     * variant 1. The cast in invoke relies on the constructor having paired the two.
     */
    public final Object content;
    public final int changed;
    // Selects which composable this lambda renders.
    public final int variant;

    public MaxiPlayerLayoutContent(float offset, Function2 content, int changed) {
        this.variant = 1;
        this.offset = offset;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                MaxiPlayerKt.PlaybackTimes((PlayerUiInfo) this.content, this.offset, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 lands here, and only the Function2 constructor sets
                // such a variant.
                HorizontalOffsetLayoutKt.HorizontalOffsetLayout_kHDZbjc(this.offset, (Function2) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public MaxiPlayerLayoutContent(PlayerUiInfo playerUiInfo, float offset, int changed) {
        this.variant = 0;
        this.offset = offset;
        this.content = playerUiInfo;
        this.changed = changed;
    }
}
