/*
 * Single shared FailedState value: toString gives Failed, hashCode never varies, and equals is
 * true for any FailedState, so a second instance built elsewhere still matches INSTANCE.
 */
package com.cyrolio.audio.ui.settings.account;

public final class FailedState implements ChangePostcodeState {
    public static final FailedState INSTANCE;
    public static final int $stable = 0;

    static {
        INSTANCE = new FailedState();
    }

    @Override
    public final String toString() {
        return "Failed";
    }

    @Override
    public final int hashCode() {
        return 1352762319;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState)) {
            return false;
        }
        return true;
    }
}
