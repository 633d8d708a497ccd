/*
 * Supplies Function0<Unit> callbacks that return Unit.INSTANCE when invoked, without reading or
 * changing any state. They therefore fit any no-argument callback parameter, such as the onClick
 * taken elsewhere here.
 */
package com.cyrolio.design.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Every index yields a callback that does nothing.
public final class NoOpLambda implements Function0<Unit> {
    /**
     * Picks a switch case in invoke. Cases 0 through 28 are listed, and any other value, negative
     * or above 28, falls to default with the same result, so no index is rejected.
     */
    public final int index;

    public NoOpLambda(int index) {
        this.index = index;
    }

    @Override
    public Unit invoke() {
        // Instances with different indices, say 5 and 99, return the same Unit.INSTANCE. They
        // still compare unequal as objects, because equals is not overridden and so identity
        // decides.
        switch (this.index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
