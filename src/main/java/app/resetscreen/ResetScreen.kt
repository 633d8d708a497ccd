/*
 * Shows a screen that asks the user to reset and calls reset once they respond. The reset also
 * runs when the screen pauses or leaves composition without a response, and a shared showDialog
 * flag keeps these paths from resetting twice.
 */
package app.resetscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.compose.ui.res.stringResource
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.design.component.RayoAlertDialog
import com.cyrolio.domain.TrackedScreen

@Composable
internal fun AppResetScreen(reset: () -> Unit) {
    TrackScreen(TrackedScreen.ANDROID_RESET_PAGE)

    // This flag starts as false. ResetScreenEffect reads it on pause or dispose, and it runs reset
    // only while the flag is still false.
    val showDialog = remember { mutableStateOf(false) }
    // Keyed on Unit, so the effect is not restarted by recomposition; it is set up again on each
    // resume.
    LifecycleResumeEffect(Unit) { ResetScreenEffect(this, reset, showDialog) }
    ContentWithTopAppBar(
        content = ResetScreenSingletons.contentLambda,
        onBackClicked = {
            showDialog.value = true
            reset()
        },
        topAppBar = ResetScreenSingletons.topBarContent
    )
    RayoAlertDialog(
        title = stringResource(StringRes.error_need_reset_title),
        text = stringResource(StringRes.error_need_reset_body),
        confirmText = stringResource(StringRes.error_ok),
        onConfirm = {
            showDialog.value = true
            reset()
        }
    )
}
