/*
 * Passes an id taken from the current PlayerUiInfo to one of two callbacks, chosen by the concrete
 * info type. It then reports a MaxiPlayerTitles tracking event whose entity type names what was
 * chosen. variant decides whether the playable's id or a show id is read.
 */
package com.cyrolio.audio.ui.main;

import com.cyrolio.domain.TrackedComponentName;
import com.cyrolio.domain.TrackedEntityType;
import com.cyrolio.domain.player.Playable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MaxiPlayerTrackingAction implements Function0 {
    public final PlayerUiInfo playerUiInfo;
    /**
     * firstCallback and secondCallback swap roles between variants. Variant 0 sends on-demand ids
     * to firstCallback and podcast ids to secondCallback. The other variant sends podcast show ids
     * to firstCallback and every other show id to secondCallback.
     */
    public final Function1 firstCallback;
    public final Function1 trackCallback;
    public final Function1 secondCallback;
    // Selects between opening the playing episode (0) and its show (otherwise).
    public final int variant;

    public MaxiPlayerTrackingAction(PlayerUiInfo playerUiInfo, Function1 firstCallback, Function1 trackCallback, Function1 secondCallback, int variant) {
        this.variant = variant;
        this.playerUiInfo = playerUiInfo;
        this.firstCallback = firstCallback;
        this.trackCallback = trackCallback;
        this.secondCallback = secondCallback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Playable playable = this.playerUiInfo.getPlayable();
                // With no playable nothing is called, not even tracking. Info types that are
                // neither on-demand nor podcast are also passed over without a callback or an
                // event.
                if (playable != null) {
                    Integer id = playable.getId();
                    boolean isOnDemand = this.playerUiInfo instanceof PlayerUiInfo.OnDemandInfo;
                    Function1 trackCallback = this.trackCallback;
                    if (isOnDemand) {
                        this.firstCallback.invoke(id);
                        trackCallback.invoke(new TrackedComponentName.MaxiPlayerTitles(TrackedEntityType.EPISODE));
                    } else if (this.playerUiInfo instanceof PlayerUiInfo.PodcastInfo) {
                        this.secondCallback.invoke(id);
                        trackCallback.invoke(new TrackedComponentName.MaxiPlayerTitles(TrackedEntityType.PODCAST_EPISODE));
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                if (this.playerUiInfo instanceof PlayerUiInfo.PodcastInfo) {
                    Integer podcastShowId = ((PlayerUiInfo.PodcastInfo) this.playerUiInfo).getShowId();
                    // A null show id skips only the callback. The PODCAST_SHOW event is still
                    // sent.
                    if (podcastShowId != null) {
                        this.firstCallback.invoke(podcastShowId);
                    }
                    this.trackCallback.invoke(new TrackedComponentName.MaxiPlayerTitles(TrackedEntityType.PODCAST_SHOW));
                } else {
                    // Every info type that is not PodcastInfo takes this branch and is tracked as
                    // SHOW, whether or not it has a show id.
                    Integer showId = this.playerUiInfo.getShowId();
                    if (showId != null) {
                        this.secondCallback.invoke(showId);
                    }
                    this.trackCallback.invoke(new TrackedComponentName.MaxiPlayerTitles(TrackedEntityType.SHOW));
                }
                return Unit.INSTANCE;
        }
    }
}
