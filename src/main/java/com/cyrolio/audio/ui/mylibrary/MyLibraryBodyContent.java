package com.cyrolio.audio.ui.mylibrary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ft.z_2;

import java.util.List;

/**
 * Restart lambda for MyLibraryWithTopAppBar. It captures all twelve arguments and both changed
 * masks so the call can be replayed exactly.
 */
public final class MyLibraryBodyContent implements ut.p_2 {

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int number;

    public final List firstList;

    public final List secondList;

    public final ut.a_2 firstAction;

    public final ut.a_2 secondAction;

    public final ut.a_2 thirdAction;

    public final ut.a_2 fourthAction;

    public final ut.l_2 firstHandler;

    public final ut.p_2 content;

    public final ut.l_2 secondHandler;

    public final int changed;

    public final int extraChanged;

    public MyLibraryBodyContent(boolean firstFlag, boolean secondFlag, int number, List firstList, List secondList, ut.a_2 firstAction, ut.a_2 secondAction, ut.a_2 thirdAction, ut.a_2 fourthAction, ut.l_2 firstHandler, ut.p_2 content, ut.l_2 secondHandler, int changed, int extraChanged) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.number = number;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.firstHandler = firstHandler;
        this.content = content;
        this.secondHandler = secondHandler;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first mask gets bit 0 to force the rerun. The second mask, covering later
        // parameters, is only passed through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int extraChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraChanged);
        MyLibraryScreenKt.MyLibraryWithTopAppBar(this.firstFlag, this.secondFlag, this.number, this.firstList, this.secondList, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.firstHandler, this.content, this.secondHandler, composer, changedFlags, extraChangedFlags);
        return z_2.INSTANCE;
    }
}
