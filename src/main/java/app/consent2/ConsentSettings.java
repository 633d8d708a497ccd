package app.consent2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain holder for the two consent statuses; null means the status is unset.
 */
public final class ConsentSettings {
    public FirebaseAnalytics.ConsentStatus adStorage;
    public FirebaseAnalytics.ConsentStatus analyticsStorage;

    public ConsentSettings() {}

    /**
     * Unset statuses are left out of the map rather than mapped to null. LinkedHashMap keeps ad
     * storage ahead of analytics storage when iterating.
     */
    public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> asMap() {
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map = new LinkedHashMap<>();
        FirebaseAnalytics.ConsentStatus adStatus = this.adStorage;
        if (adStatus != null) {
            map.put(FirebaseAnalytics.ConsentType.AD_STORAGE, adStatus);
        }
        FirebaseAnalytics.ConsentStatus analyticsStatus = analyticsStorage;
        if (analyticsStatus != null) {
            map.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, analyticsStatus);
        }
        return map;
    }

    public final FirebaseAnalytics.ConsentStatus getAdStorage() {
        return adStorage;
    }

    public final FirebaseAnalytics.ConsentStatus getAnalyticsStorage() {
        return analyticsStorage;
    }

    public final void setAdStorage(FirebaseAnalytics.ConsentStatus adStorage) {
        this.adStorage = adStorage;
    }

    public final void setAnalyticsStorage(FirebaseAnalytics.ConsentStatus analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }

    public ConsentSettings(int i) {}
}
