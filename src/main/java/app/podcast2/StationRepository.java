package app.podcast2;

import com.cyrolio.domain.Result;
import com.cyrolio.domain.player.Playable;

import java.util.List;
import java.util.Set;

import model.Station;
import nowplaying.NowPlayingInfo;

public interface StationRepository {
    /**
     * Now-playing info is returned directly, not wrapped in Result.
     */
    Object getNowPlayingEvent(int stationId, String source, kt.a_2<? super NowPlayingInfo> continuation);

    Object getPlayableStation(Station station, kt.a_2<? super Result<Playable.Station>> continuation);

    /**
     * Two overloads: this one takes a numeric id plus a restricted flag, and the other takes a
     * string identifier and has no restricted flag.
     */
    Object getStation(int stationId, boolean includeRestricted, kt.a_2<? super Result<Station>> continuation);

    Object getStation(String identifier, kt.a_2<? super Result<Station>> continuation);

    Object getStations(boolean includeRestricted, kt.a_2<? super Result<List<Station>>> continuation);

    /**
     * matchAll decides how the set of tag ids is combined when selecting stations.
     */
    Object getStationsIdsForTagId(Set<Integer> tagIds, boolean matchAll, boolean includeRestricted, kt.a_2<? super Result<List<Integer>>> continuation);
}
