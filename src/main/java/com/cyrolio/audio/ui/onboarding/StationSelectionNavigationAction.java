/*
 * Routes a tap on an onboarding station to one of two callbacks, each of which receives the
 * Station. For an unselected station it collects the ids of StationSplitRepository.stations and
 * checks whether this station's id is among them. Both variants follow the same path.
 */
package com.cyrolio.audio.ui.onboarding;

import java.util.List;

import app.model.Station;
import app.model.StationIdsKt;
import app.podcast2.StationSplitRepository;
import app.podcast2.StationSplits;

public final class StationSelectionNavigationAction implements ut.a_2 {
    public final int $variant;
    public final ut.l_2 $onKnownStation;
    public final ut.l_2 $onUnknownStation;
    public final OnboardingStation $state;

    public StationSelectionNavigationAction(OnboardingStation onboardingStation, ut.l_2 function1, ut.l_2 function12, int i) {
        this.$variant = i;
        this.$state = onboardingStation;
        this.$onKnownStation = function1;
        this.$onUnknownStation = function12;
    }

    // An unselected station whose id is among the split stations goes to the first callback.
    @Override
    public final Object invoke() {
        switch (this.$variant) {
            case 0: {
                OnboardingStation state = this.$state;
                // A selected station skips the lookup and always goes to $onUnknownStation.
                boolean selected = state.selected;
                Station station = state.station;
                if (!selected) {
                    StationSplits.Companion.getClass();
                    // Rebuilt from the repository's static stations on every invocation and not
                    // kept between calls here.
                    List<Integer> ids = StationIdsKt.getIds(StationSplitRepository.stations);
                    Integer id = station.id;
                    // contains uses equals on boxed Integers, so ids match by value; for example,
                    // id 7 with split ids [3, 7] goes to $onKnownStation, and with [3] it goes to
                    // $onUnknownStation.
                    if (ids.contains(id)) {
                        this.$onKnownStation.invoke(station);
                    } else {
                        this.$onUnknownStation.invoke(station);
                    }
                } else {
                    this.$onUnknownStation.invoke(station);
                }
                return ft.z_2.INSTANCE;
            }
            default: {
                OnboardingStation state = this.$state;
                boolean selected = state.selected;
                Station station = state.station;
                if (!selected) {
                    StationSplits.Companion.getClass();
                    List<Integer> ids = StationIdsKt.getIds(StationSplitRepository.stations);
                    Integer id = station.id;
                    if (ids.contains(id)) {
                        this.$onKnownStation.invoke(station);
                    } else {
                        this.$onUnknownStation.invoke(station);
                    }
                } else {
                    this.$onUnknownStation.invoke(station);
                }
                return ft.z_2.INSTANCE;
            }
        }
    }
}
