/*
 * Replays one LoginHeroKt.scrollingImageRow call with a captured column scope, image, scroll
 * direction, progress and flags whenever the runtime invokes it with a composer.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ImageBitmap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColumnImageLambda implements Function2<Composer, Integer, Unit> {
    public final ColumnScopeInstance scope;
    public final ImageBitmap image;
    public final ScrollDirection direction;
    public final float progress;
    public final int flags;

    public ColumnImageLambda(ColumnScopeInstance scope, ImageBitmap image, ScrollDirection direction, float progress, int flags, int unusedChanged) {
        this.scope = scope;
        this.image = image;
        this.direction = direction;
        this.progress = progress;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // A null Integer would throw NullPointerException while unboxing.
        invoke($composer, $changed.intValue());
        return Unit.INSTANCE;
    }

    public void invoke(Composer $composer, int $changed) {
        // The changed word comes from the constant 6 | 384 | 1, which is 391. Every replay
        // therefore feeds updateChangedFlags the same input, whatever int the caller passes.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(6 | 384 | 1);
        LoginHeroKt.scrollingImageRow(scope, image, direction, progress, flags, $composer, $dirty);
    }
}
