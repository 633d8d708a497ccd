/*
 * Calls SectionHeader, PillButtonOption or EpisodeImage again, chosen by classId, passing only the
 * Composer, a flag value and the stored text.
 */
package com.cyrolio.audio.ui.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.podcasts.PodcastShowScreenKt;

import app.episode.EpisodeHeaderKt;

import ft.z_2;

import functions.p_2;

/* Restart lambda for single-text composables; classId selects which one. */
public final class DebugScreenContent implements p_2 {
    public final int classId;
    public final String $title;

    /**
     * classId comes from the third argument and the text from the first.
     */
    public DebugScreenContent(String str, int i, int i2) {
        this.classId = i2;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // This case passes the fixed value updateChangedFlags(7) and the other two pass
                // updateChangedFlags(1); no mask from the caller is stored.
                DebugDrawerKt.SectionHeader(composer, RecomposeScopeImplKt.updateChangedFlags(7), this.$title);
                return z_2.INSTANCE;
            case 1:
                PodcastShowScreenKt.PillButtonOption(composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$title);
                return z_2.INSTANCE;
            default:
                EpisodeHeaderKt.EpisodeImage(composer, RecomposeScopeImplKt.updateChangedFlags(1), this.$title);
                return z_2.INSTANCE;
        }
    }
}
