/*
 * Wraps a call to the ErrorScreen composable as a two-argument function, so that the composer can
 * call it again on recomposition. It captures the error dialog, the spacing, the retry callback
 * and the changed flags of the caller, and replays all of them on each call.
 */
package app.errors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorScreenLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ DialogSpec.AbstractDialog $error;
    public final /* synthetic */ Function0 $onRetry;
    public final /* synthetic */ float $spacing;

    public ErrorScreenLambda(DialogSpec.AbstractDialog error, float spacing, Function0 onRetry, int changed) {
        this.$error = error;
        this.$spacing = spacing;
        this.$onRetry = onRetry;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedFlags) {
        Composer composer = (Composer) obj;
        ((Integer) changedFlags).intValue();
        // Sets the lowest bit on the captured flags before adjusting them, so a captured value of
        // 6 becomes 7 before updateChangedFlags runs.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ErrorScreenKtKt.ErrorScreen(this.$error, this.$spacing, this.$onRetry, composer, updateChangedFlags);
        // Returns Unit, because the function has no result of its own.
        return Unit.INSTANCE;
    }
}
