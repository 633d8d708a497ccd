/*
 * Preview body that renders one ShowEpisodeListItem from fixed sample data wrapped in a UiState.
 * The data includes an in-progress playback state built from 1 and 2 and a play handler kept in
 * the composer's remembered slot.
 */
package com.cyrolio.design.component;

import androidx.compose.runtime.Composer;

import com.cyrolio.design.util.UiStateKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EpisodeListItemPreview implements Function2 {
    public static final EpisodeListItemPreview INSTANCE = new EpisodeListItemPreview();

    public EpisodeListItemPreview() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PlaybackProgress.InProgress inProgress = new PlaybackProgress.InProgress(1L, 2L);
            composer.startReplaceGroup(-748516109);
            Object value = composer.rememberedValue();
            Composer.Companion.getClass();
            // The handler is created and stored only when the slot still holds
            // Composer.Companion.getEmpty(), which happens on the first pass. The group opened
            // above must be closed before the list item is drawn.
            if (value == Composer.Companion.getEmpty()) {
                value = new ActionLambda(28);
                composer.updateRememberedValue(value);
            }
            Function0 onClickPlay = (Function0) value;
            composer.endReplaceGroup();
            // The null second argument, together with a default mask of 2, leaves that parameter
            // to its default value.
            EpisodeListItemKtKt.ShowEpisodeListItem(UiStateKtKt.wrapInUiState(new ShowItemData(0, "https://media.example/image/upload/v1628769999/shows/poojxw9op3wtq3dghklk.png", "Una Healy's Country;Lainey Wilson, Jon Pardi & more", inProgress, 200123L, false, false, "mon 10 july", null, false, onClickPlay)), null, composer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
