/*
 * Runnable that wraps the payload's zzb value in a Descriptor and releases it after calling
 * getClass on the owner's service. The descriptor is released on both the normal path and the
 * failing path. If the check throws and the release then fails as well, the release failure is
 * attached to the first error, which is rethrown.
 */
package wearable;

import com.google.android.gms.wearable.internal.zzhf;

import resource.Releasable;

public final class ChannelCloseTask implements Runnable {
    public final OwnerClient owner;
    public final zzhf payload;

    public ChannelCloseTask(OwnerClient ownerClient, zzhf payload) {
        this.owner = ownerClient;
        this.payload = payload;
    }

    @Override
    public final void run() {
        OwnerClient ownerClient = this.owner;
        zzhf payload = this.payload;
        Releasable descriptor = new Descriptor(payload.zzb);
        try {
            // getClass on a null reference throws NullPointerException, so this line acts as a
            // null check on the service.
            ownerClient.service.getClass();
        } catch (Throwable e) {
            try {
                descriptor.release();
            } catch (Throwable suppressed) {
                // attach the release failure to the original error when the runtime supports it
                try {
                    Object[] args = {suppressed};
                    Class[] parameterTypes = {Throwable.class};
                    Throwable.class.getDeclaredMethod("addSuppressed", parameterTypes).invoke(e, args);
                } catch (Exception ignored) {
                }
            }
            // The first throwable is rethrown whether or not release succeeded.
            throw e;
        }
        // On the normal path release runs once here, outside the try, so its failure is not routed
        // through the catch.
        descriptor.release();
    }
}
