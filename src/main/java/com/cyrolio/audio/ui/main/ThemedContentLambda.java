package com.cyrolio.audio.ui.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;
import androidx.compose.ui.Modifier;

import com.cyrolio.design.component.LoginHeroKt;

import app.theme.RayoThemeKt;

/**
 * Restart callback for three composables that take one boolean, one content object and the
 * caller's changed and default flags. The same captured values are replayed on every call.
 */
public final class ThemedContentLambda implements ut.p_2 {
    public final int $$changed;
    public final int $$default;
    public final Object $content;
    public final boolean $isDebug;
    // Selects which composable this shared lambda class forwards to.
    public final int $r8$classId;

    /**
     * Always targets LoginHero; here $content holds the Modifier.
     */
    public ThemedContentLambda(Modifier modifier, boolean z, int i, int i2) {
        this.$r8$classId = 1;
        this.$content = modifier;
        this.$isDebug = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * i3 of 0 targets MainBackHandler, any other value RayoTheme. The function's type must match
     * the cast that branch applies.
     */
    public ThemedContentLambda(boolean z, ft.f_2 function, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$isDebug = z;
        this.$content = function;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (classId) {
            case 0: {
                // The incoming flags are unboxed but unused; the low bit is ORed into the captured
                // flags instead.
                int updateChangedFlags = s2_2.updateChangedFlags(this.$$changed | 1);
                MainBackHandlerKt.MainBackHandler(this.$isDebug, (ut.a_2) this.$content, composer, updateChangedFlags, this.$$default);
                return ft.z_2.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = s2_2.updateChangedFlags(this.$$changed | 1);
                LoginHeroKt.LoginHero((Modifier) this.$content, this.$isDebug, composer, updateChangedFlags, this.$$default);
                return ft.z_2.INSTANCE;
            }
            default: {
                int updateChangedFlags = s2_2.updateChangedFlags(this.$$changed | 1);
                RayoThemeKt.RayoTheme(this.$isDebug, (ut.p_2) this.$content, composer, updateChangedFlags, this.$$default);
                return ft.z_2.INSTANCE;
            }
        }
    }
}
