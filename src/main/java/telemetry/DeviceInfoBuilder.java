/*
 * Collects static device and app facts through chained setters, each storing one value and
 * returning this. build then wraps the builder in an o_2, which serves as the StaticBasicMetrics.
 * Unset fields stay null, or false for deviceRooted, and the int constructor ignores its argument.
 */
package telemetry;

import androidx.core.splashscreen.o_2;
import basicmetrics.AppVersion;
import basicmetrics.StaticBasicMetrics;

public class DeviceInfoBuilder {
    public String deviceModel;
    public String deviceManufacturer;
    public boolean deviceRooted;
    public String osName;
    public String osVersion;
    public String bundle;
    public AppVersion appVersion;

    public DeviceInfoBuilder() { }

    public final DeviceInfoBuilder withDeviceManufacturer(String manufacturer) {
        this.deviceManufacturer = manufacturer;
        return this;
    }

    public final DeviceInfoBuilder withDeviceModelIdentifier(String modelIdentifier) {
        this.deviceModel = modelIdentifier;
        return this;
    }

    public final DeviceInfoBuilder withDeviceIsRooted(boolean rooted) {
        this.deviceRooted = rooted;
        return this;
    }

    public final DeviceInfoBuilder withOsName(String osName) {
        this.osName = osName;
        return this;
    }

    public final DeviceInfoBuilder withOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public final DeviceInfoBuilder withBundle(String bundleIdentifier) {
        this.bundle = bundleIdentifier;
        return this;
    }

    public final DeviceInfoBuilder withAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * Makes a new o_2 on each call, reading its values from this builder.
     */
    public final StaticBasicMetrics build() {
        return new o_2(this);
    }

    public DeviceInfoBuilder(int i) { }
}
