/*
 * Serializes a NowPlayingState into a query-style beacon of key=value pairs joined by &, and
 * returns the StringBuilder so callers can append more.
 */
package app.dynatrace;

import app.util.Helpers;

import sdk.version.DevLogger;

public class BeaconBuilder {
    public BeaconBuilder() {}

    public final StringBuilder toBeaconString(NowPlayingState seg) {
        StringBuilder sb = Helpers.newBuilderWith("et=");
        sb.append(seg.eventType.getProtocolId());
        // The URL-encoded name is written only when originalName is non-null.
        if (seg.originalName != null) {
            sb.append("&na=");
            sb.append(DevLogger.urlEncode(seg.name));
        }
        sb.append("&s0=").append(seg.sequenceNumber);
        sb.append("&t0=").append(seg.startTime).append("&t1=").append(seg.duration);
        sb.append("&nt=").append(seg.tapCount);
        sb.append("&fw=").append(seg.forwarded ? "1" : "0");
        return sb;
    }

    public BeaconBuilder(int unused) {}
}
