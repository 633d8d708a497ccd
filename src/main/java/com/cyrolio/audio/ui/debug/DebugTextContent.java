/*
 * Calls InfoRow when classId is 0, or BecauseYouLike for any other value. It passes the stored
 * label and value in that order, plus the changed mask with its lowest bit set, and then returns
 * Unit.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.design.component.BecauseYouLikeKtKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/* Restart lambda for the info row and "because you like" composables; classId selects which one. */
public final class DebugTextContent implements Function2 {
    public final int classId;
    public final String $label;
    public final String $value;
    public final int $$changed;

    /**
     * Unlike the other content classes, this constructor takes both strings first and classId
     * last.
     */
    public DebugTextContent(String label, String value, int changed, int classId) {
        this.classId = classId;
        this.$label = label;
        this.$value = value;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // Only the first argument, the Composer, is read.
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                DebugDrawerKt.InfoRow(this.$label, this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                BecauseYouLikeKtKt.BecauseYouLike(this.$label, this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
