/*
 * Single shared IdleState value: toString gives Idle, hashCode is a fixed constant, and equals
 * accepts any IdleState, so extra instances still compare equal to INSTANCE.
 */
package com.cyrolio.audio.ui.settings.account;

public final class IdleState implements ChangePostcodeState {
    public static final IdleState INSTANCE;
    public static final int $stable = 0;

    static {
        INSTANCE = new IdleState();
    }

    @Override
    public final String toString() {
        return "Idle";
    }

    @Override
    public final int hashCode() {
        return 2012670950;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdleState)) {
            return false;
        }
        return true;
    }
}
