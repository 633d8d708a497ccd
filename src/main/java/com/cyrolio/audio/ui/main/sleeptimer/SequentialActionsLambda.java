/*
 * Invokes firstAction and then secondAction and returns Unit. All three kind codes do the same
 * thing, so the kind does not change the result.
 */
package com.cyrolio.audio.ui.main.sleeptimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs two actions one after the other.
public final class SequentialActionsLambda implements Function0 {
    public final int kind;
    public final Function0 firstAction;
    public final Function0 secondAction;



    public SequentialActionsLambda(Function0 firstAction, Function0 secondAction, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;


    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:


                // The order is fixed. If the first action throws, the second never runs.
                this.firstAction.invoke();

                this.secondAction.invoke();
                return Unit.INSTANCE;

            case 1:

                this.firstAction.invoke();
                this.secondAction.invoke();
                return Unit.INSTANCE;

            default:

                this.firstAction.invoke();
                this.secondAction.invoke();
                return Unit.INSTANCE;

        }

    }



}
