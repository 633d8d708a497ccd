/*
 * Renders the debug drawer's sheet as a composable function object. When invoked with a Composer
 * and change flags, it either skips or builds a ModalDrawerSheet with system-bar padding, the
 * theme's neutral container colour and a rounded top-end corner. The sheet's content is a
 * remembered composable lambda that wraps a DebugDrawerSheet built from the view model and all ten
 * MutableState holders. Those holders are passed on unchanged, so the content gets the same state
 * objects this class was given.
 */
package com.cyrolio.audio.ui.debug

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import com.cyrolio.audio.playback.PlayerController
import com.cyrolio.audio.playback.sleeptimer.SleepTimer
import com.cyrolio.domain.RayoError
import com.cyrolio.domain.player.Playable
import app.model.User
import app.theme.AppTheme
import kotlin.time.DurationUnit

class DebugDrawerSheetContent(
    val viewModel: DebugDrawerViewModel,
    val drawerStateB: MutableState<Boolean?>,
    val drawerStateC: MutableState<User?>,
    val drawerStateD: MutableState<Playable?>,
    val drawerStateE: MutableState<PlayerController.PlaybackState?>,
    val drawerStateF: MutableState<Long?>,
    val drawerStateG: MutableState<RayoError.PlaybackError?>,
    val drawerStateH: MutableState<Boolean?>,
    val drawerStateI: MutableState<Boolean?>,
    val drawerStateJ: MutableState<SleepTimer.SleepState?>,
    val drawerStateK: MutableState<DurationUnit?>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, i: Int) {
        // When the low two bits of the change flags equal 2 and the composer reports skipping, the
        // previous output is kept and nothing below runs. Any other flag value rebuilds the sheet.
        if ((i and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.systemBarsPadding()
            val colors = AppTheme.colors.neutral0to1000
            val shapes = RoundedCornerShape(
                topEnd = AppTheme.dimens.cornerRadius,
            )

            ModalDrawerSheet(
                modifier = modifier,
                drawerContainerColor = colors,
                drawerShape = shapes,
                content = rememberComposableLambda(
                    -895271467,
                    true,
                    DebugDrawerSheet(
                        viewModel,
                        drawerStateB,
                        drawerStateC,
                        drawerStateD,
                        drawerStateE,
                        drawerStateF,
                        drawerStateG,
                        drawerStateH,
                        drawerStateI,
                        drawerStateJ,
                        drawerStateK,
                    ),
                ),
            )
        }
    }
}
