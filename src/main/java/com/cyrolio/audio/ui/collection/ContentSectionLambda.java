/*
 * Re-enters one of four content composables with arguments captured earlier, chosen by classId.
 * Arguments sit in untyped slots and are cast only inside invoke, so a wrong type shows up there
 * as ClassCastException rather than at construction. What each slot means depends on the target.
 * The general constructor takes classId explicitly, while the other two fix classId at 2 and 3 and
 * place their arguments in the slots those cases read.
 */
package com.cyrolio.audio.ui.collection;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.errors.DialogSpec;

import com.cyrolio.audio.playback.sleeptimer.SleepTimer;
import com.cyrolio.audio.ui.main.sleeptimer.SleepTimerModalKt;
import com.cyrolio.audio.ui.ondemand.OnDemandScreenKt;
import com.cyrolio.audio.ui.settings.premium.PremiumScreensKt;
import com.cyrolio.design.util.UiState;

import kotlin.Function;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Shared restart lambda for content sections; {@code classId} selects the target. */
public final class ContentSectionLambda implements Function2 {
    /**
     * Values 0, 1 and 2 pick named cases; any other value, including 3, reaches the PremiumContent
     * branch.
     */
    public final int classId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object fourthArg;
    public final Function0 action;
    public final Object thirdArg;
    /**
     * Typed as Function so it can hold the Function1 that case 2 casts to, while cases 0, 1 and 3
     * cast it to Function0.
     */
    public final Function callback;
    public final int changed;

    /**
     * Assigns slots in parameter order, which suits cases 0 and 1, whose calls read firstArg to
     * fourthArg in sequence; callback is declared Function0 here.
     */
    public ContentSectionLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Function0 action, Function0 callback, int changed, int classId) {
        this.classId = classId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * The incoming integer is unboxed and dropped; the flags sent on are always changed with bit 0
     * set, passed through updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.classId) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CollectionScreenKt.CollectionScreenContent((String) this.firstArg, (UiState) this.secondArg, (UiState) this.thirdArg, (DialogSpec) this.fourthArg, this.action, (Function0) this.callback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SleepTimerModalKt.SleepTimerContent((PaddingValues) this.firstArg, (SleepTimer.SleepState) this.secondArg, (List) this.thirdArg, (Function1) this.fourthArg, this.action, (Function0) this.callback, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here thirdArg is read as a Function1 after action and fourthArg as the
                // DialogSpec, which is why the classId 2 constructor stores dialogSpec in
                // fourthArg and firstCallback in thirdArg.
                OnDemandScreenKt.OnDemandContent((LazyListState) this.firstArg, (UiState) this.secondArg, (DialogSpec) this.fourthArg, this.action, (Function1) this.thirdArg, (Function1) this.callback, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // action goes first and firstArg fourth, matching how the classId 3 constructor
                // fills firstArg with onSelect and thirdArg and fourthArg with the two string
                // arrays.
                PremiumScreensKt.PremiumContent(this.action, (UiState) this.secondArg, (Function0) this.callback, (Function1) this.firstArg, (String[]) this.thirdArg, (String[]) this.fourthArg, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }

    public ContentSectionLambda(LazyListState listState, UiState uiState, DialogSpec dialogSpec, Function0 action, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.classId = 2;
        this.firstArg = listState;
        this.secondArg = uiState;
        this.fourthArg = dialogSpec;
        this.action = action;
        this.thirdArg = firstCallback;
        this.callback = secondCallback;
        this.changed = changed;
    }

    public ContentSectionLambda(Function0 action, UiState uiState, Function0 secondAction, Function1 onSelect, String[] corePlans, String[] collectionProducts, int changed) {
        this.classId = 3;
        this.action = action;
        this.secondArg = uiState;
        this.callback = secondAction;
        this.firstArg = onSelect;
        this.thirdArg = corePlans;
        this.fourthArg = collectionProducts;
        this.changed = changed;
    }
}
