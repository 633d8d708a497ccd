/*
 * ServiceConnection whose callbacks are both empty, so the IBinder delivered on connect is
 * ignored; WearableListenerHandler uses it only to bind and unbind.
 */
package wearable;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
