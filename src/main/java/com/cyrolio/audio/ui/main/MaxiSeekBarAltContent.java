/*
 * Composable body that draws the maxi player's progress slider with a fixed test tag and the given
 * progress, enabled flag, interaction source and seek-finished callback. Slider value changes go
 * to an OffsetLambda built from $dragState and 1, while $onSeekFinished is passed straight
 * through. It matches MaxiSeekBarContent except for that 1 and its group key.
 */
package com.cyrolio.audio.ui.main;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import com.cyrolio.design.component.SliderComponentKt;

public final class MaxiSeekBarAltContent implements kotlin.jvm.functions.Function2 {
    public final MutableFloatState $dragState;
    public final boolean $enabled;
    public final kotlin.jvm.functions.Function0 $onSeekFinished;
    public final float $progress;
    public final MutableInteractionSource $this_MaxiSeekBarAltContent;

    public MaxiSeekBarAltContent(float progress, boolean enabled, MutableInteractionSource interactionSource, kotlin.jvm.functions.Function0 onSeekFinished, MutableFloatState dragState) {
        this.$progress = progress;
        this.$enabled = enabled;
        this.$this_MaxiSeekBarAltContent = interactionSource;
        this.$onSeekFinished = onSeekFinished;
        this.$dragState = dragState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composerImpl = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Modifier modifierTestTag = TestTagKt.testTag(Modifier.Companion, "maxi_player_seek_bar");
            // The replace group gives the remembered callback its own slot, and its key must stay
            // the same between recompositions.
            composerImpl.startReplaceGroup(-471411636);
            Object objRememberedValue = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            // The callback is remembered without a key, so it is built on first composition. Later
            // passes keep the $dragState captured then, even if a different state object is passed
            // in.
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new OffsetLambda(this.$dragState, 1);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) objRememberedValue;
            composerImpl.endReplaceGroup();
            SliderComponentKt.ProgressSlider(modifierTestTag, this.$progress, this.$enabled, this.$this_MaxiSeekBarAltContent, onValueChange, this.$onSeekFinished, composerImpl, 224262, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
