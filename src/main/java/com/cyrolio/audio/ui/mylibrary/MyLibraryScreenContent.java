package com.cyrolio.audio.ui.mylibrary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cyrolio.audio.ui.settings.account.AccountScreenKt;
import com.cyrolio.audio.ui.settings.account.AccountViewModel;
import com.cyrolio.design.component.Snackbar;

import ft.z_2;

// Restart lambda for the library screen (variant 0) and the account screen (variant 1).
public final class MyLibraryScreenContent implements ut.p_2 {

    /**
     * 0 runs MyLibraryScreen. Any other value runs AccountScreen.
     */
    public final int variant;

    public final Object target;

    public final ut.a_2 firstAction;

    public final ut.a_2 secondAction;

    public final ut.a_2 thirdAction;

    public final ut.a_2 fourthAction;

    public final ft.f_2 firstCallback;

    /**
     * Holds a ut.p_2 for variant 0 and the AccountViewModel for variant 1, so its cast depends on
     * variant.
     */
    public final Object lastArg;

    public final ft.f_2 secondCallback;

    public final int changed;

    public final int defaults;

    public MyLibraryScreenContent(MyLibraryViewModel target, ut.a_2 firstAction, ut.a_2 secondAction, ut.a_2 thirdAction, ut.a_2 fourthAction, ut.l_2 firstCallback, ut.p_2 lastArg, ut.l_2 secondCallback, int changed, int defaults) {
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
     * Here both callbacks hold ut.a_2 values and the view model comes last. AccountScreen receives
     * the callbacks before lastArg, while MyLibraryScreen places lastArg between them.
     */
    public MyLibraryScreenContent(Snackbar target, ut.a_2 firstAction, ut.a_2 secondAction, ut.a_2 thirdAction, ut.a_2 fourthAction, ut.a_2 firstCallback, ut.a_2 secondCallback, AccountViewModel lastArg, int changed, int defaults) {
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
        int variant = this.variant;
        ut.a_2 thirdAction = this.thirdAction;
        ut.a_2 secondAction = this.secondAction;
        ut.a_2 firstAction = this.firstAction;
        ut.a_2 fourthAction = this.fourthAction;
        int defaults = this.defaults;
        int changed = this.changed;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Bit 0 forces a rerun on restart. defaults is forwarded unchanged, because only
                // the changed mask carries restart state.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MyLibraryScreenKt.MyLibraryScreen((MyLibraryViewModel) this.target, firstAction, secondAction, thirdAction, fourthAction, (ut.l_2) this.firstCallback, (ut.p_2) this.lastArg, (ut.l_2) this.secondCallback, composer, changedFlags, defaults);
                return z_2.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AccountScreenKt.AccountScreen((Snackbar) this.target, firstAction, secondAction, thirdAction, fourthAction, (ut.a_2) this.firstCallback, (ut.a_2) this.secondCallback, (AccountViewModel) this.lastArg, composer, changedFlags, defaults);
                return z_2.INSTANCE;
            }
        }
    }
}
