/*
 * Composable body that draws the maxi player's dismiss icon button inside a box scope. The button
 * calls $onDismiss when pressed and takes its icon from the shared dismissIconLambda in
 * MaxiPlayerComposableSingletons.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

public final class MaxiDismissIconContent implements ut.p_2 {
    public final ut.a_2 $onDismiss;
    public final BoxScopeInstance $this_AnimatedVisibility;

    public MaxiDismissIconContent(ut.a_2 onDismiss, BoxScopeInstance boxScopeInstance) {
        this.$onDismiss = onDismiss;
        this.$this_AnimatedVisibility = boxScopeInstance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // UI tests find this button through the maxi_player_dismiss_icon tag.
            Modifier modifierTestTag = TestTagKt.testTag(Modifier.Companion, "maxi_player_dismiss_icon");
            Alignment centerStart = Alignment.Companion.getCenterStart();
            // align only works inside a box, so the captured box scope is what places the button
            // vertically centred at the start edge.
            Modifier modifierAligned = this.$this_AnimatedVisibility.align(modifierTestTag, centerStart);
            MaxiPlayerComposableSingletons.INSTANCE.getClass();
            // Using the singleton lambda keeps the same icon content instance across
            // recompositions.
            ComposableLambdaImpl iconContent = MaxiPlayerComposableSingletons.dismissIconLambda;
            IconButtonKt.IconButton(this.$onDismiss, modifierAligned, false, null, null, iconContent, composerImpl, 196608, 28);
        }
        return ft.z_2.INSTANCE;
    }
}
