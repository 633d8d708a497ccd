/*
 * Controls ad playback: attach an adapter, a listener and analytics data, read the current time
 * and ad list, skip an ad, and two remove calls for the base manager listener and adapter.
 */
package ad.playback2;

import analytics.AnalyticsData;
import java.util.List;

public interface AdPlayer {
    void setAnalyticsCustomData(AnalyticsData customDataPOJO);

    AnalyticsData getAnalyticsCustomData();

    void setAdapter(AdAdapter adapter);

    void setListener(AdPlayerListener listener);

    double getCurrentTime();

    List<AdItem> getAds();

    void skipAd();

    void removeAdBaseManagerListener();

    void removeAdBaseManagerAdapter();
}
