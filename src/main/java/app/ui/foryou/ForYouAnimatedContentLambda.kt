/*
 * Supplies the AnimatedContent slot body keyed on the now-playing track. It shows the track row
 * when a track is present, and otherwise shows the episode description clipped to two lines.
 */
package app.ui.foryou

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import com.cyrolio.design.component.RayoText

/** Animated slot content: the playing track, or the episode description when there is none. */
class ForYouAnimatedContentLambda(
	private val state: EpisodeItem.PlayableEpisode
) {
	val content: @Composable AnimatedContentScope.(NowPlayingTrack?) -> Unit = { track ->
		val shown = track?.let {
			ForYouOnAirEpisodeTrack(it.trackImage, it.trackTitle, it.trackArtist)
		}
		if (shown == null) {
			RayoText(
				text = (state as EpisodeItem.PlayableEpisode.OnAirEpisode).episodeDescription ?: "",
				modifier = Modifier.background(AppTheme.colors.neutral50to850),
				color = AppTheme.colors.neutral650to350,
				overflow = TextOverflow.Ellipsis,
				maxLines = 2,
				minLines = 2,
				style = AppTheme.typography.body.regular
			)
		}
	}
}
