/*
 * Clock that turns time since boot into time since the epoch by adding SystemClock's elapsed
 * realtime, which keeps counting during deep sleep, to the boot epoch offsets held by
 * DeviceStartTime.
 */
package telemetry;

import android.os.SystemClock;

import app.action.DeviceStartTime;
import app.time.Clock2;

public final class DeviceTimelineProvider implements Clock2 {
    public final DeviceStartTime timeSource;

    public DeviceTimelineProvider(DeviceStartTime timeSource) {
        this.timeSource = timeSource;
    }

    @Override
    public final long millisSinceEpoch() {
        return this.timeSource.bootEpochMillis + SystemClock.elapsedRealtime();
    }

    @Override
    public final long nanosSinceEpoch() {
        return this.timeSource.bootEpochNanos + SystemClock.elapsedRealtimeNanos();
    }
}
