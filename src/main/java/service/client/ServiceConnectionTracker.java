/*
 * Tracks one service binding keyed by a ServiceIdentifier and forwards its connect and disconnect
 * events to every ServiceConnection in callbacks. bindService resolves the intent, binds, and
 * posts a delayed handler message 1 keyed by the identifier; both connection callbacks cancel that
 * message. state is 3 while binding, 1 once connected, and 2 when not bound or disconnected.
 * Callback dispatch and state changes run under the manager's lock.
 */
package service.client;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.StrictMode;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaj;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

import util.StrictModeUtils;

public final class ServiceConnectionTracker implements ServiceConnection {
    /**
     * Maps callers to their ServiceConnections; its values are iterated under client.lock each
     * time an event is forwarded.
     */
    public final HashMap callbacks;
    public final ServiceConnectionManager client;
    public int state;
    public final ServiceIdentifier key;
    public boolean bound;
    public IBinder service;
    public ComponentName serviceComponent;

    public ServiceConnectionTracker(ServiceConnectionManager manager, ServiceIdentifier className) {
        this.client = manager;
        this.key = className;
        this.callbacks = new HashMap();
        this.state = 2;
    }

    public static ConnectionResult bindService(ServiceConnectionTracker tracker, String name, Executor executor) {
        try {
            Intent resolveIntent = tracker.key.resolveIntent(tracker.client.context);
            tracker.state = 3;
            // The VM policy is relaxed only around the bind call and restored in finally, even if
            // binding throws.
            StrictMode.VmPolicy oldPolicy = StrictModeUtils.relaxVmPolicy();
            try {
                tracker.bound = tracker.client.connectionTracker.bindService(tracker.client.context, name, resolveIntent, tracker, 4225, executor);
                if (tracker.bound) {
                    tracker.client.handler.sendMessageDelayed(tracker.client.handler.obtainMessage(1, tracker.key), tracker.client.bindTimeout);
                    ConnectionResult success = ConnectionResult.RESULT_SUCCESS;
                    return success;
                }
                // When the bind fails, state returns to 2 and unbind is still attempted; an
                // IllegalArgumentException from unbind is ignored.
                tracker.state = 2;
                try {
                    tracker.client.connectionTracker.unbindService(tracker.client.context, tracker);
                } catch (IllegalArgumentException ignored) {
                }
                ConnectionResult failure = new ConnectionResult(16);
                return failure;
            } finally {
                StrictMode.setVmPolicy(oldPolicy);
            }
        } catch (zzaj e) {
            // Intent resolution can throw a zzaj that carries its own ConnectionResult; that
            // result is returned and no bind is attempted.
            return e.zza;
        }
    }

    /**
     * A binding that has died is handled exactly like a disconnect.
     */
    public final void onBindingDied(ComponentName name) {
        onServiceDisconnected(name);
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this.client.lock) {
            // Cancels the pending bind-timeout message so it cannot fire after the connection
            // succeeds.
            this.client.handler.removeMessages(1, this.key);
            this.service = service;
            this.serviceComponent = name;
            Iterator it = this.callbacks.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(name, service);
            }
            this.state = 1;
        }
    }

    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.client.lock) {
            this.client.handler.removeMessages(1, this.key);
            this.service = null;
            this.serviceComponent = componentName;
            Iterator it = this.callbacks.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
