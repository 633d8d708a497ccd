/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * composer. The chosen constructor sets kind. Kind 0 calls HeroCollection_DzVHIIc with a UiState
 * and a Function0. Kind 1 calls EpisodeTrackListItem_942rkJo with track item data and a Modifier.
 * The untyped fields content and modifierOrData hold whatever that constructor received, and the
 * int invoke casts them back by kind.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.episode.EpisodeTrackListItemData;
import app.episode.EpisodeTrackListItemKt;

public final class ComponentContentLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final Object content;
    public final boolean enabled;
    public final int flags;
    public final Object modifierOrData;
    public final float size;
    /**
     * Set once by each constructor. The casts in invoke hold only while kind matches the stored
     * types, so any new constructor must set kind and fill the shared fields to match.
     */
    public final int kind;

    public ComponentContentLambda(boolean enabled, float size, UiState content, Function0 modifierOrData, int changed, int flags) {
        this.kind = 0;
        this.enabled = enabled;
        this.size = size;
        this.content = content;
        this.modifierOrData = modifierOrData;
        this.changed = changed;
        this.flags = flags;
    }

    public ComponentContentLambda(EpisodeTrackListItemData content, Modifier modifierOrData, float size, boolean enabled, int changed, int flags) {
        this.kind = 1;
        this.content = content;
        this.modifierOrData = modifierOrData;
        this.size = size;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer arg0, Integer arg1) {
        // Both branches unbox the Integer and call the int overload, which performs the kind
        // dispatch itself.
        switch (this.kind) {
            case 0:
                invoke(arg0, arg1.intValue());

                return Unit.INSTANCE;
            default:
                invoke(arg0, arg1.intValue());

                return Unit.INSTANCE;
        }
    }

    void invoke(Composer $composer, int $changed) {
        switch (this.kind) {
            case 0:
                // Each branch ORs bit 0 into the stored changed word and runs it through
                // updateChangedFlags, then passes flags as stored. Any kind other than 0 takes the
                // track-item branch.
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeroCollectionKt.HeroCollection_DzVHIIc(this.enabled, this.size, (UiState) this.content, (Function0) this.modifierOrData, $composer, $dirty, this.flags);

                break;
            default:
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EpisodeTrackListItemKt.EpisodeTrackListItem_942rkJo((EpisodeTrackListItemData) this.content, (Modifier) this.modifierOrData, this.size, this.enabled, $composer, $dirty2, this.flags);

                break;
        }
    }
}
