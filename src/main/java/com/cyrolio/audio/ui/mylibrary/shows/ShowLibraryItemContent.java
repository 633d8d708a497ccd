/*
 * Called with a background color, a composer and a change-flag word. It folds the color's change
 * state into the flags and skips when nothing changed. Otherwise it builds two click callbacks,
 * each in its own replace group and remembered until the item instance or a captured callback
 * changes. It then calls the shared show list item with the show's fields.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.work.impl.utils.a0;

import app.eldania.MultiArgThunk;
import com.cyrolio.design.component.LibraryListItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Renders a show entry of the library list with the given background color.
 */
public final class ShowLibraryItemContent implements Function3 {
    public final boolean selectionMode;
    public final LibraryItem.ShowItem item;
    public final Function1 onItemClick;
    public final Function1 onItemSelected;
    public final Function2 onItemAction;

    public ShowLibraryItemContent(boolean selectionMode, LibraryItem.ShowItem item, Function1 onItemClick,
            Function1 onItemSelected, Function2 onItemAction) {
        this.selectionMode = selectionMode;
        this.item = item;
        this.onItemClick = onItemClick;
        this.onItemSelected = onItemSelected;
        this.onItemAction = onItemAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((Color) obj).unbox_impl();
        Composer composer = (Composer) obj2;
        int i2 = ((Number) obj3).intValue();
        // Empty color bits (mask 6) are filled with 4 for a changed color or 2 for an unchanged
        // one; bits the caller set are left alone.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(color) ? 4 : 2;
        }
        // Masking with 0x13 gives 18 only for bits 1 and 4 set with bit 0 clear, for example an
        // unchanged color (2) plus caller bit 16. A skipping composer then skips the row.
        if ((i2 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            LibraryItem.ShowItem showItem = this.item;
            boolean selected = showItem.getSelected();
            String title = showItem.getTitle();
            String image = showItem.getImage();
            String stationImage = showItem.getStationImage();
            boolean premium = showItem.isPremium();
            composer.startReplaceGroup(-287208351);
            // changedInstance compares the show item by identity, so a new item object rebuilds
            // the callback even when its fields are equal.
            boolean zChanged = composer.changedInstance(showItem) | composer.changed(this.onItemClick)
                    | composer.changed(this.onItemSelected);
            Object objRememberedValue = composer.rememberedValue();
            androidx.compose.runtime.k_2 empty = androidx.compose.runtime.l_2.b;
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new a0(showItem, 3, this.onItemClick, this.onItemSelected);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onClick = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-287195517);
            // All changed calls run because | does not short-circuit, keeping slot reads in a
            // fixed order.
            boolean zChanged2 = composer.changed(this.onItemAction) | composer.changedInstance(showItem);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                objRememberedValue2 = new MultiArgThunk(9, this.onItemAction, showItem);
                composer.updateRememberedValue(objRememberedValue2);
            }
            Function0 onAction = (Function0) objRememberedValue2;
            composer.endReplaceGroup();
            // i2 << 3 & 0x70 lifts the color bits into the slot of the callee's second argument;
            // for example, 2 becomes 16.
            LibraryListItems.ShowLibraryListItem_0JaWfxQ(null, color, this.selectionMode, selected, title, image,
                    stationImage, premium, onClick, onAction, composer, i2 << 3 & 0x70, 1);
        }
        return Unit.INSTANCE;
    }
}
