/*
 * Resolves a district string by reading up to five preference keys in a fixed priority order. It
 * returns the first usable value, or "unknown" when none is usable. The preferences are reached
 * through the UserClassifier built in the constructor.
 */
package classification;

import android.content.Context;

import app.preferences.PreferencesStore;

import util.StringUtils;

public final class DistrictResolver {

    /**
     * Built from the same context and preferences passed to the constructor; getUserDistrict reads
     * every key through its storage.prefs.
     */
    public final UserClassifier components;


    public DistrictResolver(final Context context, final PreferencesStore preferences) {
        this.components =new UserClassifier(context,preferences);
    }

    /**
     * flow:::
     * 1: check with user_metadata
     * 2: check with home-haunt user district
     * 3:check with cluster user district
     * 4:check with location_user_district
     * 5:check with ip user district
     */
    final public String getUserDistrict() {
        String userDistrict  = components.storage.prefs.getString("USER_META_DISTRICT", "unknown");
        // A value counts as missing when StringUtils.isValid rejects it or when it is the literal
        // "unknown", which is also the default for an absent key; only then is the next key tried.
        if(!StringUtils.isValid(userDistrict) || "unknown".equals(userDistrict)) {
            userDistrict  = components.storage.prefs.getString("HOME_HAUNT_USER_DISTRICT", "unknown");
            if(!StringUtils.isValid(userDistrict) || "unknown".equals(userDistrict)) {
                userDistrict  = components.storage.prefs.getString("CLUSTER_USER_DISTRICT", "unknown");
                if(!StringUtils.isValid(userDistrict) || "unknown".equals(userDistrict)) {
                    userDistrict  = components.storage.prefs.getString("LOCATION_USER_DISTRICT", "unknown");
                    if(!StringUtils.isValid(userDistrict) || "unknown".equals(userDistrict)) {
                        userDistrict  = components.storage.prefs.getString("IP_USER_DISTRICT", "unknown");
                        // After the last key, a rejected value is replaced with "unknown", so the
                        // result is either a value that passed the check or "unknown".
                        if(!StringUtils.isValid(userDistrict) || "unknown".equals(userDistrict))
                            userDistrict = "unknown";
                    }
                }
            }
        }
        return userDistrict;
    }
}
