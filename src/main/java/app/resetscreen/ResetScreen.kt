package app.resetscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.errors.DialogSpec
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.analytics.TrackScreen
import com.cyrolio.design.component.ContentWithTopAppBar
import com.cyrolio.domain.TrackedScreen

@Composable
internal fun AppResetScreen(reset: () -> Unit) {
    TrackScreen(TrackedScreen.ANDROID_RESET_PAGE)

    // Set once back navigation has called reset, so the pause effect doesn't call it again.
    val showDialog = remember { mutableStateOf(false) }
    // Keyed on Unit, so it is set up on each resume, not on each recomposition.
    LifecycleResumeEffect(Unit) { ResetScreenEffect(this, reset, showDialog) }
    ContentWithTopAppBar(
        content = ResetScreenSingletons.contentLambda,
        dialogSpec = DialogSpec.AlertDialog2(
            titleRes = StringRes.error_need_reset_title,
            messageRes = StringRes.error_need_reset_body
        ),
        onNavigateBack = {
            showDialog.value = true
            reset()
        },
        topBarContent = ResetScreenSingletons.topBarContent
    )
}
