/*
 * Supplies on demand, as a ut.a_2, the now-playing entry's time string converted by
 * StationDtoMappers.
 */
package app.show;

import com.cyrolio.data.network.lapi.dto.StationDTO;
import com.cyrolio.data.network.lapi.dto.StationDtoMappers;

public final class NowPlayingTimeSupplier implements ut.a_2 {

    public final StationDTO.NowPlaying nowPlaying;

    public final int selector;

    public NowPlayingTimeSupplier(StationDTO.NowPlaying nowPlaying, int selector) {
        this.selector = selector;
        this.nowPlaying = nowPlaying;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the selector never changes the result; the
        // conversion reruns on every invoke.
        switch (selector) {
            case 0:
                return StationDtoMappers._access$stringToInstant(this.nowPlaying.time);
            default:
                return StationDtoMappers._access$stringToInstant(this.nowPlaying.time);
        }
    }
}
