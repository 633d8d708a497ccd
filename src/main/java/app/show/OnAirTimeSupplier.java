/*
 * Supplies on demand, as a ut.a_2, the on-air entry's start string converted by StationDtoMappers.
 */
package app.show;

import com.cyrolio.data.network.lapi.dto.StationDTO;
import com.cyrolio.data.network.lapi.dto.StationDtoMappers;

public final class OnAirTimeSupplier implements ut.a_2 {

    public final StationDTO.OnAir onAir;

    public final int selector;

    public OnAirTimeSupplier(StationDTO.OnAir onAir, int selector) {
        this.selector = selector;
        this.onAir = onAir;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the selector never changes the result; the
        // conversion reruns on every invoke.
        switch (selector) {
            case 0:
                return StationDtoMappers._access$stringToInstant(this.onAir.start);
            default:
                return StationDtoMappers._access$stringToInstant(this.onAir.start);
        }
    }
}
