/*
 * Keeps the DataCollector's polling in step with process state: a true update while the collector
 * is active stops and restarts polling; any other update only stops it.
 */
package app.datacollector;

import ad.player.ProcessStateListener;

public final class PollingProcessStateListener
        implements ProcessStateListener {
    public final DataCollector controller;

    public PollingProcessStateListener(DataCollector dataCollector) {
        this.controller = dataCollector;
    }

    @Override
    public final void onUpdateProcessState(boolean state) {
        DataCollector dataCollector = this.controller;
        if (dataCollector.active && state) {
            dataCollector.stopPolling();
            this.controller.startPolling();
            return;
        }
        dataCollector.stopPolling();
    }
}
