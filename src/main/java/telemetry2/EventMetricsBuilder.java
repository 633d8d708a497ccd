/*
 * Holds six ValueFormatter fields, each preset to a default, which callers can replace through
 * chained with-methods before calling build. build passes the builder itself to a new
 * EventMetricsAggregator. A formatter that is never set keeps its default, and any argument, null
 * included, is stored as given.
 */
package telemetry2;

import formatters.DefaultBatteryLevelFormatter;
import formatters.DefaultValueFormatter;
import formatters.ValueFormatter;

public class EventMetricsBuilder {
    public ValueFormatter sessionIdFormatter = new DefaultValueFormatter(0);
    public ValueFormatter instanceIdFormatter = new DefaultValueFormatter(0);
    public ValueFormatter versionCodeFormatter = new DefaultValueFormatter(0);
    public ValueFormatter deviceOrientationFormatter = new DefaultValueFormatter(0);
    public ValueFormatter instrumentationFlavorFormatter = new DefaultValueFormatter(0);
    /**
     * Battery level alone starts with DefaultBatteryLevelFormatter; the other five start with
     * DefaultValueFormatter.
     */
    public ValueFormatter batteryLevelFormatter = new DefaultBatteryLevelFormatter(0);

    /**
     * Passes this builder itself rather than its fields; each call creates a separate aggregator.
     */
    public final EventMetricsAggregator build() {
        return new EventMetricsAggregator(this);
    }

    /**
     * Like every with-method here, this replaces the current formatter and returns this so calls
     * can chain.
     */
    public final EventMetricsBuilder withBatteryLevelFormatter(ValueFormatter formatter) {
        this.batteryLevelFormatter = formatter;

        return this;
    }

    public final EventMetricsBuilder withDeviceOrientationFormatter(ValueFormatter formatter) {
        this.deviceOrientationFormatter = formatter;

        return this;
    }

    public final EventMetricsBuilder withInstanceIdFormatter(ValueFormatter formatter) {
        this.instanceIdFormatter = formatter;

        return this;
    }

    public final EventMetricsBuilder withInstrumentationFlavorFormatter(ValueFormatter formatter) {
        this.instrumentationFlavorFormatter = formatter;

        return this;
    }

    public final EventMetricsBuilder withSessionIdFormatter(ValueFormatter formatter) {
        this.sessionIdFormatter = formatter;

        return this;
    }

    public final EventMetricsBuilder withVersionCodeFormatter(ValueFormatter formatter) {
        this.versionCodeFormatter = formatter;

        return this;
    }
}
