/*
 * Passes the show id from a captured show view data to a one-argument callback.
 */
package com.cyrolio.audio.ui.podcasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectedIndexCallback implements Function0 {
    // Call-site variant; every variant runs the same body.
    public final int variant;
    public final Function1 onIndex;
    /**
     * May be null; invoke then does nothing.
     */
    public final PodcastShowViewData state;

    public SelectedIndexCallback(PodcastShowViewData state, Function1 onIndex, int variant) {
        this.variant = variant;
        this.state = state;
        this.onIndex = onIndex;
    }

    /**
     * Both branches check state for null and only then call onIndex with getShowId(), so with no
     * show data the callback is skipped instead of failing. The id is read from the captured
     * object at invocation time, and Unit is returned either way.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                PodcastShowViewData podcastShowViewData = this.state;
                if (podcastShowViewData != null) {
                    this.onIndex.invoke(podcastShowViewData.getShowId());
                }
                return Unit.INSTANCE;
            }
            default: {
                PodcastShowViewData podcastShowViewData = this.state;
                if (podcastShowViewData != null) {
                    this.onIndex.invoke(podcastShowViewData.getShowId());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
