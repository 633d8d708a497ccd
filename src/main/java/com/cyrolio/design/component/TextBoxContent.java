/*
 * Captures the arguments of an EditBallWithIcon call and replays it as a Function2 over a Composer
 * and a flags value. EditBallWithIcon takes a single flags word, so only changed is stored. invoke
 * forces its low bit and passes it through updateChangedFlags, and ignores the value of its own
 * second argument.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextBoxContent implements Function2 {
    public final Modifier modifier;
    public final int imageResId;
    /**
     * tint is the only long argument, so it can't be swapped with another field without a compile
     * error.
     */
    public final long tint;
    public final String text;
    public final int maxLines;
    public final int minLines;
    /**
     * Forwarded only. It is never called here.
     */
    public final Function0 onClick;
    public final int changed;

    public TextBoxContent(Modifier modifier, int imageResId, long tint, String text, int maxLines, int minLines, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.imageResId = imageResId;
        this.tint = tint;
        this.text = text;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Example: changed 0 goes in as 1, and changed 3 stays 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // imageResId, maxLines and minLines are all ints. A reordering still compiles, so keep
        // them in EditBallWithIcon order.
        BallComposablesKt.EditBallWithIcon(this.modifier, this.imageResId, this.tint, this.text, this.maxLines, this.minLines, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
