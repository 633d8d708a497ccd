/*
 * Runnable bound to a DynamicCollector that, by its action code, either stops the collection
 * window or runs one periodic tick through the collector's static methods.
 */
package app.datacollector;

public final class DispatchRunnable
        implements Runnable {
    public final int action;
    public final DynamicCollector collector;

    public DispatchRunnable(DynamicCollector dynamicCollector,
                            int action) {
        this.action = action;
        this.collector = dynamicCollector;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                DynamicCollector.stopCollectionWindow(this.collector);
                return;
            }
            // Any action other than 0, such as 1 or -1, lands here, so only 0 stops the window.
            default: {
                DynamicCollector.onPeriodicTick(this.collector);
                return;
            }
        }
    }
}
