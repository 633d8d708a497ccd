/*
 * Adapts a PodcastShowViewModel into a no-argument callback. The kind code fixed at construction
 * picks which lifecycle event invoke reports to the view model, and each call returns the Unit
 * singleton, since Function0 needs an object result.
 */
package com.cyrolio.audio.ui.podcasts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PodcastShowLifecycleAction implements Function0 {
    public final int kind;
    public final PodcastShowViewModel viewModel;

    public PodcastShowLifecycleAction(PodcastShowViewModel podcastShowViewModel, int kind) {
        this.kind = kind;
        this.viewModel = podcastShowViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PodcastShowViewModel podcastShowViewModel = this.viewModel;
        // 0 forwards the stop event, any other kind the resume event
        switch (this.kind) {
            case 0:
                podcastShowViewModel.onStopped();
                return unit;
            default:
                podcastShowViewModel.onResumed();
                return unit;
        }
    }
}
