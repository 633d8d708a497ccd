/*
 * Holds the arguments for one of two single-flag composable calls and runs that call when given a
 * Composer. The constructor used sets classId, which invoke's switch reads to choose the target,
 * cast content back to that target's type, and pass flag along with the changed mask after bit 0
 * is set and updateChangedFlags adjusts it.
 */
package com.cyrolio.audio.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.episode.OnAirEpisodeInfoKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionComposable implements Function2 {
    /**
     * Typed Object because it holds a Function0 in one variant and a String in the other.
     */
    public final Object content;
    public final boolean flag;
    /**
     * The only mask; bit 0 is set on it at every invoke.
     */
    public final int changedFlags;
    public final int classId;

    /**
     * Sets classId to 0. content must be a Function0 because invoke casts it back.
     */
    public SettingsSectionComposable(int changed, boolean flag, Function0 onClick) {
        this.classId = 0;
        this.content = onClick;
        this.flag = flag;
        this.changedFlags = changed;
    }

    /**
     * Sets classId to 1. content must be a String, and flag becomes OnAirEpisodeInfo's
     * first argument.
     */
    public SettingsSectionComposable(boolean flag, String text, int changed) {
        this.classId = 1;
        this.flag = flag;
        this.content = text;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the two constructors set classId, to 0 or 1, so the default branch runs only for 1.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Object onClick = this.content;
                boolean flag = this.flag;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreenKt.SettingsDialogAndButtons((Function0) onClick, flag, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                boolean show = this.flag;
                Object text = this.content;
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                OnAirEpisodeInfoKt.OnAirEpisodeInfo(show, (String) text, composer2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
