/*
 * Opens one podcast show card with the featured-podcasts origin by forwarding both to a
 * two-argument callback.
 */
package com.cyrolio.audio.ui.podcasts;

import com.cyrolio.domain.OriginLocation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeaturedOpenAction implements Function0 {
    public final Function2 onOpen;
    public final PodcastShowCardData showCard;

    public FeaturedOpenAction(Function2 onOpen, PodcastShowCardData showCard) {
        this.onOpen = onOpen;
        this.showCard = showCard;
    }

    /**
     * The origin is fixed to PODCASTS_FEATURED, so every invocation reports the same location for
     * this card.
     */
    @Override
    public final Object invoke() {
        this.onOpen.invoke(this.showCard, OriginLocation.PODCASTS_FEATURED);
        return Unit.INSTANCE;
    }
}
