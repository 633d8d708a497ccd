/*
 * Serves as a single restart lambda for two composables, the MyLibraryViewModel overload of
 * MyLibraryScreen and AccountScreen. Each constructor fixes variant and fills the same set of
 * fields. The Function-typed and Object-typed fields therefore hold different concrete types
 * depending on which constructor ran. invoke copies the shared fields to locals, switches on
 * variant, casts the rest back and replays the call with the forced bit ORed into changed and
 * defaults passed through as is.
 */
package com.cyrolio.audio.ui.mylibrary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.settings.account.AccountScreenKtKt;
import com.cyrolio.audio.ui.settings.account.AccountViewModel;
import com.cyrolio.design.component.Snackbar;

import kotlin.Unit;

// Restart lambda for the library screen (variant 0) and the account screen (variant 1).
public final class MyLibraryScreenContent implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the constructors: 0 by the MyLibraryViewModel one and 1 by the Snackbar one.
     * invoke treats any value other than 0 as the account call.
     */
    public final int variant;

    /**
     * Holds a MyLibraryViewModel in variant 0 and a Snackbar in variant 1; invoke casts it to
     * match.
     */
    public final Object target;

    public final kotlin.jvm.functions.Function0 firstAction;

    public final kotlin.jvm.functions.Function0 secondAction;

    public final kotlin.jvm.functions.Function0 thirdAction;

    public final kotlin.jvm.functions.Function0 fourthAction;

    /**
     * Declared as kotlin.Function because it holds a Function1 in variant 0 and a Function0 in
     * variant 1.
     */
    public final kotlin.Function firstCallback;

    /**
     * Holds a kotlin.jvm.functions.Function2 for variant 0 and the AccountViewModel for variant 1, so its cast depends on
     * variant.
     */
    public final Object lastArg;

    /**
     * Same split as firstCallback: Function1 for the library call, Function0 for the account call.
     */
    public final kotlin.Function secondCallback;

    public final int changed;

    /**
     * Default-parameter mask of the captured call. It is forwarded unchanged as the last int,
     * unlike changed, which gets ORed and updated.
     */
    public final int defaults;

    /**
     * Library constructor. The Function2 is stored in lastArg, which invoke later passes between
     * the two callbacks.
     */
    public MyLibraryScreenContent(MyLibraryViewModel target, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function1 firstCallback, kotlin.jvm.functions.Function2 lastArg, kotlin.jvm.functions.Function1 secondCallback, int changed, int defaults) {
        this.variant = 0;
        this.target = target;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstCallback = firstCallback;
        this.lastArg = lastArg;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here both callbacks hold kotlin.jvm.functions.Function0 values and the view model comes last. AccountScreen receives
     * the callbacks before lastArg, while MyLibraryScreen places lastArg between them.
     */
    public MyLibraryScreenContent(Snackbar target, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function0 firstCallback, kotlin.jvm.functions.Function0 secondCallback, AccountViewModel lastArg, int changed, int defaults) {
        this.variant = 1;
        this.target = target;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.lastArg = lastArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // All four actions and both masks are read once here because both branches pass them in
        // the same positions.
        kotlin.jvm.functions.Function0 thirdAction = this.thirdAction;
        kotlin.jvm.functions.Function0 secondAction = this.secondAction;
        kotlin.jvm.functions.Function0 firstAction = this.firstAction;
        kotlin.jvm.functions.Function0 fourthAction = this.fourthAction;
        int defaults = this.defaults;
        int changed = this.changed;
        // Only the two constructors set variant, so the default branch is reached only by the
        // Snackbar constructor.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Example: changed 4 becomes 5 before updateChangedFlags, marking the replay as
                // forced.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Each cast matches the type the variant 0 constructor stored in that field, so
                // the casts hold for any instance built that way.
                MyLibraryScreenKt.MyLibraryScreen((MyLibraryViewModel) this.target, firstAction, secondAction, thirdAction, fourthAction, (kotlin.jvm.functions.Function1) this.firstCallback, (kotlin.jvm.functions.Function2) this.lastArg, (kotlin.jvm.functions.Function1) this.secondCallback, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // lastArg is cast to AccountViewModel and passed last, after both Function0
                // callbacks, which is the order AccountScreen takes.
                AccountScreenKtKt.AccountScreen((Snackbar) this.target, firstAction, secondAction, thirdAction, fourthAction, (kotlin.jvm.functions.Function0) this.firstCallback, (kotlin.jvm.functions.Function0) this.secondCallback, (AccountViewModel) this.lastArg, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
