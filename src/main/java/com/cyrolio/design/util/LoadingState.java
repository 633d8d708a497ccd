package com.cyrolio.design.util;

public final class LoadingState extends UiState {
    public static final int $stable = 0;
    public static final LoadingState INSTANCE = new LoadingState();

    /**
     * Any LoadingState equals any other, so an instance other than INSTANCE still matches it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash keeps all equal instances hashing alike.
     */
    @Override
    public final int hashCode() {
        return 1740712399;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
