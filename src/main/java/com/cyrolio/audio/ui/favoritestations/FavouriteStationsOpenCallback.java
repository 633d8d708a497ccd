/*
 * Wraps a station callback as a no-argument action bound to one OnboardingStation.
 */
package com.cyrolio.audio.ui.favoritestations;

import com.cyrolio.audio.ui.onboarding.OnboardingStation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.model.Station;

public final class FavouriteStationsOpenCallback implements Function0<Unit> {
    /**
     * Every branch, default included, reads the station and passes it to callback in the same way,
     * so the mode value does not change the result.
     */
    public final int mode;
    public final Function1 callback;
    public final OnboardingStation stationHolder;

    public FavouriteStationsOpenCallback(Function1 callback, OnboardingStation onboardingStation, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.stationHolder = onboardingStation;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                {
                    // The station is fetched from the holder when the action is invoked, not when
                    // it is built, so the callback receives whatever getStation returns at that
                    // moment.
                    Station station = this.stationHolder.getStation();
                    this.callback.invoke(station);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Station station = this.stationHolder.getStation();
                    this.callback.invoke(station);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Station station = this.stationHolder.getStation();
                    this.callback.invoke(station);
                    return Unit.INSTANCE;
                }
        }
    }
}
