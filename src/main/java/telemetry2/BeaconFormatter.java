/*
 * Turns a MetricsEvent into a query fragment like et=<protocol id>&pl=<pl>&fw=0, returning the
 * StringBuilder so callers can append more.
 */
package telemetry2;

public class BeaconFormatter {
    public BeaconFormatter() {
    }

    public final StringBuilder toBeaconString(MetricsEvent event) {
        StringBuilder res = new StringBuilder("et=");
        res.append(event.eventType.getProtocolId());
        res.append("&pl=").append(event.pl);
        // The boolean is written as the digit 1 or 0, not as true or false.
        res.append("&fw=").append(event.fw ? "1" : "0");
        return res;
    }

    public BeaconFormatter(int unused) {
    }
}
