/*
 * Lays out the battery settings body: two tappable rows, each with a check mark when its setting
 * is on and a grey explanatory line below, then a notice card when either setting is on. It holds
 * no state of its own. The enabled flags, click handlers, scroll state and top padding all come
 * from the caller, so it redraws only when those inputs change.
 */
package battery

import adaptive.orTabletHorizontalSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyrolio.audio.StringRes
import com.cyrolio.audio.ui.main.LocalMiniPlayerPadding
import com.cyrolio.design.component.CalloutCard
import com.cyrolio.design.component.MenuItem
import com.cyrolio.design.component.RayoText
import com.cyrolio.design.modifier.safeClickable
import app.theme.AppTheme

/**
 * Both flags and both click handlers come from the caller, and topPadding is the height reserved
 * by the top app bar so the first row starts below it.
 */
@Composable
internal fun BatterySettingsContent(
    topPadding: Dp,
    scrollState: ScrollState,
    onPowerSavingClick: () -> Unit,
    powerSavingEnabled: Boolean,
    onAppBatteryClick: () -> Unit,
    appBatteryEnabled: Boolean,
) {
    // Modifier order matters here: the background is drawn before the paddings so it also fills
    // the area under the top bar and the mini player, and the paddings come before verticalScroll
    // so they stay fixed while only the inner content scrolls.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.neutral0to1000)
            .padding(top = topPadding)
            .padding(LocalMiniPlayerPadding.current)
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing32))

        // Tapping the row runs onPowerSavingClick; the trailing icon is the check mark when
        // powerSavingEnabled is true and no icon (null) when it is false.
        MenuItem(
            content = stringResource(StringRes.battery_settings_power_saving_title),
            modifier = Modifier
                .testTag("battery_settings_power_saving_menu_item")
                .safeClickable(onClick = onPowerSavingClick),
            endIconRes = if (powerSavingEnabled) {
                AppTheme.icons.check
            } else {
                null
            },
            color = AppTheme.colors.error,
        )

        RayoText(
            text = stringResource(StringRes.battery_settings_power_saving_body),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = orTabletHorizontalSpacing(AppTheme.spacing.spacing24)),
            color = AppTheme.colors.neutral650to350,
            style = AppTheme.typography.label.smallSemiBold,
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing20))

        // Same pattern as the first row, driven by appBatteryEnabled and onAppBatteryClick.
        MenuItem(
            content = stringResource(StringRes.battery_settings_app_battery_title),
            modifier = Modifier
                .testTag("account_menu_item")
                .safeClickable(onClick = onAppBatteryClick),
            endIconRes = if (appBatteryEnabled) {
                AppTheme.icons.check
            } else {
                null
            },
            color = AppTheme.colors.error,
        )

        RayoText(
            text = stringResource(StringRes.battery_settings_app_battery_body),
            modifier = Modifier
                .padding(horizontal = orTabletHorizontalSpacing(AppTheme.spacing.spacing24))
                .fillMaxWidth(),
            color = AppTheme.colors.neutral650to350,
            style = AppTheme.typography.label.smallSemiBold,
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing24))

        // The notice appears only when at least one setting is on; with both false nothing follows
        // the last spacer. Its action button does nothing when tapped.
        if (appBatteryEnabled || powerSavingEnabled) {
            CalloutCard(
                modifier = Modifier.padding(
                    horizontal = orTabletHorizontalSpacing(24.dp),
                    vertical = 24.dp
                ),
                title = "",
                info = stringResource(StringRes.battery_settings_callout_card_body),
                style = AppTheme.typography.label.smallSemiBold,
                infoColor = AppTheme.colors.neutral650to350,
                actionButtonText = "",
                actionButtonOnClick = {},
            )
        }
    }
}
