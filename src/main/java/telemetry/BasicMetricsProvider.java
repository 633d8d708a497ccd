/*
 * Supplies the basic metrics for telemetry events from three sources. Device and app facts that do
 * not change are built once and cached. Changing readings are rebuilt on each call from the shared
 * CommonMetricsProvider. Session details are read from a static session object.
 */
package telemetry;

import android.content.Context;
import android.os.Build;

import androidx.core.splashscreen.o_2;
import basicmetrics.AppVersion;
import basicmetrics.DynamicBasicMetrics;
import basicmetrics.SessionInformationProvider;
import basicmetrics.StaticBasicMetrics;
import device.AppVersionProvider;
import device.CommonMetricsProvider;
import deviceinfo.DeviceProperties;
import sdk.version.BuildSdkVersionProvider;
import util.RootDetector;

public class BasicMetricsProvider implements basicmetrics.BasicMetricsProvider {
    public final Context context;

    /**
     * Null until the first obtainStaticBasicMetrics call, then returned unchanged by every later
     * call on this provider.
     */
    public o_2 staticMetricsCache = null;

    public BasicMetricsProvider(Context context) {
        this.context = context;
    }

    @Override
    public final StaticBasicMetrics obtainStaticBasicMetrics() {
        if (staticMetricsCache == null) {
            BuildSdkVersionProvider buildSdkVersionProvider = new BuildSdkVersionProvider(0);
            AppVersionProvider appVersionProvider = new AppVersionProvider(context, buildSdkVersionProvider);
            AppVersion appVersion = appVersionProvider.determineAppVersion();

            // Passing the builder straight to o_2 gives the same result as its build() method. The
            // root check and app version lookup therefore run only once per provider.
            staticMetricsCache = new o_2(new DeviceInfoBuilder(0)
                    .withDeviceManufacturer(Build.MANUFACTURER)
                    .withDeviceModelIdentifier(Build.MODEL)
                    .withDeviceIsRooted(RootDetector.INSTANCE.isDeviceRooted(context))
                    .withOsName("Android")
                    .withOsVersion(Build.VERSION.RELEASE)
                    .withBundle(context.getPackageName())
                    .withAppVersion(appVersion));
        }
        return staticMetricsCache;
    }

    @Override
    public final DynamicBasicMetrics obtainDynamicBasicMetrics() {
        CommonMetricsProvider metricsProvider = CommonMetricsProvider.getInstance();
        // Common metrics are refreshed only when older than 5000 ms. For example, an age of 6000
        // triggers updateCommonMetrics, while an age of 3000 reuses the stored values.
        if (metricsProvider.getCommonMetricsAge() > 5000L) {
            metricsProvider.updateCommonMetrics();
        }

        // When DeviceProperties is missing, both screen dimensions are reported as -1.
        DeviceProperties deviceProperties = metricsProvider.deviceProperties;
        return new DeviceMetricsBuilder(0)
                .withDeviceScreenWidth(deviceProperties == null ? -1 : deviceProperties.screenWidth)
                .withDeviceScreenHeight(deviceProperties == null ? -1 : deviceProperties.screenHeight)
                .withDeviceScreenOrientation(metricsProvider.deviceOrientation)
                .withDeviceBatteryLevel(metricsProvider.batteryLevel)
                .withGeoLocation(metricsProvider.mockDeviceLocation)
                .build();
    }

    @Override
    public final SessionInformationProvider getSessionForInternalEvent() {
        // Reads a static session field on each call, so the result reflects whatever session that
        // field holds at that moment.
        return SessionInfoFactory.generate(com.dynatrace.android.agent.data.a_2.j);
    }
}
