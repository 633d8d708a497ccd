/*
 * Holds a seek step of 15 seconds, in milliseconds, and a shared default instance.
 */
package app.player;

public final class PlayerCompanion {
    public static final long SEEK_INCREMENT_MS = 15000;
    public static final PlayerCompanion DEFAULT = new PlayerCompanion();
}
