package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s1_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.cyrolio.design.component.SliderComponentKt;

/**
 * Same slider as MaxiSeekBarContent with the same test tag, but its drag handler is OffsetLambda
 * variant 1. A lookup by "maxi_player_seek_bar" can match either slider while both are shown.
 */
public final class MaxiSeekBarAltContent implements ut.p_2 {
    public final s1_2 $dragState;
    public final boolean $enabled;
    public final ut.a_2 $onSeekFinished;
    public final float $progress;
    public final MutableInteractionSource $this_MaxiSeekBarAltContent;

    public MaxiSeekBarAltContent(float progress, boolean enabled, MutableInteractionSource interactionSource, ut.a_2 onSeekFinished, s1_2 dragState) {
        this.$progress = progress;
        this.$enabled = enabled;
        this.$this_MaxiSeekBarAltContent = interactionSource;
        this.$onSeekFinished = onSeekFinished;
        this.$dragState = dragState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composerImpl = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifierTestTag = TestTagKt.testTag(Modifier.Companion, "maxi_player_seek_bar");
            // This group key differs from MaxiSeekBarContent's, so the two keep their handlers in
            // separate slots.
            composerImpl.startReplaceGroup(-471411636);
            Object objRememberedValue = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // Created once per slot and not keyed, so it stays bound to the dragState from first
            // composition.
            if (objRememberedValue == androidx.compose.runtime.l_2.b) {
                objRememberedValue = new OffsetLambda(this.$dragState, 1);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            ut.l_2 function1 = (ut.l_2) objRememberedValue;
            composerImpl.endReplaceGroup();
            SliderComponentKt.ProgressSlider(modifierTestTag, this.$progress, this.$enabled, this.$this_MaxiSeekBarAltContent, function1, this.$onSeekFinished, composerImpl, 224262, 0);
        }
        return ft.z_2.INSTANCE;
    }
}
