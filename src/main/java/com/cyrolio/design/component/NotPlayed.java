/*
 * Singleton status marking an episode as not played. Equality goes by type, the hash is a fixed
 * constant and toString returns the bare name.
 */
package com.cyrolio.design.component;

public final class NotPlayed extends EpisodePlayedStatus {
    public static final NotPlayed INSTANCE = new NotPlayed();
    public static final int $stable = 0;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof NotPlayed;
    }

    @Override
    public final int hashCode() {
        return 614082711;
    }

    @Override
    public final String toString() {
        return "NotPlayed";
    }
}
