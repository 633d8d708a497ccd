/*
 * One restart lambda class serving two composables, chosen by the kind its constructor sets. The
 * list-based constructor sets 0 and reruns SearchResultsView, and the Modifier-based one sets 1
 * and reruns ContentWithTopAppBar. The shared Object and Function fields hold different types per
 * kind, and invoke casts them back to what that constructor stored.
 */
package com.cyrolio.audio.ui.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.design.component.ContentWithTopAppBarKt;

import app.errors.DialogSpec;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

public final class SearchScreenContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Object $items;
    /**
     * Set only by the constructors, so each field's runtime type always fits the casts in the
     * branch this value selects.
     */
    public final int kind;
    public final Function $onFilterChanged;
    public final Function $onTypeChanged;
    public final Object $onSelect;
    public final Object $sections;
    public final Function0 $onItemSelected;

    public SearchScreenContent(Modifier modifier, Function2 function2, DialogSpec dialogSpec, Function0 function0, Function0 function02, Function3 function3, int i, int i2) {
        this.kind = 1;
        this.$items = modifier;
        this.$sections = function2;
        this.$onSelect = dialogSpec;
        this.$onItemSelected = function0;
        this.$onFilterChanged = function02;
        this.$onTypeChanged = function3;
        this.$$changed = i;
        this.$$default = i2;
    }

    public SearchScreenContent(List list, List list2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.$items = list;
        this.$sections = list2;
        this.$onSelect = function1;
        this.$onFilterChanged = function12;
        this.$onTypeChanged = function13;
        this.$onItemSelected = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // kind 0 renders the results view, kind 1 the top app bar wrapper
        switch (i) {
            case 0:
                SearchScreenKt.SearchResultsView((List) this.$items, (List) this.$sections, (Function1) this.$onSelect, (Function1) this.$onFilterChanged, (Function1) this.$onTypeChanged, this.$onItemSelected, this.$$changed, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
            default:
                ContentWithTopAppBarKt.ContentWithTopAppBar((Modifier) this.$items, (Function2) this.$sections, (DialogSpec) this.$onSelect, (Function0) this.$onItemSelected, (Function0) this.$onFilterChanged, (Function3) this.$onTypeChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
