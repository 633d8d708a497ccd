/*
 * Renders a centered battery-settings prompt: an icon, a title, explanatory text, an opt-out
 * checkbox and two buttons. It keeps no state of its own; the checkbox shows the value passed in,
 * and every action goes back through the three callbacks. The caller therefore owns the checked
 * value and decides what dismissing or opening settings does.
 */
package battery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrolio.audio.StringRes
import com.cyrolio.design.component.OutlinedButton
import com.cyrolio.design.component.PrimaryButton
import com.cyrolio.design.component.RayoCheckboxTextRow
import com.cyrolio.design.component.RayoText

/**
 * state is only the checkbox's checked value, so toggleOptOutOfPrompt must flip it in the caller,
 * or tapping the checkbox shows no change.
 */
@Composable
fun BatterySettingsSheet(
    contentPadding: PaddingValues,
    state: Boolean,
    toggleOptOutOfPrompt: () -> Unit,
    dismiss: () -> Unit,
    goToSettings: () -> Unit,
) {
    val colors = AppTheme.colors
    val dimens = AppTheme.Dimens
    val typography = AppTheme.typography

    // The content padding comes before the background, so the background is not drawn inside that
    // padding; the later padding then insets the content within the colored area, and swapping the
    // order would paint behind the insets.
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .wrapContentHeight()
            .background(colors.neutral0to1000)
            .padding(
                start = dimens.spacing24,
                top = dimens.spacing40,
                end = dimens.spacing24,
                bottom = dimens.spacing16,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon's content description reuses the title string, so screen readers announce the
        // title; its 60dp size is fixed rather than taken from the theme dimens.
        Icon(
            painter = painterResource(AppTheme.Icons.battery),
            contentDescription = stringResource(StringRes.battery_settings_title),
            modifier = Modifier.size(60.dp),
            tint = colors.primary500to300,
        )
        Spacer(Modifier.height(dimens.spacing20))
        RayoText(
            text = stringResource(StringRes.battery_settings_title),
            style = typography.heading.title,
        )
        Spacer(Modifier.height(dimens.spacing8))
        // Only the body sets a muted color and centered alignment; the title leaves both unset.
        RayoText(
            text = stringResource(StringRes.battery_settings_body),
            color = colors.neutral650to350,
            textAlign = TextAlign.Center,
            style = typography.body.regular,
        )
        Spacer(Modifier.height(dimens.spacing20))
        // The test tag gives UI tests a stable handle on the checkbox row.
        RayoCheckboxTextRow(
            text = stringResource(StringRes.battery_settings_checkbox),
            checked = state,
            modifier = Modifier.testTag("battery_settings_checkbox"),
            onClick = toggleOptOutOfPrompt,
        )
        Spacer(Modifier.height(dimens.spacing20))
        // The buttons sit side by side with a fixed gap: dismiss first, then the confirm action
        // that opens settings.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            OutlinedButton(
                stringResource(StringRes.battery_settings_dismiss),
                dismiss
            )
            Spacer(Modifier.width(dimens.spacing16))
            PrimaryButton(
                stringResource(StringRes.battery_settings_confirm_button),
                goToSettings
            )
        }
    }
}
