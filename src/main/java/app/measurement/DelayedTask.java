/*
 * Runs one of three deferred jobs, chosen by the integer kind fixed at construction, on a payload
 * whose type must match that kind. Kind 0 refreshes a connection state and stamps the controller's
 * text content with the current time. Kind 1 starts an upload. Any other kind sends at most one
 * queued trigger notification as a broadcast, then calls E.
 */
package app.measurement;

import android.content.Intent;
import android.os.SystemClock;
import clock.ClockHolder;
import tracking.ConnectionState2;

public final class DelayedTask extends AbstractTask {
    public final Object payload;
    public final int kind;

    public DelayedTask(Object payload, TaskScheduler scheduler, int kind) {
        super(scheduler);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The payload is cast according to kind: 0 expects ConnectionState2, 1 expects
        // UploadService, and anything else the measurement object, so a mismatched pair throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ConnectionState2 s = (ConnectionState2) payload;
                ((ServiceController) s.controller).checkState();
                ServiceController controller = (ServiceController) s.controller;
                ((AppContext) controller.appContext).clock.getClass();
                // elapsedRealtime counts from boot and keeps running in sleep, so wall-clock
                // changes don't affect these timestamps.
                s.update(false, false, SystemClock.elapsedRealtime());
                StringResourceTextContent textContent = controller.getTextContent();
                ((AppContext) controller.appContext).clock.getClass();
                textContent.markTime(SystemClock.elapsedRealtime());
                return;
            }
            case 1: {
                UploadService service = (UploadService) payload;
                service.checkReady();
                service.getLog().debug.log("Starting upload from DelayedRunnable");
                service.uploadHandler.startUpload();
                return;
            }
            default: {
                com.google.android.gms.measurement.internal.f_2 measurement = (com.google.android.gms.measurement.internal.f_2) payload;
                measurement.zzr();
                // pollFirst removes the head entry or returns null on an empty queue, so each run
                // sends at most one notification.
                String uri = (String) measurement.q.pollFirst();

                if (uri != null) {
                    ((ClockHolder) measurement.zzb()).getClass();
                    measurement.I = SystemClock.elapsedRealtime();
                    measurement.zzj().debug.log("Sending trigger URI notification to app", uri);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    // setPackage limits delivery of the broadcast to the package named by the
                    // polled string.
                    intent.setPackage(uri);
                    measurement.l.context.sendBroadcast(intent);
                }

                // Runs whether or not an entry was polled.
                measurement.E();
            }
        }
    }
}
