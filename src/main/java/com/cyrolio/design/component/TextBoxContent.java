package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the EditBallWithIcon arguments for replay. Unlike the other holders, it forwards a
 * single flag word.
 */
public final class TextBoxContent implements Function2 {
    public final Modifier modifier;
    public final int kind;
    public final long id;
    public final String text;
    public final int maxLines;
    public final int minLines;
    public final Function0 onClick;
    public final int changed;

    public TextBoxContent(Modifier modifier, int i, long j, String str, int i2, int i3, Function0 function0, int i4) {
        this.modifier = modifier;
        this.kind = i;
        this.id = j;
        this.text = str;
        this.maxLines = i2;
        this.minLines = i3;
        this.onClick = function0;
        this.changed = i4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // kind, maxLines and minLines are all ints. A reordering still compiles, so keep them in
        // EditBallWithIcon order.
        BallComposablesKt.EditBallWithIcon(this.modifier, this.kind, this.id, this.text, this.maxLines, this.minLines, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
