/*
 * Chooses between two callbacks at each call. If player.isCurrentlyPlaying(stationId) is true it
 * runs onPlaying; otherwise it calls onSelect with the station and a
 * TrackedComponentName.StationList built from fromFavorites. Either way it returns Unit.
 */
package com.cyrolio.audio.ui.onair;

import app.model.Station;
import com.cyrolio.domain.TrackedComponentName;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlayOrSelectAction implements Function0 {
    public final boolean fromFavorites;
    public final Function0 onPlaying;
    public final Function2 onSelect;
    public final Integer stationId;
    public final Station player;

    public PlayOrSelectAction(Station player, Integer stationId, Function0 onPlaying, Function2 onSelect, boolean fromFavorites) {
        this.player = player;
        this.stationId = stationId;
        this.onPlaying = onPlaying;
        this.onSelect = onSelect;
        this.fromFavorites = fromFavorites;
    }

    @Override
    public final Object invoke() {
        Station player = this.player;
        // The check runs at each invoke, not at construction, so the outcome is decided at the
        // moment of the call.
        if (player.isCurrentlyPlaying(this.stationId)) {
            this.onPlaying.invoke();
        } else {
            TrackedComponentName.StationList list = new TrackedComponentName.StationList(this.fromFavorites);
            this.onSelect.invoke(player, list);
        }
        return Unit.INSTANCE;
    }
}
