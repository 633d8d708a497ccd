/*
 * Stores two objects and a flags value, and when invoked with a Composer calls one of ten
 * composables chosen by $r8$classId, casting p1 and p2 to that composable's parameter types. Ids 0
 * to 8 each have their own branch, and any other id falls to the default branch, which renders
 * EpisodeDurationAndReleaseDate. The flags handed on come only from the $$changed captured at
 * construction, not from the Integer passed to invoke. Every branch returns Unit.INSTANCE, so the
 * object fits wherever a Function2 of Composer and Integer returning Unit is expected.
 */
package com.cyrolio.audio.ui;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cyrolio.audio.ui.debug.DebugDrawerKt;
import com.cyrolio.audio.ui.login.PasswordScreenKt;
import com.cyrolio.audio.ui.search.SearchScreenKt;
import com.cyrolio.audio.ui.search.SearchViewModel;
import com.cyrolio.audio.ui.settings.BaseSettingsViewModel;
import com.cyrolio.audio.ui.settings.privacy.PrivacyScreenKt;
import com.cyrolio.design.component.ActionButtons;
import com.cyrolio.design.component.BottomScrimKt;
import com.cyrolio.design.component.CarouselCollectionKt;
import com.cyrolio.design.component.EpisodeDurationComponentKt;
import com.cyrolio.design.util.UiState;

import kotlin.Unit;

import java.util.List;

import app.model.User;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes one of several composables, selected by class id.
 */
public final class UiContentLambda implements Function2 {
    /**
     * Flags captured at construction; each branch ORs in 1 and refreshes them through
     * updateChangedFlags before passing them to the composable as its last argument.
     */
    public final int $$changed;
    /**
     * Selects the branch in invoke: 0 to 8 pick specific composables and any other value picks the
     * default. The second constructor always sets 2.
     */
    public final int $r8$classId;

    /**
     * First argument for the chosen composable; a non-null value whose type does not match that
     * branch's cast makes invoke throw ClassCastException.
     */
    public final Object p1;

    /**
     * Second argument, cast per branch like p1; any id outside 0 to 8 expects a String here and a
     * Long in p1.
     */
    public final Object p2;

    /**
     * General constructor with the flags third and the id last, so new UiContentLambda(user,
     * onClick, 0, 1) later calls UserInfo(user, onClick, composer, updateChangedFlags(1)).
     */
    public UiContentLambda(Object obj, Object obj2, int i, int i2) {
        this.$r8$classId = i2;
        this.p1 = obj;
        this.p2 = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes the id at 2 and stores the first function in p2 and the second in p1; case 2 passes p2
     * then p1, so AppStorage receives them in the order given here.
     */
    public UiContentLambda(Function1 function1, Function1 function12, int i) {
        this.$r8$classId = 2;
        this.p2 = function1;
        this.p1 = function12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the low bit turns a stored 0 into 1 and a stored 6 into 7 before
                // updateChangedFlags; every branch begins with this same step.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BackNavigationWithSnackbarKt.BackNavigationWithSnackbar((BaseSettingsViewModel<?>) this.p1, (Function1) this.p2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DebugDrawerKt.UserInfo((User) this.p1, (Function1) this.p2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DebugDrawerKt.AppStorage((Function1) this.p2, (Function1) this.p1, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PasswordScreenKt.Stations((List) this.p1, (Function0) this.p2, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SearchScreenKt.RenderSearchResultItem((SearchViewModel.Companion.SearchResultViewData) this.p1, (Function1) this.p2, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PrivacyScreenKt.PrivacyContent((Function0) this.p1, (Function0) this.p2, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ActionButtons.EditButton((BoxScope) this.p1, (Function0) this.p2, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BottomScrimKt.BottomScrim((Modifier) this.p1, (ScrollableState) this.p2, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CarouselCollectionKt.CarouselCollection((UiState) this.p1, (Function0) this.p2, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            // Reached by every id other than 0 to 8, so an unexpected id does not fail on the
            // switch but only on the Long or String cast if p1 or p2 holds another type.
            default:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EpisodeDurationComponentKt.EpisodeDurationAndReleaseDate((Long) this.p1, (String) this.p2, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}
