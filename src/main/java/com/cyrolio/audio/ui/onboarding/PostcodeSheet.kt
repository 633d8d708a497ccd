/*
 * Shows a postcode-entry bottom sheet backed by EnterPostcodeViewModel. PostcodeSheet collects the
 * model's flows and passes them as plain values into the stateless PostcodeSheetContent. Text
 * input, confirm and cancel are routed back to the model. A successful update, signalled by
 * onPostcodeUpdated turning true, hides the sheet before calling onConfirm, while cancel hides it
 * and then calls onDismiss. The content picks a side-by-side or stacked layout from screen
 * orientation and draws a spinner over everything while loading.
 */
package com.cyrolio.audio.ui.onboarding

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cyrolio.audio.R
import com.cyrolio.design.component.BottomSheet
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostcodeSheet(
    model: EnterPostcodeViewModel = hiltViewModel(),
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on Unit, so observePostcode runs once when the sheet enters composition, not on every
    // recomposition, inside a coroutine that is cancelled when the sheet leaves.
    LaunchedEffect(Unit) {
        model.observePostcode()
    }

    val newPostcode by model.newPostcode.collectAsStateWithLifecycle()
    val errorMessage by model.updateErrorMessage.collectAsStateWithLifecycle()
    // This flow is collected with an explicit initial value of false, so the confirm button stays
    // disabled until the model's first emission arrives.
    val enableButton by model.shouldEnableButton.collectAsStateWithLifecycle(false)
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val onPostcodeUpdated by model.onPostcodeUpdated.collectAsStateWithLifecycle()
    // Skipping the partially expanded state means the sheet opens fully and a hide call animates
    // straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the flag, so this re-runs only when the value changes. If the flag stays true,
    // onConfirm is not called a second time.
    LaunchedEffect(onPostcodeUpdated) {
        if(onPostcodeUpdated) {
            // The hide runs in the remembered scope rather than the effect's own scope.
            // invokeOnCompletion fires whether the animation finishes or is cancelled, so
            // onConfirm is reached in both cases.
            coroutineScope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                onConfirm()
            }
        }
    }

    // Method references keep the content unaware of the model. onCancel is also handed to
    // BottomSheet as its dismiss request, so a drag-down or outside tap takes the same path: hide,
    // then onDismiss if hidden. resetError is called immediately, without waiting for the
    // animation.
    PostcodeSheetContent(
        sheetState = sheetState,
        postcode = newPostcode, 
        progressVisible = isLoading, 
        enableButton = enableButton, 
        errorMessage = errorMessage,
        onPostcodeChanged = model::onNewPostcodeInputChanged,
        onConfirm = model::updatePostcode,
        onCancel = {
            coroutineScope.launch {
                sheetState.hide()
            }.invokeOnCompletion {
                // The completion handler also runs if the hide is cancelled, for example by a new
                // drag. This check avoids dismissing a sheet that is still on screen.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
            model.resetError()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PostcodeSheetContent(
    sheetState: SheetState,
    postcode: String, 
    progressVisible: Boolean, 
    enableButton: Boolean, 
    errorMessage: Int?,
    onPostcodeChanged: (String) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The current configuration is read here so the layout recomposes when the orientation
    // changes.
    val configuration = LocalConfiguration.current

    // Status bar padding keeps the fully expanded sheet from sliding under the status bar.
    BottomSheet(onCancel, Modifier.padding(WindowInsets.statusBars.asPaddingValues()), sheetState) {
        Box {
            // In landscape, the image fills the height on the left with the form beside it.
            // Otherwise, the image spans the width above the form.
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Row {
                    Image(
                        painter = painterResource(R.drawable.graphic_postcode_bottomsheet),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterVertically)
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Both branches pass identical arguments, including the configuration, so the
                    // column can adapt to orientation on its own.
                    PostcodeSheetMainColumn(
                        postcode = postcode,
                        onPostcodeChanged = onPostcodeChanged,
                        postcodeErrorRes = errorMessage,
                        confirmEnabled = enableButton,
                        onConfirm = onConfirm,
                        onCancel = onCancel,
                        confirmLoading = progressVisible,
                        configuration = configuration
                    )
                }
            } else {
                Column {
                    Image(
                        painter = painterResource(R.drawable.graphic_postcode_bottomsheet),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                    )
                    PostcodeSheetMainColumn(
                        postcode = postcode,
                        onPostcodeChanged = onPostcodeChanged,
                        postcodeErrorRes = errorMessage,
                        confirmEnabled = enableButton,
                        onConfirm = onConfirm,
                        onCancel = onCancel,
                        confirmLoading = progressVisible,
                        configuration = configuration
                    )
                }
            }
            // Declared after the layout inside the same Box, so it is drawn on top of the form and
            // covers it fully.
            if(progressVisible) {
                // Dimmed overlay that swallows touches while loading
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.3f))
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {}
                    )) {
                    // Centred on the overlay, and white so it stands out against the dimmed
                    // background.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White
                    )

                }
            }
        }
    }
}
