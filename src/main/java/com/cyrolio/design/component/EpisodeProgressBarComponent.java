/*
 * Draws a rounded linear progress indicator at the theme's progress-bar height, pink on a neutral
 * track. EpisodeProgressBar first builds change flags for progress and modifier and skips the body
 * when neither changed and the composer allows it. Otherwise it caches a FloatValueLambda for the
 * progress and a MarketingPreferenceCallbacks instance, then calls LinearProgressIndicator. When
 * the restart group ends, it registers an EpisodeProgressBarLambda that carries the same arguments
 * for a later recomposition.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.unit.Dp;

import com.cyrolio.audio.ui.main.FloatValueLambda;
import com.cyrolio.audio.ui.settings.marketingpreferences.MarketingPreferenceCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme2;

abstract public class EpisodeProgressBarComponent {

    public static final void EpisodeProgressBar(
            final float progress,
            final Modifier modifier,
            final Composer composer,
            final int changed,
            final int defaults) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(1750349750);
        // progress owns the bit pair 4 (changed) and 2 (same). If the caller's flags already hold
        // either bit (changed & 6 != 0), they are kept. Defaults bit 1 sets both bits, giving 6.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (((ComposerImpl) startRestartGroup).changed(progress) ? 4 : 2);
        } else {
            dirty = changed;
        }
        Modifier modifier2 = modifier;
        // modifier uses the next pair, 32 for changed and 16 for same, or 48 when its default is
        // taken.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl) startRestartGroup).changed(modifier) ? 32 : 16;
        }
        // Mask 19 covers bit 0 and the "same" bits of both parameters. For example, progress same
        // (2) and modifier same (16) give 18, so the body is skipped. A changed progress gives 4 |
        // 16 = 20, and 20 & 19 = 16 is not 18, so the bar is drawn again.
        if ((dirty & 19) == 18 && ((ComposerImpl) startRestartGroup).getSkipping()) {
            ((ComposerImpl) startRestartGroup).skipToGroupEnd();
        } else {
            // modifier2 starts as the given modifier and is replaced only on this path, so the
            // replay lambda receives whichever value was actually used.
            if ((defaults & 2) != 0) {
                modifier2 = Modifier.Companion;
            }
            ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
            // The progress provider is recreated whenever the progress value changes.
            composerImpl.startReplaceGroup(679997244);
            // Reads the progress pair: 4 means changed, so a new FloatValueLambda is stored.
            // Otherwise the cached provider is reused, and it is created on the first pass only,
            // when the slot is empty.
            final boolean progressChanged = (dirty & 14) == 4;
            Object cachedProgress = composerImpl.nextSlotForCache();
            if (progressChanged || cachedProgress == Composer.Companion.getEmpty()) {
                cachedProgress = new FloatValueLambda(progress, 1);
                composerImpl.updateCachedValue(cachedProgress);
            }
            final Function0 function0 = (Function0) cachedProgress;
            composerImpl.h(false);
            AppTheme2 INSTANCE = AppTheme2.INSTANCE;
            final Modifier height = SizeKt.height_3ABfNKs(modifier2, AppTheme2.dimens.progressBarHeight);
            final long pink_0d7_KjU = INSTANCE.getColors(startRestartGroup, 6).getPink_0d7_KjU();
            final long neutral150to750_0d7_KjU = INSTANCE.getColors(startRestartGroup, 6).getNeutral150to750_0d7_KjU();
            final int round_KaPHkGw = StrokeCap.Companion.getRound_KaPHkGw();
            // A 0 dp value passed to the indicator's gap-size slot.
            final float constructor_impl = Dp.constructor_impl((float) 0);
            composerImpl.startReplaceGroup(680006606);
            Object rememberedValue = composerImpl.nextSlotForCache();
            // Remembered with no key, so one MarketingPreferenceCallbacks object is kept for this
            // call site across recompositions.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new MarketingPreferenceCallbacks(9);
                composerImpl.updateCachedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composerImpl.h(false);
            ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(function0, height, pink_0d7_KjU, neutral150to750_0d7_KjU, round_KaPHkGw, constructor_impl, function1, startRestartGroup, 1769472, 0);
        }
        final ScopeUpdateScope endRestartGroup = ((ComposerImpl) startRestartGroup).endRestartGroup();
        // The replay lambda is registered only for a non-null scope. It captures the caller's
        // original changed and defaults words, not dirty.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((Function2) new EpisodeProgressBarLambda(progress, modifier2, changed, defaults));
        }
    }

}
