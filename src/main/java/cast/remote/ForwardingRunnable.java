/*
 * Runnable that passes its stored dispatcher to the static DeviceEventDispatcher.dispatch when
 * run, so that dispatch can be posted to another thread or handler.
 */
package cast.remote;

public final class ForwardingRunnable implements Runnable {
    public final DeviceEventDispatcher target;

    public ForwardingRunnable(DeviceEventDispatcher target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DeviceEventDispatcher.dispatch(this.target);
    }
}
