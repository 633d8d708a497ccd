/*
 * Re-runs one of three composables with arguments captured at construction: classId 0 calls
 * MainBackHandler with a Function0, classId 1 calls LoginHero with a Modifier, and any other value
 * calls RayoTheme with a Function2. $content is cast per branch, so a value of the wrong type
 * throws ClassCastException.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.design.component.LoginHeroKtKt;

import app.theme.RayoThemeKt;

public final class ThemedContentLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed;
    public final int $$default;
    public final Object $content;
    /**
     * Passed as the first boolean argument of whichever composable classId selects.
     */
    public final boolean $enabledPrimaryOrDarkTheme;
    // Selects which composable this shared lambda class forwards to.
    public final int $r8$classId;

    /**
     * This constructor always fixes classId at 1, so instances built from a Modifier reach
     * LoginHero.
     */
    public ThemedContentLambda(Modifier modifier, boolean primary, int changed, int defaultFlags) {
        this.$r8$classId = 1;
        this.$content = modifier;
        this.$enabledPrimaryOrDarkTheme = primary;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    /**
     * classId 0 targets MainBackHandler, any other value RayoTheme. The function's type must match
     * the cast that branch applies.
     */
    public ThemedContentLambda(boolean enabledOrDarkTheme, kotlin.Function function, int changed, int defaultFlags, int classId) {
        this.$r8$classId = classId;
        this.$enabledPrimaryOrDarkTheme = enabledOrDarkTheme;
        this.$content = function;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed argument is only unboxed, which throws on null, and then dropped. Each
        // branch rebuilds its flags from $$changed by setting the lowest bit and passing the
        // result through updateChangedFlags, and reuses $$default as given.
        switch (this.$r8$classId) {
            case 0: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MainBackHandlerKtKt.MainBackHandler(this.$enabledPrimaryOrDarkTheme, (kotlin.jvm.functions.Function0) this.$content, composer, updateChangedFlags, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LoginHeroKtKt.LoginHero((Modifier) this.$content, this.$enabledPrimaryOrDarkTheme, composer, updateChangedFlags, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                RayoThemeKt.RayoTheme(this.$enabledPrimaryOrDarkTheme, (kotlin.jvm.functions.Function2) this.$content, composer, updateChangedFlags, this.$$default);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
