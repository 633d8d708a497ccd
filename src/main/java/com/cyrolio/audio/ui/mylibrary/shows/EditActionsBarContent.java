/*
 * Called with a composer and a change-flag word; the composer is the third argument. Only the item
 * count, the edit mode and the selection count captured at construction decide which button is
 * emitted. The edit button's click callback is cached in the composition and rebuilt only when
 * onEditModeChange changes.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.paging.compose.LazyPagingItems;

import com.cyrolio.audio.ui.favoritestations.FavouriteStationsCallback;
import com.cyrolio.design.component.ActionButtons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Top bar actions: an edit button outside edit mode, a select-all button inside it.
 * Nothing is shown while the list is empty.
 */
public final class EditActionsBarContent implements Function4 {
    public final LazyPagingItems pagingItems;
    public final MySubscriptionsViewModel.EditMode editMode;
    public final BoxScopeInstance boxScope;
    public final Function1 onEditModeChange;
    public final int selectedCount;
    public final Function0 onSelectAll;

    public EditActionsBarContent(LazyPagingItems pagingItems, MySubscriptionsViewModel.EditMode editMode,
            BoxScopeInstance boxScope, Function1 onEditModeChange, int selectedCount, Function0 onSelectAll) {
        this.pagingItems = pagingItems;
        this.editMode = editMode;
        this.boxScope = boxScope;
        this.onEditModeChange = onEditModeChange;
        this.selectedCount = selectedCount;
        this.onSelectAll = onSelectAll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Composer composer = (Composer) obj3;
        // Bit 7 set with bit 0 clear, on a skipping composer, skips the whole group. For example,
        // flags 128 skip and flags 129 always run.
        if ((((Number) obj4).intValue() & 0x81) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.pagingItems.getItemCount() > 0) {
            if (this.editMode == MySubscriptionsViewModel.EditMode.DISABLED) {
                // Each branch opens a replace group with its own key, so the composer keeps the
                // slots of the two branches apart when the edit mode flips.
                composer.startReplaceGroup(1242298672);
                composer.startReplaceGroup(-652659722);
                boolean zChanged = composer.changed(this.onEditModeChange);
                Object objRememberedValue = composer.rememberedValue();
                // The callback is rebuilt when onEditModeChange differs from the last pass or the
                // remembered slot equals l_2.b. Otherwise the stored instance is reused.
                if (zChanged || objRememberedValue == androidx.compose.runtime.l_2.b) {
                    objRememberedValue = new FavouriteStationsCallback(this.onEditModeChange, 7);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function0 onEdit = (Function0) objRememberedValue;
                composer.endReplaceGroup();
                ActionButtons.EditButton(this.boxScope, onEdit, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1242489105);
                // The second argument is true only when at least one item is selected.
                ActionButtons.SelectAllButton(this.boxScope, this.selectedCount > 0, this.onSelectAll, composer, 0);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
