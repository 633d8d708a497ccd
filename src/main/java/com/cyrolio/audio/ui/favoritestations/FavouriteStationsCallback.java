/*
 * Turns a one-argument callback into a no-argument one by fixing the argument from a mode number
 * chosen at construction. invoke only forwards that fixed value to the receiver and returns Unit,
 * so callers must choose the mode that matches what their receiver expects.
 */
package com.cyrolio.audio.ui.favoritestations;

import com.cyrolio.audio.ui.main.MainScreenViewModel;
import com.cyrolio.audio.ui.navigation.NavigationDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FavouriteStationsCallback implements Function0<Unit> {
    /**
     * Chooses the constant handed to receiver. The receiver must accept that value's type: a
     * string for 0, 9 to 12 and every unlisted number, a Boolean for 1 to 3 and 6 to 8, and a
     * ClosedReason for 4 and 5.
     */
    public final int mode;
    public final Function1 receiver;

    public FavouriteStationsCallback(Function1 function1, int i) {
        this.mode = i;
        this.receiver = function1;
    }

    @Override
    public final Unit invoke() {
        // Several modes share a value. 0 and 11 pass an empty string, 1, 6 and 7 pass TRUE, 2, 3
        // and 8 pass FALSE, and 9 and 10 both pass the navigation route. Any number outside 0 to
        // 12, negatives included, falls to the default and passes "station".
        switch (this.mode) {
            case 0:
                this.receiver.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.receiver.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.receiver.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.receiver.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.receiver.invoke(MainScreenViewModel.ClosedReason.DISMISS);
                return Unit.INSTANCE;
            case 5:
                this.receiver.invoke(MainScreenViewModel.ClosedReason.SKIP);
                return Unit.INSTANCE;
            case 6:
                this.receiver.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.receiver.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.receiver.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.receiver.invoke(NavigationDestination.INSTANCE.route);
                return Unit.INSTANCE;
            case 10:
                this.receiver.invoke(NavigationDestination.INSTANCE.route);
                return Unit.INSTANCE;
            case 11:
                this.receiver.invoke("");
                return Unit.INSTANCE;
            case 12:
                this.receiver.invoke("tag");
                return Unit.INSTANCE;
            default:
                this.receiver.invoke("station");
                return Unit.INSTANCE;
        }
    }
}
