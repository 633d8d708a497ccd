package app.podcast2;

import com.cyrolio.domain.Result;

import java.util.List;

import app.model.StationSplit;

public interface StationSplitRepository {
    /**
     * Exposes the StationSplits singleton through this interface.
     */
    public static final StationSplits Companion = StationSplits.INSTANCE;

    Object getLocalStations(String location, kt.a_2<? super Result<List<String>>> continuation);

    Object getNearbyStations(String latitude, String longitude, kt.a_2<? super Result<List<String>>> continuation);

    Object getPlayableStationId(int stationId, kt.a_2<? super Result<Integer>> continuation);

    /**
     * Returns the split directly, without a Result wrapper.
     */
    Object getSelectedSplit(int stationId, kt.a_2<? super StationSplit> continuation);

    Object getStationSplits(kt.a_2<? super Result<List<StationSplit>>> continuation);

    /**
     * currentSplitId is an Integer and may be null, while splitId and stationId are plain ints.
     */
    Object setStationSplit(int splitId, Integer currentSplitId, int stationId, kt.a_2<? super Result<Integer>> continuation);
}
