/*
 * Message handler that binds the WearableListenerService to its d target through a
 * BoundServiceConnection before it dispatches a message. It unbinds once no message with what 0 is
 * left waiting. The bound flag is read and written only under the handler's monitor, which the
 * synchronized block and the synchronized unbind share, so a run of queued messages uses a single
 * binding.
 */
package wearable;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.wearable.WearableListenerService;

import handler.MessageHandler;

public final class WearableListenerHandler extends MessageHandler {
    public boolean bound;
    public final BoundServiceConnection connection = new BoundServiceConnection();
    public final WearableListenerService service;

    public WearableListenerHandler(WearableListenerService wearableListenerService, Looper looper) {
        super(looper);
        this.service = wearableListenerService;
    }

    @Override
    public final void processMessage(Message message) {
        synchronized (this) {
            // Only the first message of a run binds; later messages find bound true and skip this
            // block.
            if (!this.bound) {
                if (Log.isLoggable("WearableLS", 2)) {
                    // the log text is built but never written
                    "bindService: ".concat(String.valueOf(this.service.a));
                }
                WearableListenerService wearableListenerService = this.service;
                // Flag 1 is Context.BIND_AUTO_CREATE.
                wearableListenerService.bindService(wearableListenerService.d, this.connection, 1);
                this.bound = true;
            }
        }
        try {
            super.processMessage(message);
        } finally {
            // Because this is in finally, the unbind check runs even when dispatch throws.
            if (!hasMessages(0)) {
                unbind();
            }
        }
    }

    /**
     * Clears bound so that the next processed message binds again; a call while unbound does
     * nothing.
     */
    public final synchronized void unbind() {
        if (this.bound) {
            if (Log.isLoggable("WearableLS", 2)) {
                String.valueOf(this.service.a);
            }
            try {
                // A RuntimeException from unbindService is swallowed, and bound is still reset to
                // false below.
                this.service.unbindService(this.connection);
            } catch (RuntimeException unused) {
            }
            this.bound = false;
        }
    }
}
