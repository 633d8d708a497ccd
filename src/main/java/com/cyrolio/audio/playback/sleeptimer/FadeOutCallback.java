package com.cyrolio.audio.playback.sleeptimer;

/**
 * Implementations start fading out when called; durationMs is the length of the fade in
 * milliseconds.
 */
public interface FadeOutCallback {
    /**
     * Starts a fade-out over the given duration.
     */
    void startFadeOut(long durationMs);
}
