/*
 * Singleton status marking an episode as played. Any Played instance equals any other, the hash is
 * constant and toString returns "Played".
 */
package com.cyrolio.design.component;

public final class Played extends EpisodePlayedStatus {
    public static final Played INSTANCE = new Played();
    public static final int $stable = 0;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof Played;
    }

    @Override
    public final int hashCode() {
        return 2007628642;
    }

    @Override
    public final String toString() {
        return "Played";
    }
}
