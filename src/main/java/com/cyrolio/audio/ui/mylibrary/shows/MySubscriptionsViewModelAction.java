/*
 * The kind fixed at construction selects the branch. Kind 0 turns edit mode off and returns Unit,
 * while every other kind returns the repository's subscriptionsPagingSource() result, so callers
 * must know the kind to use the return value.
 */
package com.cyrolio.audio.ui.mylibrary.shows;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Either leaves edit mode (kind 0) or supplies the subscriptions paging source (any other kind).
 */
public final class MySubscriptionsViewModelAction implements Function0 {
    public final int kind;
    public final MySubscriptionsViewModel viewModel;

    public MySubscriptionsViewModelAction(MySubscriptionsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.setEditModeEnabled(false);
                return Unit.INSTANCE;
            default:
                return this.viewModel.getMyLibraryRepo$app_release().subscriptionsPagingSource();
        }
    }
}
