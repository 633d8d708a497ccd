/*
 * Shows a message composer only while it is visible, keeping its text, focus and send guard in
 * saveable state so they survive recreation. Each edit updates local text, and a delayed effect
 * reports the latest text upward. Sending passes the text out, clears the field and blocks further
 * sends until a timed effect re-enables them. Focus or non-empty text switches the highlight to
 * the focus color.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.delay
import zendesk.ui.compose.android.composer.MessageComposer

@Composable
internal fun MessageComposerContent(
    isVisible: Boolean,
    initialText: String,
    onTextChanged: (String) -> Unit,
    enabled: Boolean,
    showAttachment: Boolean,
    defaultColor: Color,
    backgroundColor: Color,
    focusColor: Color,
    onAttachButtonClicked: () -> Unit,
    onSendButtonClicked: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    if (isVisible) {
        var focusState by rememberSaveable { mutableStateOf(false) }
        var composerText by rememberSaveable { mutableStateOf(initialText) }

        // Seeds the text only into an empty composer, so a later initialText never overwrites
        // typed text. For example, if it starts as "" and later becomes "Hi", the field fills with
        // "Hi".
        LaunchedEffect(initialText) {
            if (composerText.isEmpty() && initialText.isNotEmpty()) {
                composerText = initialText
            }
        }
        // Guards against repeated sends. It is false right after a send until SendButtonDebouncer
        // sets it back to true.
        var isSendButtonActive by rememberSaveable { mutableStateOf(true) }

        // Reports the composer text only after it stayed unchanged for a short interval
        TypingDebouncer(
            composerText = composerText,
            onTextChanged = onTextChanged
        )

        // Debounce the send button enable/disable state
        SendButtonDebouncer(
            isSendButtonActive = isSendButtonActive,
            setSendButtonActive = { isSendButtonActive = true }
        )

        MessageComposer(
            value = composerText,
            onValueChange = { composerText = it },
            enabled = enabled,
            focusColor = if (focusState || composerText.isNotEmpty()) focusColor else defaultColor,
            colorPrimary = defaultColor,
            textColor = defaultColor,
            backgroundColor = backgroundColor,
            placeholderTextColor = defaultColor,
            sendIconDisabledTint = defaultColor,
            onAttachmentClicked = { onAttachButtonClicked() },
            onSend = {
                if (isSendButtonActive) {
                    // Sends are ignored while the guard is false, so two taps within 500 ms send
                    // only once.
                    onSendButtonClicked(it)
                    composerText = ""
                    // Changing this key starts SendButtonDebouncer's timed effect.
                    isSendButtonActive = false
                }
            },
            onFocusChanged = { focusState = it },
            showAttachment = showAttachment,
            modifier = modifier.background(
                backgroundColor
            )
        )
    }
}

@Composable
private fun SendButtonDebouncer(
    isSendButtonActive: Boolean,
    setSendButtonActive: () -> Unit,
    minimumIntervalMillis: Long = 500L,
) {
    // Lets a delay that is already running call the latest lambda without restarting the effect.
    val updateButton by rememberUpdatedState(setSendButtonActive)
    LaunchedEffect(isSendButtonActive) {
        if (!isSendButtonActive) {
            delay(minimumIntervalMillis)
            updateButton()
        }
    }
}

@Composable
private fun TypingDebouncer(
    composerText: String,
    onTextChanged: (String) -> Unit,
    minimumIntervalMillis: Long = 20L,
) {
    val onComposerTextChanged by rememberUpdatedState(onTextChanged)
    // Each text change cancels the previous effect and its delay. Typing "a", "ab", "abc" within
    // 20 ms therefore reports only "abc".
    LaunchedEffect(composerText) {
        delay(minimumIntervalMillis)
        onComposerTextChanged(composerText)
    }
}
