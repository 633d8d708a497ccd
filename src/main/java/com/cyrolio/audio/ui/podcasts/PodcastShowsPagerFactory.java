/*
 * Builds podcast-show paging data for PodcastShowsViewModel in two roles chosen by variant.
 */
package com.cyrolio.audio.ui.podcasts;

import androidx.lifecycle.k1_2;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;

import kotlin.jvm.functions.Function0;

public final class PodcastShowsPagerFactory implements Function0 {
    // 0 builds the cached paging flow, any other value builds the paging source.
    public final int variant;
    public final PodcastShowsViewModel viewModel;

    public PodcastShowsPagerFactory(PodcastShowsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PodcastShowsViewModel podcastShowsViewModel = this.viewModel;
                // The Pager gets a variant-1 copy of this factory as its source factory, so every
                // new paging source is built by the default branch.
                Pager pager = new Pager(new androidx.paging.o0_2(20, 0, false, 0, 0, 0, 62, null), null, new PodcastShowsPagerFactory(podcastShowsViewModel, 1), 2, null);
                // The mapped pager flow is cached in the view model's scope, so collectors share
                // one cached stream for as long as that scope lives.
                return CachedPagingDataKt.cachedIn(new PodcastShowsViewModel$podcastShowsPagingItems_delegate$lambda$6$$inlined$map$1(pager.a), k1_2.getViewModelScope(podcastShowsViewModel));
            default:
                PodcastShowsViewModel sourceViewModel = this.viewModel;
                // The column count is read from columns when each source is created, so a source
                // created after a change uses the new value.
                return new PodcastsPagingSource(((Number) sourceViewModel.columns.getValue()).intValue(), sourceViewModel.userManager, sourceViewModel.podcastRepo);
        }
    }
}
