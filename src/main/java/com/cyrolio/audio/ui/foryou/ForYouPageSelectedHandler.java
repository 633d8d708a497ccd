/*
 * Receives a page index as a boxed Number and wraps it in a ForYouViewModel.Events.PageSelected
 * event. It passes that event to the view model's eventFlow and returns Unit.
 */
package com.cyrolio.audio.ui.foryou;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.i1_2;

public final class ForYouPageSelectedHandler implements Function1 {
    public final ForYouViewModel $viewModel;

    public ForYouPageSelectedHandler(ForYouViewModel forYouViewModel) {
        this.$viewModel = forYouViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number subtype is accepted, and a Long or Double is narrowed by intValue.
        int intValue = ((Number) obj).intValue();
        i1_2 eventFlow = this.$viewModel.eventFlow;
        ForYouViewModel.Events.PageSelected pageSelected = new ForYouViewModel.Events.PageSelected(intValue);
        // Publishes the selected page as the new event state.
        eventFlow.c(null, pageSelected);
        return Unit.INSTANCE;
    }
}
