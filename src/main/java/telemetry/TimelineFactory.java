/*
 * Creates a DeviceTimelineProvider backed by the shared device start time; the int constructor
 * ignores its argument.
 */
package telemetry;

import app.action.TimeProvider;
import app.time.Clock2;

public class TimelineFactory {
    public TimelineFactory() {
    }

    public final Clock2 createTimelineProvider() {
        return new DeviceTimelineProvider(TimeProvider.DEVICE_START_TIME_PROVIDER);
    }

    public TimelineFactory(int i) {
    }
}
