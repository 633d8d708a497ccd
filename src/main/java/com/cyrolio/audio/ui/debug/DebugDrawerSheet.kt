/*
 * Draws the debug drawer's sheet body as a padded LazyColumn whose content is a remembered
 * DebugDrawerLazyContent. On each composition it checks the view model and the ten state holders
 * against the composer's slots. It builds a new content object only when one of them differs or
 * nothing has been remembered yet. As a result, the list keeps the same content lambda across
 * recompositions that change none of them. Spacing comes from AppTheme, so the padding follows the
 * theme's spacing scale.
 */
package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.player.Playable
import app.model.User
import app.theme.AppTheme
import kotlin.time.DurationUnit

/**
 * Invoked as column content with the column scope, the composer and the changed flags.
 */
@Suppress("UnstableApiUsage")
class DebugDrawerSheet(
    val viewModel: DebugDrawerViewModel,
    val consentMap: MutableState<Boolean?>,
    val toggleState: MutableState<User?>,
    val playable: MutableState<Playable?>,
    val playbackState: MutableState<PlayerController.PlaybackState?>,
    val position: MutableState<Long?>,
    val playbackError: MutableState<RayoError.PlaybackError?>,
    val playingState: MutableState<Boolean?>,
    val controlsVisible: MutableState<Boolean?>,
    val sleepTimerState: MutableState<SleepTimer.SleepState?>,
    val sleepTimerUnit: MutableState<DurationUnit?>
) : (ColumnScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the flags match this pattern and the composer is skipping, nothing is emitted and
        // the previous sheet stays in place.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = AppTheme.spacing
            val modifier = Modifier.padding(horizontal = spacing.spacing16)
            val contentPadding = PaddingValues(top = spacing.spacing16, bottom = spacing.spacing32)
            composer.startReplaceGroup(-1406073323)
            // Non-short-circuit or makes every changed call run on each composition; stopping at
            // the first true result would leave the later slots unread and misalign the remembered
            // value read next.
            val invalid = composer.changedInstance(viewModel) or composer.changed(consentMap) or
                composer.changed(toggleState) or composer.changed(playable) or
                composer.changed(playbackState) or composer.changed(position) or
                composer.changed(playbackError) or composer.changed(playingState) or
                composer.changed(controlsVisible) or composer.changed(sleepTimerState) or
                composer.changed(sleepTimerUnit)
            var content = composer.rememberedValue()
            // Composer.Empty means nothing has been stored in this slot yet, as on the first
            // composition.
            if (invalid || content === Composer.Empty) {
                content = DebugDrawerLazyContent(
                    viewModel,
                    consentMap,
                    toggleState,
                    playable,
                    playbackState,
                    position,
                    playbackError,
                    playingState,
                    controlsVisible,
                    sleepTimerState,
                    sleepTimerUnit,
                )
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            // Only modifier, contentPadding and content are passed; the default mask covers the rest
            LazyColumn(
                modifier,
                null,
                contentPadding,
                false,
                null,
                null,
                null,
                false,
                content as (LazyListScope) -> Unit,
                composer,
                0,
                250
            )
        }
    }
}
