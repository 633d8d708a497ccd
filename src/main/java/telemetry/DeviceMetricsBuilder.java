/*
 * Gathers one snapshot of changing device readings (screen size, orientation, battery level and
 * location) through chained setters that return this. build hands the builder to a new
 * DynamicMetricsSnapshot. Unset int fields stay 0 and the location stays null, and the int
 * constructor ignores its argument.
 */
package telemetry;

import android.location.Location;

import basicmetrics.DynamicBasicMetrics;
import devicemetrics.DynamicMetricsSnapshot;

public class DeviceMetricsBuilder {
    public int screenWidth;
    public int screenHeight;
    public int screenOrientation;
    public int batteryLevel;
    public Location geoLocation;

    public DeviceMetricsBuilder() {
    }

    public final DeviceMetricsBuilder withDeviceScreenWidth(int width) {
        this.screenWidth = width;
        return this;
    }

    public final DeviceMetricsBuilder withDeviceScreenHeight(int height) {
        this.screenHeight = height;
        return this;
    }

    public final DeviceMetricsBuilder withDeviceScreenOrientation(int orientation) {
        this.screenOrientation = orientation;
        return this;
    }

    public final DeviceMetricsBuilder withDeviceBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    public final DeviceMetricsBuilder withGeoLocation(Location geoLocation) {
        this.geoLocation = geoLocation;
        return this;
    }

    public final DynamicBasicMetrics build() {
        return new DynamicMetricsSnapshot(this);
    }

    public DeviceMetricsBuilder(int i) {
    }
}
