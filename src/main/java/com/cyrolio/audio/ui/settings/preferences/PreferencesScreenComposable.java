/*
 * Stores the arguments of a PreferencesScreen call and replays them when invoked with a composer.
 * invoke casts the first argument to Composer and reads the second as a Number whose value it
 * drops. It then calls PreferencesScreenKt.PreferencesScreen with the stored modifier, list,
 * selection, state flags and callback, and returns z_2.INSTANCE. Only the changed mask is
 * adjusted.
 */
package com.cyrolio.audio.ui.settings.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;
import androidx.compose.ui.Modifier;

import ft.z_2;

import java.util.List;

import functions.p_2;

public final class PreferencesScreenComposable implements p_2 {
    public final List items;
    public final int selectedItem;
    public final int $$default;
    public final int $$changed;
    public final ut.a_2 onItemSelected;
    public final Modifier modifier;
    public final int stateFlags;

    public PreferencesScreenComposable(Modifier modifier, List items, int selectedItem, int stateFlags,
                                       ut.a_2 onItemSelected, int $changed, int $default) {
        this.modifier = modifier;
        this.items = items;
        this.selectedItem = selectedItem;
        this.stateFlags = stateFlags;
        this.onItemSelected = onItemSelected;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();

        // The changed mask gets bit 1 set and goes through s2_2.updateChangedFlags; the default
        // mask is passed as stored.
        PreferencesScreenKt.PreferencesScreen(this.modifier, this.items, this.selectedItem, this.stateFlags,
                this.onItemSelected, composer,
                s2_2.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return z_2.INSTANCE;
    }
}
