package cast.media;

/**
 * Interface for callbacks to be invoked when a media element's current time is updated.
 */
public interface ProgressListener {

    /**
     * Called when the media progresses.
     *
     * @param progressMs the current media progress, in milliseconds.
     * @param durationMs the duration of the media, in milliseconds.
     */
    void onProgressUpdated(long progressMs, long durationMs);
}
