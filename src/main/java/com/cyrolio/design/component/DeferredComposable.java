/*
 * Holds one of two deferred composable calls, chosen by kind. The TextStyle constructor sets kind
 * 0, and invoke then replays ClickablePrivacyPolicyText_FNF3uiM. The Long constructor sets kind 1,
 * and invoke then replays ForYouOnDemandEpisodeTrack. Both paths forward the stored modifier,
 * argument and flags with the supplied Composer.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.ui.foryou.ForYouOnDemandComposablesKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * The real type of payload follows kind: a TextStyle for kind 0 and a Long for kind 1. invoke
     * casts it back on that assumption, so a mismatched pairing throws ClassCastException.
     */
    public final Object payload;
    public final long argument;
    public final int changedFlags;
    public final int flags;

    public DeferredComposable(Modifier modifier, TextStyle payload, long argument, int changedFlags, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.payload = payload;
        this.argument = argument;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    public DeferredComposable(Long payload, long argument, Modifier modifier, int changedFlags, int flags) {
        this.kind = 1;
        this.payload = payload;
        this.argument = argument;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // Only changedFlags gets bit 0 set and passes through updateChangedFlags. The
                // flags field is handed on unchanged in both branches.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PrivacyPolicyTextKt.ClickablePrivacyPolicyText_FNF3uiM(this.modifier, (TextStyle) this.payload, this.argument, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 lands here, which is how kind 1 is served.
            default: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ForYouOnDemandComposablesKtKt.ForYouOnDemandEpisodeTrack((Long) this.payload, this.argument, this.modifier, composer, updateChangedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
