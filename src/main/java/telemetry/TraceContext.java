/*
 * Holds a trace ID and a span ID, both generated randomly once in the constructor, and formats
 * them as a traceparent value.
 */
package telemetry;

import util.HexGenerator;

public class TraceContext {
    public final String traceId;
    public final String spanId;

    public TraceContext() {
        this.traceId = HexGenerator.generateRandomHex(16);
        this.spanId = HexGenerator.generateRandomHex(8);
    }

    public final String getSpanId() {
        return this.spanId;
    }

    public final String getTraceId() {
        return this.traceId;
    }

    /**
     * Example:           "traceparent": "00-a9cd5f8c4fecf4b378afc26e23e9d125-debcdaf5e7084a19-00",
     * Means:              [version]-[traceId]-[spanId]-[flags]
     */
    public final String getTraceparentId(boolean sampled) {
        // A sampled context gets flags 01, otherwise 00, appended after the span ID.
        final String flags = (sampled) ? "-01" : "-00";
        return androidx.compose.runtime.changelist.a_2.r(new StringBuilder("00-").append(this.traceId).append("-"), spanId, flags);
    }
}
