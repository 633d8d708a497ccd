/*
 * Feeds ForYouScreen its scroll and tooltip state, the captured items, uiState and isRefreshing,
 * and a fixed set of callbacks, whenever the composer invokes it as a composable lambda. The
 * callbacks do not depend on any captured field, so each one is built only when its slot is first
 * filled and is reused on later recompositions. Reusing them means ForYouScreen is handed the same
 * instances on each pass and does not see new lambda objects. The slots are read between
 * startReplaceGroup and endReplaceGroup, and that pairing has to stay balanced for the composer's
 * group structure to stay consistent.
 */
package com.cyrolio.audio.ui.foryou;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;

import com.cyrolio.audio.ui.episode.EpisodeStubLambda;

import composition.CompositionCache;

import app.errors.DialogSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.TwoArgLambda;

/**
 * Composable content rendering [ForYouScreen] with the given [items], [uiState] and
 * [isRefreshing], using remembered callbacks.
 */
public final class ForYouScreenContent2 implements Function2<Composer, Integer, Unit> {
    /**
     * Passed through as ForYouScreen's third argument. It is never filtered or copied here, and it
     * sits next to the library list, which is always empty.
     */
    public final List<AppTheme2.Item> items;
    /**
     * Passed as ForYouScreen's fifth argument. Its DialogSpec stability bits are what the flag
     * computation before the call shifts into place.
     */
    public final DialogSpec uiState;
    /**
     * Passed unchanged into the middle of ForYouScreen's callback arguments. It does not take part
     * in any remembered slot, so toggling it never rebuilds a callback.
     */
    public final boolean isRefreshing;

    public ForYouScreenContent2(List<AppTheme2.Item> items, DialogSpec uiState, boolean isRefreshing) {
        this.items = items;
        this.uiState = uiState;
        this.isRefreshing = isRefreshing;
    }

    @Override
    public Unit invoke(Composer $composer, Integer $changed) {
        // When the low two bits of $changed equal 2 and the composer allows skipping, nothing is
        // recomposed and the previously emitted content is kept. Otherwise the whole body runs.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Both states are remembered, so the scroll offset, which starts at 0 on first
            // composition, and the tooltip state survive recompositions instead of resetting on
            // each pass.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, $composer, 0, 1);
            TooltipState tooltipState = TooltipKt.rememberTooltipState(false, false, null, $composer, 0, 7);
            // The library list handed to ForYouScreen is always empty, no matter what items
            // contains.
            List libraryItems = EmptyList.INSTANCE;
            // Opens the group that holds every cached callback. It must stay matched by the
            // endReplaceGroup after the last slot, or the composer's groups become unbalanced.
            $composer.startReplaceGroup(-1382181323);
            // Only the first slot is read with rememberedValue directly. When it still holds
            // Composer.Empty, the callback is created once and stored with updateRememberedValue,
            // so later passes get the stored instance back.
            Object cachedEpisodeStub13 = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cachedEpisodeStub13 == empty) {
                cachedEpisodeStub13 = new EpisodeStubLambda(13);
                $composer.updateRememberedValue(cachedEpisodeStub13);
            }
            Function0 episodeStub13 = (Function0) cachedEpisodeStub13;
            // Every following slot repeats the same check, create and store steps under its own
            // group key. The cast after each block has to match the type that was stored there,
            // whether Function0, Function1 or Function2, so reordering or inserting blocks must
            // keep each key, constructor and cast together.
            Object cachedUtilsLambda28 = CompositionCache.rememberedValueInGroup($composer, -1382179883);
            if (cachedUtilsLambda28 == empty) {
                cachedUtilsLambda28 = new androidx.work.impl.utils.q_2(28);
                $composer.updateRememberedValue(cachedUtilsLambda28);
            }
            Function1 utilsLambda28 = (Function1) cachedUtilsLambda28;
            Object cachedForYouLambda0 = CompositionCache.rememberedValueInGroup($composer, -1382178347);
            if (cachedForYouLambda0 == empty) {
                cachedForYouLambda0 = new ForYouLambdas(0);
                $composer.updateRememberedValue(cachedForYouLambda0);
            }
            Function1 forYouLambda0 = (Function1) cachedForYouLambda0;
            Object cachedForYouLambda1 = CompositionCache.rememberedValueInGroup($composer, -1382176971);
            if (cachedForYouLambda1 == empty) {
                cachedForYouLambda1 = new ForYouLambdas(1);
                $composer.updateRememberedValue(cachedForYouLambda1);
            }
            Function1 forYouLambda1 = (Function1) cachedForYouLambda1;
            Object cachedForYouLambda2 = CompositionCache.rememberedValueInGroup($composer, -1382175787);
            if (cachedForYouLambda2 == empty) {
                cachedForYouLambda2 = new ForYouLambdas(2);
                $composer.updateRememberedValue(cachedForYouLambda2);
            }
            Function1 forYouLambda2 = (Function1) cachedForYouLambda2;
            Object cachedForYouLambda3 = CompositionCache.rememberedValueInGroup($composer, -1382174379);
            if (cachedForYouLambda3 == empty) {
                cachedForYouLambda3 = new ForYouLambdas(3);
                $composer.updateRememberedValue(cachedForYouLambda3);
            }
            Function1 forYouLambda3 = (Function1) cachedForYouLambda3;
            Object cachedForYouLambda4 = CompositionCache.rememberedValueInGroup($composer, -1382172875);
            if (cachedForYouLambda4 == empty) {
                cachedForYouLambda4 = new ForYouLambdas(4);
                $composer.updateRememberedValue(cachedForYouLambda4);
            }
            Function1 forYouLambda4 = (Function1) cachedForYouLambda4;
            Object cachedEpisodeStub15 = CompositionCache.rememberedValueInGroup($composer, -1382171531);
            if (cachedEpisodeStub15 == empty) {
                cachedEpisodeStub15 = new EpisodeStubLambda(15);
                $composer.updateRememberedValue(cachedEpisodeStub15);
            }
            Function0 episodeStub15 = (Function0) cachedEpisodeStub15;
            Object cachedEpisodeStub17 = CompositionCache.rememberedValueInGroup($composer, -1382170187);
            if (cachedEpisodeStub17 == empty) {
                cachedEpisodeStub17 = new EpisodeStubLambda(17);
                $composer.updateRememberedValue(cachedEpisodeStub17);
            }
            Function0 episodeStub17 = (Function0) cachedEpisodeStub17;
            Object cachedEpisodeStub18 = CompositionCache.rememberedValueInGroup($composer, -1382168875);
            if (cachedEpisodeStub18 == empty) {
                cachedEpisodeStub18 = new EpisodeStubLambda(18);
                $composer.updateRememberedValue(cachedEpisodeStub18);
            }
            Function0 episodeStub18 = (Function0) cachedEpisodeStub18;
            Object cachedEpisodeStub16 = CompositionCache.rememberedValueInGroup($composer, -1382167243);
            if (cachedEpisodeStub16 == empty) {
                cachedEpisodeStub16 = new EpisodeStubLambda(16);
                $composer.updateRememberedValue(cachedEpisodeStub16);
            }
            Function0 episodeStub16 = (Function0) cachedEpisodeStub16;
            Object cachedForYouLambda5 = CompositionCache.rememberedValueInGroup($composer, -1382165899);
            if (cachedForYouLambda5 == empty) {
                cachedForYouLambda5 = new ForYouLambdas(5);
                $composer.updateRememberedValue(cachedForYouLambda5);
            }
            Function1 forYouLambda5 = (Function1) cachedForYouLambda5;
            Object cachedEpisodeStub19 = CompositionCache.rememberedValueInGroup($composer, -1382162187);
            if (cachedEpisodeStub19 == empty) {
                cachedEpisodeStub19 = new EpisodeStubLambda(19);
                $composer.updateRememberedValue(cachedEpisodeStub19);
            }
            Function0 episodeStub19 = (Function0) cachedEpisodeStub19;
            Object cachedEpisodeStub20 = CompositionCache.rememberedValueInGroup($composer, -1382160683);
            if (cachedEpisodeStub20 == empty) {
                cachedEpisodeStub20 = new EpisodeStubLambda(20);
                $composer.updateRememberedValue(cachedEpisodeStub20);
            }
            Function0 episodeStub20 = (Function0) cachedEpisodeStub20;
            Object cachedForYouLambda6 = CompositionCache.rememberedValueInGroup($composer, -1382159435);
            if (cachedForYouLambda6 == empty) {
                cachedForYouLambda6 = new ForYouLambdas(6);
                $composer.updateRememberedValue(cachedForYouLambda6);
            }
            Function1 forYouLambda6 = (Function1) cachedForYouLambda6;
            Object cachedForYouLambda7 = CompositionCache.rememberedValueInGroup($composer, -1382158219);
            if (cachedForYouLambda7 == empty) {
                cachedForYouLambda7 = new ForYouLambdas(7);
                $composer.updateRememberedValue(cachedForYouLambda7);
            }
            Function1 forYouLambda7 = (Function1) cachedForYouLambda7;
            Object cachedEpisodeStub21 = CompositionCache.rememberedValueInGroup($composer, -1382154507);
            if (cachedEpisodeStub21 == empty) {
                cachedEpisodeStub21 = new EpisodeStubLambda(21);
                $composer.updateRememberedValue(cachedEpisodeStub21);
            }
            Function0 episodeStub21 = (Function0) cachedEpisodeStub21;
            Object cachedEpisodeStub22 = CompositionCache.rememberedValueInGroup($composer, -1382153291);
            if (cachedEpisodeStub22 == empty) {
                cachedEpisodeStub22 = new EpisodeStubLambda(22);
                $composer.updateRememberedValue(cachedEpisodeStub22);
            }
            Function0 episodeStub22 = (Function0) cachedEpisodeStub22;
            // This is the only slot holding a Function2. Its cast relies on the slot always having
            // been filled by this exact constructor.
            Object cachedTwoArgLambda6 = CompositionCache.rememberedValueInGroup($composer, -1382152194);
            if (cachedTwoArgLambda6 == empty) {
                cachedTwoArgLambda6 = new TwoArgLambda(6);
                $composer.updateRememberedValue(cachedTwoArgLambda6);
            }
            Function2 twoArgLambda6 = (Function2) cachedTwoArgLambda6;
            Object cachedUtilsLambda27 = CompositionCache.rememberedValueInGroup($composer, -1382151019);
            if (cachedUtilsLambda27 == empty) {
                cachedUtilsLambda27 = new androidx.work.impl.utils.q_2(27);
                $composer.updateRememberedValue(cachedUtilsLambda27);
            }
            Function1 utilsLambda27 = (Function1) cachedUtilsLambda27;
            Object cachedEpisodeStub14 = CompositionCache.rememberedValueInGroup($composer, -1382149611);
            if (cachedEpisodeStub14 == empty) {
                cachedEpisodeStub14 = new EpisodeStubLambda(14);
                $composer.updateRememberedValue(cachedEpisodeStub14);
            }
            Function0 episodeStub14 = (Function0) cachedEpisodeStub14;
            Object cachedUtilsLambda29 = CompositionCache.rememberedValueInGroup($composer, -1382148459);
            if (cachedUtilsLambda29 == empty) {
                cachedUtilsLambda29 = new androidx.work.impl.utils.q_2(29);
                $composer.updateRememberedValue(cachedUtilsLambda29);
            }
            Function1 utilsLambda29 = (Function1) cachedUtilsLambda29;
            // Closes the group opened before the first cached callback. It is reached only after
            // all slots have been read or filled.
            $composer.endReplaceGroup();
            // Compose packs three bits of change state per parameter. uiState is the fifth
            // parameter (index 4), so its stability lands at bit 4 × 3 = 12 and is ORed with the
            // constant bits for the other parameters.
            int changedFlags = DialogSpec.$stable << 12 | 0x36db0c00;
            // Arguments are positional and the flag words after $composer describe them by
            // position. Moving, adding or removing an argument therefore also changes what those
            // flag words must contain.
            ForYouScreenKt.ForYouScreen(
                    scrollState,
                    tooltipState,
                    items,
                    libraryItems,
                    uiState,
                    episodeStub13,
                    utilsLambda28,
                    forYouLambda0,
                    forYouLambda1,
                    forYouLambda2,
                    forYouLambda3,
                    forYouLambda4,
                    episodeStub15,
                    episodeStub17,
                    episodeStub18,
                    episodeStub16,
                    forYouLambda5,
                    isRefreshing,
                    episodeStub19,
                    episodeStub20,
                    forYouLambda6,
                    forYouLambda7,
                    null,
                    false,
                    null,
                    false,
                    true,
                    episodeStub21,
                    episodeStub22,
                    twoArgLambda6,
                    utilsLambda27,
                    episodeStub14,
                    utilsLambda29,
                    $composer,
                    changedFlags,
                    907767222,
                    920350134,
                    438
            );
        }
        // Returns Unit whether the body was skipped or composed.
        return Unit.INSTANCE;
    }
}
