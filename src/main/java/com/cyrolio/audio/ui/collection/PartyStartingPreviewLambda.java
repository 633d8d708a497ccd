/*
 * Renders a fixed sample of the collection screen for previews, building placeholder state and
 * passing it to CollectionScreenContent. The item list holds one loaded episode followed by two
 * loading entries. Its four callbacks are created on first composition and remembered across
 * recompositions. The whole body is skipped when the flags and composer allow it.
 */
package com.cyrolio.audio.ui.collection;

import androidx.compose.runtime.Composer;

import com.cyrolio.audio.playback.ProcessLifecycleOwnerFactory;
import com.cyrolio.design.component.EpisodeListItemData;
import com.cyrolio.design.component.NotPlayed;
import com.cyrolio.design.util.LoadingState;
import com.cyrolio.design.util.UiState;

import composehelpers.ReplaceGroups;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PartyStartingPreviewLambda implements Function2 {
    /**
     * Stateless singleton; ComposableLambdaHolder wraps this instance.
     */
    public static final PartyStartingPreviewLambda instance = new PartyStartingPreviewLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Low two bits equal to 2 plus a skipping composer means skipToGroupEnd keeps the previous
        // output and no sample data is built.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiState.Data headerState = new UiState.Data(null);
            NotPlayed notPlayed = NotPlayed.INSTANCE;
            composer.startReplaceGroup(-1851233562);
            Object firstRemembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The Empty sentinel marks the first composition: the callback is created and stored
            // then, and later passes reuse the stored object, so its reference stays stable.
            if (firstRemembered == empty) {
                firstRemembered = new ProcessLifecycleOwnerFactory(1);
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 firstCallback = (Function0) firstRemembered;
            Object secondRemembered = ReplaceGroups.nextRememberedValue(composer, -1851232442);
            if (secondRemembered == empty) {
                secondRemembered = new ProcessLifecycleOwnerFactory(2);
                composer.updateRememberedValue(secondRemembered);
            }
            Function0 secondCallback = (Function0) secondRemembered;
            composer.endReplaceGroup();
            // The item's two Function0 slots receive the callbacks remembered above rather than
            // fresh lambdas.
            EpisodeListItemData episode = new EpisodeListItemData(1, "Jamie Rowe plays KISSTORY Old Skool & Anthems", 7200L, null, null, false, notPlayed,
                    null, null, firstCallback, secondCallback, null, null, null, null, false, 63904, null);
            UiState.Data episodeState = new UiState.Data(episode);
            UiState[] states = new UiState[3];
            states[0] = episodeState;
            // Both loading slots hold the same LoadingState.INSTANCE, giving the order episode,
            // loading, loading.
            states[2] = states[1] = LoadingState.INSTANCE;
            List list = CollectionsKt.listOf(states);
            UiState.Data listState = new UiState.Data(list);
            composer.startReplaceGroup(-1851224474);
            Object thirdRemembered = composer.rememberedValue();
            if (thirdRemembered == empty) {
                thirdRemembered = new ProcessLifecycleOwnerFactory(3);
                composer.updateRememberedValue(thirdRemembered);
            }
            Function0 thirdCallback = (Function0) thirdRemembered;
            Object fourthRemembered = ReplaceGroups.nextRememberedValue(composer, -1851223610);
            if (fourthRemembered == empty) {
                fourthRemembered = new ProcessLifecycleOwnerFactory(4);
                composer.updateRememberedValue(fourthRemembered);
            }
            Function0 fourthCallback = (Function0) fourthRemembered;
            composer.endReplaceGroup();
            // The dialog slot is null, and the flags value is a fixed constant rather than one
            // derived from intValue.
            CollectionScreenKt.CollectionScreenContent("Your Party Is starting", headerState, listState, null, thirdCallback, fourthCallback, composer, 224262);
        }
        return Unit.INSTANCE;
    }
}
