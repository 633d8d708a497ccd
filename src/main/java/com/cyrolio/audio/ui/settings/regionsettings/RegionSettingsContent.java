/*
 * Captures the arguments of a RegionSettingsScreenKt.RegionSettingsContent call and replays it
 * when invoked with a composer. The captured values are the region lists, flags, snackbar,
 * callbacks, footer and header. invoke sets bit 1 on the stored mask, adjusts it with
 * s2_2.updateChangedFlags, passes everything on, and returns z_2.INSTANCE.
 */
package com.cyrolio.audio.ui.settings.regionsettings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s2_2;

import com.cyrolio.design.component.Snackbar;

import ft.z_2;

import java.util.List;

import functions.l_2;
import functions.p_2;

public final class RegionSettingsContent implements p_2 {
    public final List regions;
    public final List selectedRegions;
    public final boolean isLoading;
    public final boolean hasError;
    public final Snackbar snackbar;
    public final ut.a_2 onBack;
    public final boolean isEnabled;
    public final ut.a_2 onSave;
    public final ut.a_2 onCancel;
    public final p_2 footer;
    public final l_2 header;
    /**
     * The only mask captured; no default mask is stored or passed on.
     */
    public final int changedFlags;

    public RegionSettingsContent(List regions, List selectedRegions, boolean isLoading, boolean hasError, Snackbar Snackbar, ut.a_2 onBack, boolean isEnabled, ut.a_2 onSave, ut.a_2 onCancel, p_2 footer, l_2 header, int changedFlags) {
        this.regions = regions;
        this.selectedRegions = selectedRegions;
        this.isLoading = isLoading;
        this.hasError = hasError;
        this.snackbar = Snackbar;
        this.onBack = onBack;
        this.isEnabled = isEnabled;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.footer = footer;
        this.header = header;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object o1) {
        // The second argument is only cast and checked with getClass, so null throws
        // NullPointerException and a non-Number throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) o1).getClass();
        RegionSettingsScreenKt.RegionSettingsContent(this.regions, this.selectedRegions, this.isLoading, this.hasError, this.snackbar, this.onBack, this.isEnabled, this.onSave, this.onCancel, this.footer, this.header, composer, s2_2.updateChangedFlags(this.changedFlags | 1));
        return z_2.INSTANCE;
    }
}
