/*
 * Renders a preview of the episode card for an on-air episode. It remembers three PreviewCallback
 * instances so the same objects survive recomposition. It then builds an OnAirEpisode from fixed
 * sample text and a now-playing track, and draws ForYouEpisodeCard at 278 dp high. When the flags
 * allow it and the composer is skipping, nothing is emitted.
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

public final class ForYouEpisodeCardPreview implements Function2 {
    public static final ForYouEpisodeCardPreview INSTANCE = new ForYouEpisodeCardPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = 0;
            composer.startReplaceGroup(1286547380);
            // Each remembered slot is read in composition order and compared with the value held
            // in empty. A callback is created and stored only on the first pass, and later passes
            // reuse it. Reordering these reads would hand back another slot's value.
            Object playClickValue = composer.rememberedValue();
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            if (playClickValue == empty) {
                playClickValue = new PreviewCallback(15);
                composer.updateRememberedValue(playClickValue);
            }
            Function0 onPlayClick = (Function0) playClickValue;
            Object moreClickValue = CompositionCache.replaceGroupRememberedValue(composer, 1286548308);
            if (moreClickValue == empty) {
                moreClickValue = new PreviewCallback(16);
                composer.updateRememberedValue(moreClickValue);
            }
            Function0 onMoreClick = (Function0) moreClickValue;
            composer.endReplaceGroup();
            NowPlayingTrack nowPlayingTrack = new NowPlayingTrack(null, "Song 1", "Artist 1");
            // The card receives the remembered callbacks, so every recomposition passes it the
            // same lambda objects.
            EpisodeItem.PlayableEpisode.OnAirEpisode onAirEpisode = new EpisodeItem.PlayableEpisode.OnAirEpisode(i, "", "", "Joel Corry, Becky Hill", "01:00 - 10:00", "Your favourite duo is here to brighten your weekday mornings.", false, true, "station", onPlayClick, onMoreClick, 0, nowPlayingTrack);
            Modifier modifier = SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(278));
            // The card click callback lives in its own replace group, which is opened and closed
            // around its single remembered slot.
            composer.startReplaceGroup(1286556532);
            Object cardClickValue = composer.rememberedValue();
            if (cardClickValue == empty) {
                cardClickValue = new PreviewCallback(17);
                composer.updateRememberedValue(cardClickValue);
            }
            Function0 onCardClick = (Function0) cardClickValue;
            composer.endReplaceGroup();
            ForYouEpisodeCardKt.ForYouEpisodeCard(onAirEpisode, modifier, onCardClick, composer, 432, 0);
        }
        return Unit.INSTANCE;
    }
}
