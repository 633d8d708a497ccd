/*
 * Called with a composer and a change-flag word. It picks the title string from the podcasts flag
 * and caches a back callback built from the edit mode and two callbacks. It then passes the title,
 * zero elevation, that callback and an EditActionsBarContent to the design-system TopAppBar,
 * wrapping the EditActionsBarContent as a remembered composable lambda. EditActionsBarContent
 * receives the paging items, box scope, selection count and select-all callback, which this class
 * only carries.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.paging.compose.LazyPagingItems;
import androidx.work.impl.utils.a0;

import com.cyrolio.audio.StringRes;
import com.cyrolio.design.component.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar titled with podcasts or radio shows, with the edit actions as trailing content.
 */
public final class MySubscriptionsTopBar implements Function2 {
    public final boolean isPodcasts;
    public final MySubscriptionsViewModel.EditMode editMode;
    public final Function1 onEditModeChange;
    public final Function0 onNavigateUp;
    public final LazyPagingItems pagingItems;
    public final BoxScopeInstance boxScope;
    public final int selectedCount;
    public final Function0 onSelectAll;

    public MySubscriptionsTopBar(boolean isPodcasts, MySubscriptionsViewModel.EditMode editMode,
            Function1 onEditModeChange, Function0 onNavigateUp, LazyPagingItems pagingItems,
            BoxScopeInstance boxScope, int selectedCount, Function0 onSelectAll) {
        this.isPodcasts = isPodcasts;
        this.editMode = editMode;
        this.onEditModeChange = onEditModeChange;
        this.onNavigateUp = onNavigateUp;
        this.pagingItems = pagingItems;
        this.boxScope = boxScope;
        this.selectedCount = selectedCount;
        this.onSelectAll = onSelectAll;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // After masking with 3, a value of 2 (bit 1 set, bit 0 clear) on a skipping composer skips
        // the whole body. For example, flags 2 skip and flags 3 always run.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String strStringResource;
            if (this.isPodcasts) {
                // The two title branches use different replace-group keys, so switching between
                // podcasts and radio shows replaces the string lookup's group instead of reusing
                // it.
                composer.startReplaceGroup(-515385770);
                strStringResource = StringResources_androidKt.stringResource(StringRes.podcasts, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-515299373);
                strStringResource = StringResources_androidKt.stringResource(StringRes.radio_shows, composer, 0);
                composer.endReplaceGroup();
            }
            float elevation = Dp.constructor_impl(0);
            composer.startReplaceGroup(-570804980);
            // The back callback is rebuilt whenever the edit mode or either callback changed, so
            // it always captures the current edit mode. All three changed calls run each pass
            // because | does not short-circuit.
            boolean zChanged = composer.changed(this.editMode) | composer.changed(this.onEditModeChange)
                    | composer.changed(this.onNavigateUp);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == androidx.compose.runtime.l_2.b) {
                objRememberedValue = new a0(this.editMode, 5, this.onEditModeChange, this.onNavigateUp);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 onBack = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            // A new EditActionsBarContent holding the current values is built on every pass and
            // given to rememberComposableLambda under a fixed key.
            TopAppBarKt.TopAppBar_aA_HZ9I(strStringResource, true, null, elevation, onBack, false,
                    androidx.compose.runtime.internal.b.rememberComposableLambda(1608999030, true,
                            new EditActionsBarContent(this.pagingItems, this.editMode, this.boxScope,
                                    this.onEditModeChange, this.selectedCount, this.onSelectAll),
                            composer, 54),
                    null, composer, 1575984, 164);
        }
        return Unit.INSTANCE;
    }
}
