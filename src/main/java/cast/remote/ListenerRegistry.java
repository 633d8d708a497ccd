/*
 * Keeps DeviceEventDispatcher listeners for one namespace, which is held by the base class, in a
 * synchronized list so they can be added from any thread.
 */
package cast.remote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListenerRegistry extends CipherSettingsHolder {
    /**
     * Adds are synchronized, but iterating the list still needs a lock on it.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList());

    public ListenerRegistry(String namespace, String firstExtra, String secondExtra) {
        super(namespace);
    }

    public final void addListener(DeviceEventDispatcher listener) {
        this.listeners.add(listener);
    }
}
