/*
 * Single shared ConfirmState value: toString gives Confirm, hashCode is a fixed constant, and
 * equals accepts any ConfirmState, so even a second instance made elsewhere compares equal.
 */
package com.cyrolio.audio.ui.settings.account;

public final class ConfirmState implements ChangePostcodeState {
    public static final ConfirmState INSTANCE;
    public static final int $stable = 0;

    static {
        INSTANCE = new ConfirmState();
    }

    @Override
    public final String toString() {
        return "Confirm";
    }

    @Override
    public final int hashCode() {
        return 1023666542;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmState)) {
            return false;
        }
        return true;
    }
}
