/*
 * Reads pager state on demand as a no-argument callback. Variant 0 returns the current page index
 * boxed as an Integer. Every other variant returns the current page offset fraction boxed as a
 * Float.
 */
package com.cyrolio.audio.ui.onair;

import androidx.compose.foundation.pager.PagerState;
import kotlin.jvm.functions.Function0;

public final class PagerStateReader implements Function0 {
    public final int variant;
    public final PagerState pagerState;

    public PagerStateReader(PagerState pagerState, int variant) {
        this.variant = variant;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.pagerState.getCurrentPage();
            case 1:
                return this.pagerState.getCurrentPageOffsetFraction();
            case 2:
                return this.pagerState.getCurrentPageOffsetFraction();
            default:
                return this.pagerState.getCurrentPageOffsetFraction();
        }
    }
}
