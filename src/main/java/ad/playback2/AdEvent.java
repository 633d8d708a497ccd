/*
 * Read-only view of one ad event: its type, ad item and extra keyed data.
 */
package ad.playback2;

import java.util.Map;

public interface AdEvent {
    AdEvent2 getType();

    AdItem getAd();

    Map<String, Object> getExtraAdData();
}
