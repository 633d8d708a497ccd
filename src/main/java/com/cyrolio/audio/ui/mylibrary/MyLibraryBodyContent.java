/*
 * Replays the MyLibraryScreen overload that takes two flags, a number, two lists, four actions,
 * two handlers and a content lambda, each time Compose restarts that call's scope. The constructor
 * stores every argument in a final field. invoke passes them back in the same positions, along
 * with the Composer it receives and both masks after updateChangedFlags, so the replay uses
 * exactly the values captured at the last composition.
 */
package com.cyrolio.audio.ui.mylibrary;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import java.util.List;

/**
 * Restart lambda for the stateless MyLibraryScreen. It captures all twelve arguments and both changed
 * masks so the call can be replayed exactly.
 */
public final class MyLibraryBodyContent implements kotlin.jvm.functions.Function2 {

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final int number;

    public final List firstList;

    public final List secondList;

    public final kotlin.jvm.functions.Function0 firstAction;

    public final kotlin.jvm.functions.Function0 secondAction;

    public final kotlin.jvm.functions.Function0 thirdAction;

    public final kotlin.jvm.functions.Function0 fourthAction;

    public final kotlin.jvm.functions.Function1 firstHandler;

    public final kotlin.jvm.functions.Function2 content;

    public final kotlin.jvm.functions.Function1 secondHandler;

    /**
     * Changed mask of the captured call. invoke ORs in the lowest bit, the bit Compose reads as a
     * forced call, before updating it.
     */
    public final int changed;

    /**
     * Mask for the parameters that do not fit in the first changed mask; invoke updates it without
     * adding any bit.
     */
    public final int extraChanged;

    public MyLibraryBodyContent(boolean firstFlag, boolean secondFlag, int number, List firstList, List secondList, kotlin.jvm.functions.Function0 firstAction, kotlin.jvm.functions.Function0 secondAction, kotlin.jvm.functions.Function0 thirdAction, kotlin.jvm.functions.Function0 fourthAction, kotlin.jvm.functions.Function1 firstHandler, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 secondHandler, int changed, int extraChanged) {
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
        // Example: a captured changed of 0x10 becomes 0x11 before updateChangedFlags. Only this
        // first mask gets the forced bit.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int extraChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraChanged);
        // Several arguments share a type, such as the four Function0 actions. Swapping two of them
        // here would still compile but would wire a callback to the wrong action.
        MyLibraryScreenKt.MyLibraryScreen(this.firstFlag, this.secondFlag, this.number, this.firstList, this.secondList, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.firstHandler, this.content, this.secondHandler, composer, changedFlags, extraChangedFlags);
        return Unit.INSTANCE;
    }
}
