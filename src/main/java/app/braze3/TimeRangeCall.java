/*
 * Holds two long values with an id, and invoke passes them, start then end, either to Braze.f0 for
 * id 0 or to a static method in com.braze.triggers.managers for any other id.
 */
package app.braze3;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

// Runs the Braze lambda body selected by id.
public final class TimeRangeCall implements Function0 {
    /**
     * Not range-checked; every nonzero value takes the second branch.
     */
    public final int id;
    public final long startTime;
    public final long endTime;

    public TimeRangeCall(long startTime, long endTime, int id) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Braze.f0(this.startTime, this.endTime);
            default:
                return com.braze.triggers.managers.c_2.a(this.startTime, this.endTime);
        }
    }
}
