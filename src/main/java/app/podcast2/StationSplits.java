package app.podcast2;

import com.cyrolio.domain.model.StationId;

import java.util.Set;

import kotlin.collections.b0;

public final class StationSplits {
    /**
     * Fixed set of three station ids, built once when the class loads.
     */
    public static final Set<StationId> splitStations = b0.j1(new StationId[]{StationId.GREATEST_HITS_RADIO, StationId.HITS_RADIO, StationId.CLYDE_1});
    public static final StationSplits INSTANCE = new StationSplits();

    /**
     * Returns the shared set itself, not a copy.
     */
    public final Set<StationId> getSPLIT_STATIONS() {
        return splitStations;
    }
}
