/*
 * Callback that receives a ZCConfig together with the ZCEventType of an event.
 */
package app.valvabex;

import com.obleno.core.zc.ZCEventType;
import com.obleno.core.zc.model.ZCConfig;

public interface ZCEventListener {
    void onReceiveZCEvent(ZCConfig config, ZCEventType eventType);
}
