/*
 * Composable content block for a podcast show's top app bar. Each pass reads the show title from
 * the view data, the theme's light flag and the elevation state. It builds the actions slot from
 * PodcastShowTopBarActions and passes all of these to TopAppBar, together with the back callback
 * and a remembered ScrollToTopLauncher made from the coroutine scope and the list state. The view
 * data may be null; the saved item state and action callback go only to the actions slot.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.s1_2;
import androidx.compose.ui.unit.Dp;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.design.component.TopAppBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.m0_2;

import theme.AppTheme2;

public final class PodcastShowTopBarContent implements Function2 {
    public final m0_2 coroutineScope;
    public final s1_2 elevationState;
    public final LazyListState listState;
    public final Function0 onActionClick;
    public final Function0 onBackClick;
    public final SavedItemState savedItemState;
    public final PodcastShowViewData uiState;

    public PodcastShowTopBarContent(PodcastShowViewData podcastShowViewData, Function0 onBackClick, m0_2 coroutineScope, LazyListState lazyListState, s1_2 elevationState, SavedItemState savedItemState, Function0 function0) {
        this.uiState = podcastShowViewData;
        this.onBackClick = onBackClick;
        this.coroutineScope = coroutineScope;
        this.listState = lazyListState;
        this.elevationState = elevationState;
        this.savedItemState = savedItemState;
        this.onActionClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the flag word's low two bits equal 2 and the composer allows skipping, nothing
        // forces a rerun and the previous bar is kept; for example, 2 skips, while 3 always
        // redraws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PodcastShowViewData podcastShowViewData = this.uiState;
            // Falls back to an empty title when the view data or its title is null, so TopAppBar
            // never gets a null string.
            String str = "";
            if (podcastShowViewData != null) {
                String str2 = podcastShowViewData.title;
                if (str2 != null) {
                    str = str2;
                }
            }
            boolean isDark = !AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).isLight();
            float elevation = Dp.constructor_impl(this.elevationState.getFloatValue());
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(23392356, true, new PodcastShowTopBarActions(this.savedItemState, podcastShowViewData, this.onActionClick), composer, 54);
            LazyListState lazyListState = this.listState;
            // This group must be closed by the endReplaceGroup call below; it keeps the remembered
            // launcher in its own slot group, and an unbalanced pair would corrupt later groups.
            composer.startReplaceGroup(-1537628082);
            m0_2 coroutineScope = this.coroutineScope;
            // Recreate the scroll callback only when the scope or list state changes
            boolean changed = composer.changedInstance(coroutineScope) | composer.changed(lazyListState);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == androidx.compose.runtime.l_2.b) {
                rememberedValue = new ScrollToTopLauncher(coroutineScope, lazyListState, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            TopAppBarKt.TopAppBar_aA_HZ9I(str, false, null, elevation, this.onBackClick, isDark, actions, (Function0) rememberedValue, composer, 1572912, 4);
        }
        return Unit.INSTANCE;
    }
}
