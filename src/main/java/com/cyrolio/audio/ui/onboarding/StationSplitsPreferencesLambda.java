/*
 * Captures arguments for one of two composables and replays them when given a composer: kind 0
 * draws the station splits list and kind 1 the preferences content. Both constructors fill the
 * same eight fields, so a field's meaning depends on kind, and invoke casts each back for its
 * target. The changed mask is computed once before the switch and shared by both branches.
 */
package com.cyrolio.audio.ui.onboarding;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.errors.DialogSpec;
import app.model.Station;
import com.cyrolio.audio.ui.settings.preferences.PreferencesScreenKt;
import com.cyrolio.design.component.Snackbar;
import com.cyrolio.design.util.UiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StationSplitsPreferencesLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final Object listState;
    public final boolean enabled;
    public final Object state;
    public final Object items;
    public final Object selection;
    public final Function1 onClick;
    public final int flags;

    /**
     * Sets kind 0; the station is kept in state and the selected split in selection.
     */
    public StationSplitsPreferencesLambda(Modifier modifier, LazyListState listState, boolean enabled, Station station, List items, Station.Split selection, Function1 onClick, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.listState = listState;
        this.enabled = enabled;
        this.state = station;
        this.items = items;
        this.selection = selection;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Sets kind 1 and reuses the fields: the UI state goes in modifier, the dialog spec in
     * listState, the snackbar in state, the first action in items and the second action in
     * selection.
     */
    public StationSplitsPreferencesLambda(UiState uiState, DialogSpec dialogSpec, boolean enabled, Snackbar snackbar, Function0 onFirstAction, Function1 onClick, Function0 onSecondAction, int flags) {
        this.kind = 1;
        this.modifier = uiState;
        this.listState = dialogSpec;
        this.enabled = enabled;
        this.state = snackbar;
        this.items = onFirstAction;
        this.onClick = onClick;
        this.selection = onSecondAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags, so flags 8 becomes 9
        // before conversion.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (kind) {
            case 0:
                StationSplitsSheetKt.StationSplits((Modifier) this.modifier, (LazyListState) this.listState, this.enabled, (Station) this.state, (List) this.items, (Station.Split) this.selection, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                PreferencesScreenKt.PreferencesContent((UiState) this.modifier, (DialogSpec) this.listState, this.enabled, (Snackbar) this.state, (Function0) this.items, this.onClick, (Function0) this.selection, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
