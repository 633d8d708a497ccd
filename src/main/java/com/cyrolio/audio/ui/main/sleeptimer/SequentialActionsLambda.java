package com.cyrolio.audio.ui.main.sleeptimer;

import ft.z_2;

// Runs two actions one after the other.
public final class SequentialActionsLambda implements ut.a_2 {
    public final int kind;
    public final ut.a_2 firstAction;
    public final ut.a_2 secondAction;



    /**
     * kind only chooses between branches that behave identically.
     */
    public SequentialActionsLambda(ut.a_2 firstAction, ut.a_2 secondAction, int kind) {
        this.kind = kind;
        this.firstAction = firstAction;
        this.secondAction = secondAction;


    }

    @Override
    public final Object invoke() {

        // Every kind runs the first action, then the second. If the first throws, the second never
        // runs.
        switch (this.kind) {
            case 0:

                ut.a_2 first = this.firstAction;

                first.invoke();

                this.secondAction.invoke();
                return z_2.INSTANCE;

            case 1:

                this.firstAction.invoke();
                this.secondAction.invoke();
                return z_2.INSTANCE;

            default:

                this.firstAction.invoke();
                this.secondAction.invoke();
                return z_2.INSTANCE;

        }

    }



}
