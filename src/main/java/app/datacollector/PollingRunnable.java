/*
 * Runnable that makes one polling call on the PollingCollector, then re-posts itself on the
 * collector's timeHandler using the inside- or outside-ad-break interval chosen by the collector's
 * type.
 */
package app.datacollector;

import com.obleno.datacollector.payload.C;

public final class PollingRunnable
        implements Runnable {
    public final PollingCollector collector;

    public PollingRunnable(PollingCollector pollingCollector) {
        this.collector = pollingCollector;
    }

    @Override
    public final void run() {
        this.collector.makePoolingCall$obleno_data_collector_release();
        C adBreakState = this.collector.type;
        switch (adBreakState) {
            case INSIDE_AD_BREAK: {
                PollingCollector pollingCollector = this.collector;
                // The interval is scaled by 1000 to milliseconds and truncated; e.g. 2.5 becomes
                // 2500 ms, and 0.0005 becomes 0.
                pollingCollector.timeHandler.postDelayed(this,
                        (long) (pollingCollector.zcConfigPolling.pollingIntervalInsideAdBreak * 1000.0d));
                break;
            }
            case OUTSIDE_AD_BREAK: {
                PollingCollector pollingCollector = this.collector;
                pollingCollector.timeHandler.postDelayed(this,
                        (long) (pollingCollector.zcConfigPolling.pollingIntervalOutsideAdBreak * 1000.0d));
                break;
            }
            // For any other type the poll still runs once, but nothing is re-posted, so the loop
            // stops.
            default:
                break;
        }
    }
}
