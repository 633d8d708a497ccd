/*
 * Renders a preview of the episode card for an on-demand listen-again episode. It remembers three
 * PreviewCallback instances across recompositions and fills an OnDemandEpisode with fixed sample
 * text, a 3600L value and a 1000L duration. ForYouEpisodeCard then draws it at 278 dp high. When
 * skipping is allowed and the inputs are unchanged, nothing is emitted.
 */
package app.ui.foryou;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import callbacks.PreviewCallback;

import composition.CompositionCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lang.Unit;

public final class ForYouListenAgainCardPreview implements Function2 {
    public static final ForYouListenAgainCardPreview INSTANCE = new ForYouListenAgainCardPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(-1500837643);
            // Slots are read in a fixed order and checked against empty. Only the first
            // composition creates and stores a callback, and later passes reuse it, so the order
            // of these reads must not change.
            Object playClickValue = composer.rememberedValue();
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            if (playClickValue == empty) {
                playClickValue = new PreviewCallback(18);
                composer.updateRememberedValue(playClickValue);
            }
            Function0 onPlayClick = (Function0) playClickValue;
            Object moreClickValue = CompositionCache.replaceGroupRememberedValue(composer, -1500836715);
            if (moreClickValue == empty) {
                moreClickValue = new PreviewCallback(19);
                composer.updateRememberedValue(moreClickValue);
            }
            Function0 onMoreClick = (Function0) moreClickValue;
            composer.endReplaceGroup();
            Long duration = 1000L;
            EpisodeItem.PlayableEpisode.OnDemandEpisode onDemandEpisode = new EpisodeItem.PlayableEpisode.OnDemandEpisode(0, "", "", "The biggest hits, the biggest throwbacks with Hattie Pearson", "Released on 12th May 2024 | 3 hours", "Your favourite duo is here to brighten your weekday mornings.", false, true, "listenagain", onPlayClick, onMoreClick, 3600L, duration, "Pop", null, null, null);
            Modifier modifier = SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(278));
            // The card click callback gets its own replace group, which keeps its slot apart from
            // the first two callbacks.
            composer.startReplaceGroup(-1500829995);
            Object cardClickValue = composer.rememberedValue();
            if (cardClickValue == empty) {
                cardClickValue = new PreviewCallback(20);
                composer.updateRememberedValue(cardClickValue);
            }
            Function0 onCardClick = (Function0) cardClickValue;
            composer.endReplaceGroup();
            ForYouEpisodeCardKt.ForYouEpisodeCard(onDemandEpisode, modifier, onCardClick, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
