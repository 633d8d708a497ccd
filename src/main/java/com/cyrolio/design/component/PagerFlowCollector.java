/*
 * Turns each float emitted by a flow into a horizontal offset for one of three carousel-style
 * composables and writes it into the shared offsetState. The pager's current page sets the factor:
 * on page 0 the emitted value is doubled, and on any other page the factor is 1. The offset then
 * becomes factor times 40 dp plus spacing, and emit returns right after writing it, without
 * suspending.
 */
package com.cyrolio.design.component;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Dp;
import ft.z_2;
import kotlinx.coroutines.flow.FlowCollector;
import kt.a_2;

public final class PagerFlowCollector implements FlowCollector {
    // 0: carousel collection, 1: continue listening carousel, otherwise: hero collection
    public final int variant;
    public final PagerState pagerState;
    /**
     * Added after the scaled 40 dp term, so for non-negative emitted values the offset never drops
     * below spacing.
     */
    public final float spacing;
    public final MutableState<Dp> offsetState;

    public PagerFlowCollector(final PagerState pagerState, final float spacing, final MutableState<Dp> offsetState, final int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
        this.spacing = spacing;
        this.offsetState = offsetState;
    }

    @Override
    public final Object emit(final Object o, final a_2 continuation) {
        // All three cases compute the same offset and differ only in which composable's access
        // helper stores it.
        switch (this.variant) {
            case 0: {
                // An emission that is not a Number throws ClassCastException here.
                final float floatValue = ((Number)o).floatValue();
                float n;
                // Page 0 example: 0.25 gives factor 0.5 and an offset of 20 dp plus spacing. 0.5
                // gives 40 dp plus spacing, the same as on any later page.
                if (this.pagerState.getCurrentPage() == 0) {
                    n = floatValue * 2.0f;
                }
                else {
                    n = 1.0f;
                }
                CarouselCollectionKt._access$CarouselCollection$lambda$9$lambda$7(this.offsetState, Dp.constructor_impl(Dp.constructor_impl(n * 40.0f) + this.spacing));
                return z_2.INSTANCE;
            }
            case 1: {
                final float floatValue = ((Number)o).floatValue();
                float n;
                if (this.pagerState.getCurrentPage() == 0) {
                    n = floatValue * 2.0f;
                }
                else {
                    n = 1.0f;
                }
                ContinueListeningCarouselKt._access$ContinueListeningCarousel$lambda$10$lambda$7(this.offsetState, Dp.constructor_impl(Dp.constructor_impl(n * 40.0f) + this.spacing));
                return z_2.INSTANCE;
            }
            default: {
                final float floatValue = ((Number)o).floatValue();
                float n;
                if (this.pagerState.getCurrentPage() == 0) {
                    n = floatValue * 2.0f;
                }
                else {
                    n = 1.0f;
                }
                HeroCollectionSharedKt._access$HeroCollectionShared_TN_CM5M$lambda$24$lambda$21(this.offsetState, Dp.constructor_impl(Dp.constructor_impl(n * 40.0f) + this.spacing));
                return z_2.INSTANCE;
            }
        }
    }
}
