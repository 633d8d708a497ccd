/*
 * Single shared DeletingState value: toString gives Deleting, hashCode is one fixed constant, and
 * equals accepts every DeletingState, so separately created instances still compare equal.
 */
package com.cyrolio.audio.ui.settings.account;

public final class DeletingState implements ChangePostcodeState {
    public static final DeletingState INSTANCE;
    public static final int $stable = 0;

    static {
        INSTANCE = new DeletingState();
    }

    @Override
    public final String toString() {
        return "Deleting";
    }

    @Override
    public final int hashCode() {
        return -1226230086;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeletingState)) {
            return false;
        }
        return true;
    }
}
