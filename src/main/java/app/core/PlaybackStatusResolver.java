/*
 * Classifies a playback position against its duration as not played, in progress or played.
 */
package app.core;

import com.cyrolio.design.component.PlaybackProgress.NotPlayed;
import com.cyrolio.design.component.PlaybackProgress;
import com.cyrolio.design.component.PlaybackProgress.Played;

public final class PlaybackStatusResolver {
	public static final int $stable = 0;
	public static final PlaybackStatusResolver INSTANCE = new PlaybackStatusResolver();

	public static PlaybackProgress getPlaybackStatus(long duration, long position) {
		if (position > 0 && duration > 0) {
			// Fewer than 10 units left counts as played. Duration 100 with position 95 leaves 5,
			// giving Played; position 50 gives InProgress(50, 100).
			return (duration - position) < 10 ? Played.INSTANCE : new PlaybackProgress.InProgress(position, duration);
		}
		return NotPlayed.INSTANCE;
	}
}
