/*
 * Draws a TopAppBar whose title is one of ten string resources chosen by variant. Each case reads
 * the scroll state's current pixel value and converts it to Dp with the captured Density. It then
 * passes the title, the Dp value and the captured action to the same TopAppBar call. All cases
 * share a skip check on the incoming changed value and end at one return. Only case 3 reads the
 * theme, and only case 5 wraps its string lookup in a replace group.
 */
package com.cyrolio.audio.ui.mylibrary;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;

import com.cyrolio.audio.StringRes;
import com.cyrolio.design.component.TopAppBarKt;

import app.theme.AppTheme2;

import ft.z_2;

// Top app bar whose title depends on variant; the scroll offset is passed on as elevation.
public final class SettingsTopBarContent implements ut.p_2 {

    /**
     * Cases 0 to 8 each pick a title, and any other value falls to the battery settings title.
     */
    public final int variant;

    /**
     * Used only to turn the scroll value from pixels into Dp.
     */
    public final Density density;

    /**
     * Forwarded as the fifth TopAppBar argument in every case.
     */
    public final ut.a_2 action;

    /**
     * Read on each composition for its current value. Every case passes it to TopAppBar after Dp
     * conversion.
     */
    public final ScrollState scrollState;

    /**
     * Sets variant and captures the three inputs shared by all cases.
     */
    public SettingsTopBarContent(Density density, ut.a_2 action, ScrollState scrollState, int variant) {
        this.variant = variant;
        this.density = density;
        this.action = action;
        this.scrollState = scrollState;
    }

    /**
     * The changed argument is read as a Number and is used only for the skip decision, not passed
     * on.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        ScrollState scrollState = this.scrollState;
        ut.a_2 action = this.action;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Skips only when the low two bits equal 2 and the composer allows skipping.
                // Example: 6 & 3 is 2, so it may skip; 3 & 3 is 3, so it draws.
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.my_library, composer, 0);
                    int value = scrollState.getValue();
                    // Example: a scroll value of 30 px at density 2.0 becomes 15 dp as the fourth
                    // argument.
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    // Keeps the previous output of this group instead of drawing again.
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.settings_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.account_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.change_date_of_birth_title, composer, 0);
                    // Reads the theme's colors during composition, so the bar follows a light or
                    // dark theme switch.
                    boolean isLight = AppTheme2.INSTANCE.getColors(composer, AppTheme2.$stable).isLight();
                    int value = scrollState.getValue();
                    // Passes the negated light flag where the other cases pass false, and 196
                    // instead of 228 as the last int.
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, !isLight, null, null, composer, 48, 196);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.settings_preferences_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Opens a replace group around the title lookup. It must stay paired with the
                    // endReplaceGroup below for the composer's group structure to stay balanced.
                    composer.startReplaceGroup(-13461243);
                    String title = StringResources_androidKt.stringResource(StringRes.premium_subscription_title, composer, 0);
                    composer.endReplaceGroup();
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.premium_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.privacy_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.region_settings_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
            // Catches variant 9 and any value outside 0 to 8.
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) changedObject).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String title = StringResources_androidKt.stringResource(StringRes.battery_settings_title, composer, 0);
                    int value = scrollState.getValue();
                    TopAppBarKt.TopAppBar_aA_HZ9I(title, true, null, this.density.toDp_u2uoSUM(value), action, false, null, null, composer, 48, 228);
                    break;
                } else {
                    composer.skipToGroupEnd();
                }
                return z_2.INSTANCE;
            }
        }
        // Reached by every case that drew the bar, through the break inside its if branch.
        return z_2.INSTANCE;
    }
}
