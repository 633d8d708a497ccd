/*
 * Called with a background color, a composer and a change-flag word. It first folds the color's
 * change state into the flags and skips when nothing changed. Otherwise it copies the episode's
 * fields and builds three click callbacks, each cached in its own replace group and rebuilt only
 * when the item instance or a callback it captures changes. All of these are then handed to the
 * shared episode list item.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.work.impl.utils.a0;

import com.cyrolio.design.component.EpisodePlayedStatus;
import com.cyrolio.design.component.LibraryListItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Renders an episode entry of the library list with the given background color.
 */
public final class EpisodeLibraryItemContent implements Function3 {
    public final LibraryItem.EpisodeItem item;
    public final boolean selectionMode;
    public final Function2 onEpisodeAction;
    public final Function0 onTrailingClick;
    public final Function1 onItemClick;
    public final Function1 onItemSelected;
    public final Function2 onSelectionChange;

    public EpisodeLibraryItemContent(LibraryItem.EpisodeItem item, boolean selectionMode, Function2 onEpisodeAction,
            Function0 onTrailingClick, Function1 onItemClick, Function1 onItemSelected, Function2 onSelectionChange) {
        this.item = item;
        this.selectionMode = selectionMode;
        this.onEpisodeAction = onEpisodeAction;
        this.onTrailingClick = onTrailingClick;
        this.onItemClick = onItemClick;
        this.onItemSelected = onItemSelected;
        this.onSelectionChange = onSelectionChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((Color) obj).unbox_impl();
        Composer composer = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();
        // When the caller left the color's bits (mask 6) empty, they are filled here with 4 if the
        // composer sees a new color or 2 if it is the same. Bits the caller already set are kept.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(color) ? 4 : 2;
        }
        // Masking with 0x13 gives 18 only when bits 1 and 4 are set and bit 0 is clear. An
        // unchanged color gives 2, so with bit 16 from the caller the row is skipped; a changed
        // color sets 4 instead and the body runs.
        if ((i2 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LibraryItem.EpisodeItem episodeItem = this.item;
            boolean selected = episodeItem.getSelected();
            String title = episodeItem.getTitle();
            String image = episodeItem.getImage();
            String stationImage = episodeItem.getStationImage();
            du.d_2 timeUntilExpiry = episodeItem.getTimeUntilExpiry_FghU774();
            boolean playing = episodeItem.isPlaying();
            boolean premium = episodeItem.isPremium();
            long duration = episodeItem.getDuration();
            long progress = episodeItem.getProgress();
            EpisodePlayedStatus episodePlayedStatus = episodeItem.getEpisodePlayedStatus();
            composer.startReplaceGroup(-287152264);
            // The non-short-circuit | makes both changed and changedInstance run on every pass,
            // keeping the composer's slot reads in the same order each time.
            boolean zChanged = composer.changed(this.onEpisodeAction) | composer.changedInstance(episodeItem);
            Object objRememberedValue = composer.rememberedValue();
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            if (zChanged || objRememberedValue == empty) {
                // Kind 0 sends the episode id and its content type text when clicked.
                objRememberedValue = new EpisodeSelectionAction(this.onEpisodeAction, episodeItem, 0);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-287140301);
            boolean zChanged2 = composer.changedInstance(episodeItem) | composer.changed(this.onItemClick)
                    | composer.changed(this.onItemSelected);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                // Rebuilt when the item instance or either of the two item callbacks it captures
                // changes.
                objRememberedValue2 = new a0(episodeItem, 4, this.onItemClick, this.onItemSelected);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 onItemAction = (Function0) objRememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-287126906);
            boolean zChanged3 = composer.changed(this.onSelectionChange) | composer.changedInstance(episodeItem);
            Object objRememberedValue3 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                // Kind 1 sends the episode id with the inverse of its selected flag, so each click
                // toggles it.
                objRememberedValue3 = new EpisodeSelectionAction(this.onSelectionChange, episodeItem, 1);
                composer.updateRememberedValue(objRememberedValue3);
            }
            Function0 onToggleSelection = (Function0) objRememberedValue3;
            composer.endReplaceGroup();
            int stable = EpisodePlayedStatus.$stable;
            // i2 << 3 & 0x70 moves the color's change bits three places up, into the slot of the
            // callee's second argument; for example, 4 becomes 32.
            LibraryListItems.EpisodeLibraryListItem_7hqp_0M(null, color, this.selectionMode, selected, title, image,
                    stationImage, timeUntilExpiry, playing, premium, episodePlayedStatus, duration, progress, onClick,
                    this.onTrailingClick, onItemAction, onToggleSelection, composer, i2 << 3 & 0x70, stable, 1);
        }
        return Unit.INSTANCE;
    }
}
