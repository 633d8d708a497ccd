package app.podcast2;

import com.cyrolio.domain.Result;
import com.cyrolio.domain.player.Playable;

import java.util.List;

import app.model.OnDemandEpisode;
import app.model.ScheduleSlot;

public interface EpisodeRepository {
    Object getEpisodesByShowId(int tagId, kt.a_2<? super Result<List<OnDemandEpisode>>> continuation);

    Object getOnAirEpisode(int stationId, kt.a_2<? super Result<ScheduleSlot>> continuation);

    Object getOnDemandEpisodeById(int episodeId, kt.a_2<? super Result<OnDemandEpisode>> continuation);

    /**
     * Yields an Integer id for the given episode id, wrapped in Result.
     */
    Object getOnDemandLapiIdFromHelix(int episodeId, kt.a_2<? super Result<Integer>> continuation);

    /**
     * Unlike the other lookups here, the playable episode is not wrapped in Result.
     */
    Object getPlayableEpisode(OnDemandEpisode onDemandEpisode, kt.a_2<? super Playable.OnDemand> continuation);
}
