/*
 * Builds an EventMetricsAggregator that uses dedicated battery-level, device-orientation and
 * instrumentation-flavor formatters, plus fresh DefaultValueFormatter instances for session id,
 * instance id and version code.
 */
package telemetry2;

import formatters.BatteryLevelFormatter;
import formatters.DefaultValueFormatter;
import formatters.DeviceOrientationFormatter;
import formatters.InstrumentationFlavorFormatter;

public final class EventMetricsFactory {
    public static EventMetricsAggregator createEventMetricsAggregator() {
        EventMetricsBuilder finishingBuilder = new EventMetricsBuilder()
                .withBatteryLevelFormatter(new BatteryLevelFormatter(0))
                .withDeviceOrientationFormatter(new DeviceOrientationFormatter(0))
                .withInstrumentationFlavorFormatter(new InstrumentationFlavorFormatter(0));

        // Both statements act on one builder object, so settings from both groups reach build.
        return finishingBuilder
                .withSessionIdFormatter(new DefaultValueFormatter(0))
                .withInstanceIdFormatter(new DefaultValueFormatter(0))
                .withVersionCodeFormatter(new DefaultValueFormatter(0))
                .build();
    }
}
