/*
 * Builds the top app bar for an episode, a podcast episode or a show, chosen by kind, with the
 * same steps in each branch. It derives a title from the content object, checks whether the dialog
 * spec is an AbstractDialog, flags a dark color scheme and converts the scroll offset from pixels
 * to dp. It then wraps an EpisodeActionButtons of the matching kind as the trailing content and
 * remembers a Function0 built from the coroutine scope and scroll state. TopAppBar_aA_HZ9I
 * receives these values together with the back callback.
 */
package com.cyrolio.audio.ui.episode;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Density;

import com.cyrolio.audio.ui.SavedItemState;
import com.cyrolio.audio.ui.podcasts.PodcastEpisodeDetails;
import com.cyrolio.audio.ui.podcasts.PodcastScrollAction;
import com.cyrolio.audio.ui.show.ShowDetails;
import com.cyrolio.audio.ui.show.ShowScrollAction;
import com.cyrolio.design.component.TopAppBarKt;
import com.cyrolio.design.util.UiState;
import com.cyrolio.design.util.UiStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.episode.Episode;
import app.errors.DialogSpec;

import app.theme.AppTheme;

public final class EpisodeTopBarContent implements Function2 {
    /**
     * 0 treats content as an Episode, 1 as PodcastEpisodeDetails, and any other value as a UiState
     * holding ShowDetails.
     */
    public final int kind;
    public final Object content;

    /**
     * Handed to EpisodeActionButtons, which draws its button only while this is null, and tested
     * for AbstractDialog to set the bar's second argument.
     */
    public final DialogSpec episode;

    public final Density density;
    public final Function0 onBackClick;
    public final CoroutineScope coroutineScope;
    public final ScrollState scrollState;
    public final SavedItemState savedItemState;
    public final BoxScopeInstance scope;
    public final Function0 onActionClick;

    /**
     * The kind also fixes the EpisodeActionButtons kind: 0 and 1 give the save button and 2 the
     * follow button; any other kind reaches the default branch and still uses kind 2.
     */
    public EpisodeTopBarContent(Object content, DialogSpec episode, Density density, Function0 onBackClick, CoroutineScope coroutineScope, ScrollState scrollState, SavedItemState savedItemState, BoxScopeInstance scope, Function0 onActionClick, int kind) {
        this.kind = kind;
        this.content = content;
        this.episode = episode;
        this.density = density;
        this.onBackClick = onBackClick;
        this.coroutineScope = coroutineScope;
        this.scrollState = scrollState;
        this.savedItemState = savedItemState;
        this.scope = scope;
        this.onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips when the low two bits of the flags equal 0x2 and the composer permits
                // skipping, returning before any value is read or remembered.
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Episode episode = (Episode) content;
                // A null episode or a null title both give an empty string, so this branch never
                // passes null as the title.
                String title = "";
                if (episode != null) {
                    title = episode.getTitle();
                    if (title == null) {
                        title = "";
                    }
                }
                DialogSpec dialogSpec = this.episode;
                boolean isAbstractDialog = dialogSpec instanceof DialogSpec.AbstractDialog;
                // isLight is negated, so this is true for a dark color scheme.
                boolean lowAlpha = !AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).isLight();
                ScrollState scrollState = this.scrollState;
                int pxValue = scrollState.getValue();
                // The scroll offset in pixels becomes dp through the density; at density 2.0, an
                // offset of 300 px gives 150 dp, passed as the bar's fourth argument.
                float topElevation = density.toDp_u2uoSUM(pxValue);
                ComposableLambda trailing = ComposableLambdaKt.rememberComposableLambda(1598064263, true, new EpisodeActionButtons(savedItemState, dialogSpec, scope, onActionClick, 0), composer, 54);
                // This replace group must be closed by endReplaceGroup before the bar is drawn, so
                // the remembered slot sits at the same position on every pass.
                composer.startReplaceGroup(1498206252);
                CoroutineScope coroutineScope = this.coroutineScope;
                // A non-short-circuit OR is used so both changed calls always run and record their
                // inputs; with || the scroll state would go unchecked whenever the scope changed.
                boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(scrollState);
                Object remembered = composer.rememberedValue();
                // Scroll-to-top action, recreated when the scope or scroll state changes
                if (inputsChanged || remembered == androidx.compose.runtime.l_2.b) {
                    remembered = new Function0Impl(0, coroutineScope, scrollState);
                    // Storing the new instance lets later passes get it back from rememberedValue
                    // instead of building another.
                    composer.updateRememberedValue(remembered);
                }
                Function0 onScrollToTop = (Function0) remembered;
                composer.endReplaceGroup();
                // The remembered Function0 goes in as the eighth argument, right after the
                // trailing buttons lambda.
                TopAppBarKt.TopAppBar_aA_HZ9I(title, isAbstractDialog, null, topElevation, onBackClick, lowAlpha, trailing, onScrollToTop, composer, 0x180000, 0x4);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                PodcastEpisodeDetails details = (PodcastEpisodeDetails) content;
                String title;
                // A null details object or a null title both fall back to an empty string.
                if (details == null || (title = details.title) == null) {
                    title = "";
                }
                DialogSpec dialogSpec = this.episode;
                boolean isAbstractDialog = dialogSpec instanceof DialogSpec.AbstractDialog;
                boolean lowAlpha = !AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).isLight();
                ScrollState scrollState = this.scrollState;
                int pxValue = scrollState.getValue();
                float topElevation = density.toDp_u2uoSUM(pxValue);
                ComposableLambda trailing = ComposableLambdaKt.rememberComposableLambda(-850199554, true, new EpisodeActionButtons(savedItemState, dialogSpec, scope, onActionClick, 1), composer, 54);
                composer.startReplaceGroup(-2008824422);
                CoroutineScope coroutineScope = this.coroutineScope;
                boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(scrollState);
                Object remembered = composer.rememberedValue();
                // Same remember rule as kind 0, but the stored Function0 is a PodcastScrollAction.
                if (inputsChanged || remembered == androidx.compose.runtime.l_2.b) {
                    remembered = new PodcastScrollAction(0, coroutineScope, scrollState);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onScrollToTop = (Function0) remembered;
                composer.endReplaceGroup();
                TopAppBarKt.TopAppBar_aA_HZ9I(title, isAbstractDialog, null, topElevation, onBackClick, lowAlpha, trailing, onScrollToTop, composer, 0x180000, 0x4);
                return Unit.INSTANCE;
            }
            // Covers kind 2 and every other value.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // A null result from getDataOrNull gives an empty title; otherwise the show's
                // title is used as is.
                ShowDetails dataOrNull = (ShowDetails) UiStateKt.getDataOrNull((UiState) content);
                String title = dataOrNull != null ? dataOrNull.title : "";
                DialogSpec dialogSpec = this.episode;
                boolean isAbstractDialog = dialogSpec instanceof DialogSpec.AbstractDialog;
                boolean lowAlpha = !AppTheme.INSTANCE.getColors(composer, AppTheme.$stable).isLight();
                ScrollState scrollState = this.scrollState;
                int pxValue = scrollState.getValue();
                float topElevation = density.toDp_u2uoSUM(pxValue);
                // Kind 2 makes EpisodeActionButtons draw the follow button rather than the save
                // button.
                ComposableLambda trailing = ComposableLambdaKt.rememberComposableLambda(-1079560904, true, new EpisodeActionButtons(savedItemState, dialogSpec, scope, onActionClick, 2), composer, 54);
                composer.startReplaceGroup(-1937246158);
                CoroutineScope coroutineScope = this.coroutineScope;
                boolean inputsChanged = composer.changedInstance(coroutineScope) | composer.changed(scrollState);
                Object remembered = composer.rememberedValue();
                if (inputsChanged || remembered == androidx.compose.runtime.l_2.b) {
                    // The show branch remembers a ShowScrollAction under the same inputs and
                    // rebuild rule.
                    remembered = new ShowScrollAction(0, coroutineScope, scrollState);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onScrollToTop = (Function0) remembered;
                composer.endReplaceGroup();
                TopAppBarKt.TopAppBar_aA_HZ9I(title, isAbstractDialog, null, topElevation, onBackClick, lowAlpha, trailing, onScrollToTop, composer, 0x180000, 0x4);
                return Unit.INSTANCE;
            }
        }
    }
}
