package app.player;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public interface MediaPlayerControls {
    public static final PlayerCompanion Companion = PlayerCompanion.DEFAULT;
    /**
     * Duplicates PlayerCompanion.SEEK_INCREMENT_MS; change both together.
     */
    public static final long SEEK_INCREMENT_MS = 15000;

    MediaItem getCurrentMediaItem();

    /**
     * Duration and position are in seconds, but seekTo and setMediaItem take milliseconds.
     */
    long getDurationInSeconds();

    Player getPlayer();

    long getPositionInSeconds();

    boolean isConnected();

    void pause();

    void play();

    void prepare();

    void release();

    void replaceMediaItem(int index, MediaItem mediaItem);

    void seekBack();

    void seekForward();

    void seekTo(long positionMs);

    void seekToDefaultPosition();

    void setMediaItem(MediaItem media, long startPositionMs);

    void setPlayWhenReady(boolean playWhenReady);

    void stop();
}
