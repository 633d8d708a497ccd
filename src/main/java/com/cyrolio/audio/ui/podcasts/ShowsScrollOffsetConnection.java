package com.cyrolio.audio.ui.podcasts;

import androidx.compose.runtime.s1_2;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

/**
 * Tracks an offset from the y distance that child scrolls consumed. It returns the default
 * post-scroll result and claims no extra scroll itself.
 */
public final class ShowsScrollOffsetConnection implements NestedScrollConnection {
    public final s1_2 offsetState;

    public ShowsScrollOffsetConnection(s1_2 offsetState) {
        this.offsetState = offsetState;
    }

    @Override
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        s1_2 offsetState = this.offsetState;
        // Example: a stored -10 and a consumed y of 4 give -14 before Z is applied with 0.
        offsetState.setFloatValue(au.n_2.Z(offsetState.getFloatValue() - Offset.getY_impl(consumed), 0.0f));
        return NestedScrollConnection.super.onPostScroll_DzOQY0M(consumed, available, source);
    }
}
