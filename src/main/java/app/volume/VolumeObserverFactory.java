/*
 * Creates VolumeObserver instances from a handler, context, ratio calculator and listener, passed
 * straight to its constructor; the int constructor does nothing.
 */
package app.volume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserverFactory() {
    }

    public final VolumeObserver create(
            final Handler handler,
            final Context context,
            final VolumeRatio ratio,
            final VolumeListener callback) {
        return new VolumeObserver(handler, context, ratio, callback);
    }

    public VolumeObserverFactory(int i) {
    }

}
