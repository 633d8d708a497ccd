/*
 * Runs the click action of an EpisodeSingleCardData when invoked, with kind choosing how strict
 * the call is. Kind 0 calls the action directly, while any other kind first checks for a null
 * state and a null action.
 */
package com.cyrolio.design.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EpisodeClickAction implements Function0 {
    public final int kind;
    public final EpisodeSingleCardData state;

    public EpisodeClickAction(EpisodeSingleCardData state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires both the state and its click action to be non-null, and a null
                // here fails with a NullPointerException.
                this.state.getClickAction().invoke();
                return Unit.INSTANCE;
            default:
                EpisodeSingleCardData episodeSingleCardData = this.state;
                // Any other kind tolerates a missing card or a missing action, and then does
                // nothing.
                if (episodeSingleCardData != null) {
                    Function0 clickAction = episodeSingleCardData.getClickAction();
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
