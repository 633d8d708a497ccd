/*
 * Single shared SuccessState value: toString gives Success, hashCode is constant, and equals holds
 * for any SuccessState, so two separately constructed instances still compare equal.
 */
package com.cyrolio.audio.ui.settings.account;

public final class SuccessState implements ChangePostcodeState {
    public static final SuccessState INSTANCE;
    public static final int $stable = 0;

    static {
        INSTANCE = new SuccessState();
    }

    @Override
    public final String toString() {
        return "Success";
    }

    @Override
    public final int hashCode() {
        return -1794620751;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        return true;
    }
}
