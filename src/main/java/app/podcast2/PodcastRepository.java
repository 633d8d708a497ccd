package app.podcast2;

import com.cyrolio.domain.Result;
import com.cyrolio.domain.player.Playable;

import java.util.List;

import app.model.PodcastEpisode;
import app.model.PodcastShow;

public interface PodcastRepository {
    Object getPlayableEpisode(PodcastEpisode episode, kt.a_2<? super Playable.PodcastEpisode> continuation);

    Object getPodcastEpisode(int episodeId, boolean includeSpanish, kt.a_2<? super Result<PodcastEpisode>> continuation);

    /**
     * page selects one page of episodes for the tag and channel pair. includeSpanish appears on
     * every lookup except getPlayableEpisode.
     */
    Object getPodcastEpisodes(int tagId, int channelId, int page, boolean includeSpanish, kt.a_2<? super Result<List<PodcastEpisode>>> continuation);

    Object getPodcastShow(int tagId, boolean includeSpanish, kt.a_2<? super Result<PodcastShow>> continuation);

    /**
     * limit and page are Integer, so either may be null.
     */
    Object getPodcastShows(boolean withStats, boolean includeSpanish, Integer limit, Integer page, kt.a_2<? super Result<List<PodcastShow>>> continuation);
}
