/*
 * Draws a single-line text field with a floating label, a themed border and an optional trailing
 * icon. Input turns the TextFieldOptions value into keyboard options and masking, picks border and
 * label colors from error and focus state, and bounds the row height from the label and body line
 * heights. Focus is tracked two ways: focus collected from the interaction source drives
 * appearance, while hasFocus, set by onFocusChanged, decides whether a click requests focus and
 * shows the keyboard. Callers can pass their own interactionSource and focusRequester to observe
 * or move focus.
 */
package com.cyrolio.design.component

import adaptive.lineHeightToDp
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * The field is controlled: it shows value and reports each edit through onValueChange, so the
 * caller must store the new text and pass it back for typing to appear.
 */
@Composable
@JvmName("Input_SrwqjAI")
fun Input(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    testTag: String,
    isError: Boolean = false,
    enabled: Boolean = true,
    iconRes: Int? = null,
    onClick: () -> Unit = {},
    onIconClick: () -> Unit = {},
    options: TextFieldOptions = TextFieldOptions.NORMAL,
    imeAction: ImeAction = ImeAction.Default,
    onDoneClick: () -> Unit = {},
    interactionSource: MutableInteractionSource = remember {
        // The same source goes to the clickable modifier and to BasicTextField, so the focus state
        // collected below reflects the text field's focus interactions.
        MutableInteractionSource()
    },
    focusRequester: FocusRequester = remember {
        FocusRequester()
    },
) {
    // rememberSaveable keeps this flag across configuration changes; only onFocusChanged on the
    // text field writes it.
    var hasFocus by rememberSaveable { mutableStateOf(false) }
    // Drives the border color, label style and label position.
    val focused by interactionSource.collectIsFocusedAsState()

    val colors = AppTheme.colors
    val inputColors = InputColors(
        focusedBorder = colors.neutral1000to0,
        unfocusedBorder = colors.neutral150to750,
        text = colors.neutral1000to0,
        label = colors.neutral650to350,
        icon = colors.neutral650to350,
        cursor = colors.neutral1000to0,
        error = colors.error,
    )

    // Error takes priority over focus: a focused field with isError set still gets the error
    // border.
    val borderColor = if (isError) {
        inputColors.error
    } else if (focused) {
        inputColors.focusedBorder
    } else {
        inputColors.unfocusedBorder
    }

    // The when has no else branch, so every TextFieldOptions entry needs a case here.
    val keyboardOptions = when (options) {
        TextFieldOptions.NORMAL -> KeyboardOptions(
            imeAction = imeAction
        )

        TextFieldOptions.PASSWORD,
        TextFieldOptions.PASSWORD_VISIBLE -> KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = imeAction
        )

        TextFieldOptions.NUMBERS -> KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction
        )

        TextFieldOptions.EMAIL -> KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction
        )

        // POSTCODE keeps the default keyboard type and only switches capitalization to all
        // characters.
        TextFieldOptions.POSTCODE -> KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            imeAction = imeAction
        )
    }

    val visualTransformation = when (options) {
        // Only PASSWORD masks the text; PASSWORD_VISIBLE keeps the password keyboard but shows the
        // characters.
        TextFieldOptions.PASSWORD -> PasswordVisualTransformation()
        else -> VisualTransformation.None
    }

    val keyBoardController = LocalSoftwareKeyboardController.current

    // onDoneClick runs only when imeAction is Done; with Next or any other action the default
    // handling applies and the callback never fires. The keyboard is hidden before the callback
    // runs.
    val keyboardActions = if (imeAction == ImeAction.Done) {
        KeyboardActions(
            onDone = {
                keyBoardController?.hide()
                onDoneClick.invoke()
            }
        )
    } else {
        KeyboardActions.Default
    }

    val filledLabelStyle = AppTheme.typography.label.small
    val emptyLabelStyle = AppTheme.typography.body.regular

    // Room for the small label above the text plus the vertical padding
    val labelHeight = filledLabelStyle.lineHeightToDp() + 22.dp
    // For example, with a 16dp small-label line height and a 24dp body line height, labelHeight is
    // 38dp and contentHeight 62dp, so heightIn gets min 56dp and max 62dp; the max never drops
    // below the 56dp minimum.
    val contentHeight = emptyLabelStyle.lineHeightToDp() + labelHeight
    val minHeight = 56.dp

    val fieldShape = AppTheme.shapes.input
    // Padding comes last in the chain, so the clip, border and click area cover the whole field
    // and only the content is inset. The caller's modifier is applied first.
    val fieldModifier = modifier
        .fillMaxWidth()
        .heightIn(min = minHeight, max = max(contentHeight, minHeight))
        .clip(fieldShape)
        .border(
            width = 1.5.dp,
            color = borderColor,
            shape = fieldShape
        )
        .safeClickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            // onClick runs on every click, but focus is requested and the keyboard shown only
            // while the field lacks focus; a null keyboard controller skips the show call.
            onClick.invoke()
            if (!hasFocus) {
                focusRequester.requestFocus()
                keyBoardController?.show()
            }
        }
        .padding(
            horizontal = AppTheme.spacing.inputHorizontal,
            vertical = AppTheme.spacing.inputVertical
        )

    Row(
        modifier = fieldModifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label sits centered while the field is empty and unfocused, and shrinks to the top otherwise
        val labelStyle = if (!focused && value.isEmpty()) emptyLabelStyle else filledLabelStyle
        // The weighted Box takes the width left beside the icon. Label and text field overlap
        // inside it: the label moves between center and top, and the text field stays at the
        // bottom.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1.0f),
            contentAlignment = if (!focused && value.isEmpty()) Alignment.CenterStart else Alignment.TopStart
        ) {
            // The label turns the error color whenever isError is set, focused or not.
            RayoText(
                label,
                (if (!focused && value.isEmpty()) {
                    Modifier.align(Alignment.CenterStart)
                } else {
                    Modifier.align(Alignment.TopStart)
                }).fillMaxWidth(),
                if (isError) inputColors.error else inputColors.label,
                style = labelStyle,
            )
            // Typed text uses the body style, the same size as the centered empty label.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .testTag(testTag)
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        hasFocus = it.isFocused
                    },
                enabled = enabled,
                textStyle = emptyLabelStyle.copy(color = inputColors.text),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(inputColors.cursor),
            )
        }
        // The icon appears only when iconRes is non-null. It has no content description, and its
        // 18dp button calls onIconClick, not onClick.
        if (iconRes != null) {
            IconButton(
                onClick = onIconClick,
                modifier = Modifier.size(18.dp),
            ) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    tint = inputColors.icon
                )
            }
        }
    }
}
