package classification;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.util.Pair;

import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.serialisable.socioeconomic.SeiPostcode;
import com.norrilor.serendipity.internal.servicelayer.serialisable.socioeconomic.SeiTile;
import com.norrilor.serendipity.internal.storage.model.ContainerClassification;

import ds.ServiceGate;
import ds.SetupGate;

import app.preferences.PreferencesStore;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.poi.PoiFetcher;

import app.classification.ClassificationDatabase;
import app.classification.StorageLocks;

import org.json.JSONException;

import qv.CollectionUtils;
import qv.DateFormats;
import qv.DebugCounters;
import qv.GeoHasher;
import qv.StringUtils;

import tw.JsonDocument;

/**
 * Classifies the user from stored attributes and location.
 *
 * @see PreferencesStore
 */

public final class UserClassifier {

    public final Context mContext;
    public final PreferencesStore mStorage;

    public UserClassifier(final Context context, final PreferencesStore storage) {
        mContext = context;
        mStorage = storage;
    }

    /**
     * Get all geo-demographic attributes from the classifier storage
     *
     * @return - the geo-demographic attribute key-value pairs
     */
    public final Map getAttributes() {
        Map userAttributes;

        // Both the disabled case and the cannot-classify case return a new empty map, so callers
        // never get null.
        if (!mStorage.isEnabled()) {
            userAttributes = new HashMap();
            return userAttributes;
        }
        if (!mStorage.canClassify(mContext)) {
            userAttributes = new HashMap();
            return userAttributes;
        }

        userAttributes = mStorage.getUserAttributes();

        boolean driving = mStorage.prefs.getBoolean("USER_DRIVING", false);
        final boolean nightMode = isNightMode(mContext);

        // Include driving detection
        new Thread(new DrivingStateTask(this, driving, nightMode)).start();

        // The "2050" entry is only added, never set to false. When neither condition holds,
        // whatever the stored attributes hold for that key is kept.
        if (driving || nightMode) {
            // If driving or in car mode, set the car agency to true
            userAttributes.put("2050", String.valueOf(true));
        }

        // Set all types, represented by the type agency.
        userAttributes.put("9999", String.valueOf(true));

        return userAttributes;
    }

    /**
     * True only when the UI mode type is car. Returns false when the UiModeManager service is
     * unavailable.
     */
    public static boolean isNightMode(final Context context) {
        final UiModeManager uiModeManager =
                (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager == null) return false;
        return (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR);
    }

    /**
     * Get the current user age
     *
     * @return - the user age in years
     */
    public final int ageFromDob8601() {
        int now = -1;
        final JsonDocument user = mStorage.getUserMeta();
        // Age is the difference in calendar years, less one if today's month and day come before
        // the birth month and day. For example, a birth year 40 years back gives 40, or 39 if
        // that day is still ahead this year. The result stays -1 if the key is missing or the
        // value cannot be read or parsed.
        if (user.values.containsKey("dob_8601")) {
            try {
                final String dateOfBirth = user.getString("dob_8601");
                final SimpleDateFormat dateFormat = DateFormats.dateFormat;
                final Calendar today = Calendar.getInstance();
                final Calendar dob = Calendar.getInstance();
                try {
                    dob.setTime(DateFormats.isoDateFormat.parse(dateOfBirth));
                    now = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                    if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                            || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                            && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                        now--;
                    }
                } catch (final ParseException e) {
                    final int level = DebugCounters.level;
                }
            } catch (final JSONException e) {
                final int level = DebugCounters.level;
            }
        }
        return now;
    }


    /**
     * Get the current user age
     *
     * @return - the user age in years
     */
    public final int ageFromDob() {
        // Same calculation as ageFromDob8601, but reads "dob" and parses it with
        // DateFormats.dateFormat instead of the ISO format.
        int now = -1;
        final JsonDocument user = mStorage.getUserMeta();
        if (user.values.containsKey("dob")) {
            try {
                final String dateOfBirth = user.getString("dob");
                final SimpleDateFormat dateFormat = DateFormats.dateFormat;
                final Calendar today = Calendar.getInstance();
                final Calendar dob = Calendar.getInstance();
                try {
                    dob.setTime(dateFormat.parse(dateOfBirth));
                    now = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
                    if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                            || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                            && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                        now--;
                    }
                } catch (final ParseException e) {
                    final int level = DebugCounters.level;
                }
            } catch (final JSONException e) {
                final int level = DebugCounters.level;
            }
        }
        return now;
    }

    /**
     * Get the user age band for the cached age-band pair
     * <p></p>
     *
     * @return - age in range
     */
    public final String getAgeBand() {
        int age = -1;
        final JsonDocument user = mStorage.getUserMeta();
        // Precedence is "age", then "dob_8601", then "dob". If "age" is present but unreadable,
        // the date keys are not tried and the age stays -1.
        if (user.values.containsKey("age")) {
            try {
                age = user.getInt("age");
            } catch (final JSONException e) {
                final int level = DebugCounters.level;
            }
        } else if (user.values.containsKey("dob_8601")) {
            age = ageFromDob8601();
        } else if (user.values.containsKey("dob")) {
            age = ageFromDob();
        }

        final String ageBand;
        // Ages under 18, and the -1 for no age, map to "-1". For example, 17 gives "-1", 22 gives
        // "21-24" and 80 gives "75+".
        if (age >= 18 && age <= 20) {
            ageBand = "18-20";
        } else if (age >= 21 && age <= 24) {
            ageBand = "21-24";
        } else if (age >= 25 && age <= 29) {
            ageBand = "25-29";
        } else if (age >= 30 && age <= 34) {
            ageBand = "30-34";
        } else if (age >= 35 && age <= 39) {
            ageBand = "35-39";
        } else if (age >= 40 && age <= 44) {
            ageBand = "40-44";
        } else if (age >= 45 && age <= 49) {
            ageBand = "45-49";
        } else if (age >= 50 && age <= 54) {
            ageBand = "50-54";
        } else if (age >= 55 && age <= 59) {
            ageBand = "55-59";
        } else if (age >= 60 && age <= 64) {
            ageBand = "60-64";
        } else if (age >= 65 && age <= 69) {
            ageBand = "65-69";
        } else if (age >= 70 && age <= 74) {
            ageBand = "70-74";
        } else if (age >= 75) {
            ageBand = "75+";
        } else {
            ageBand = "-1";
        }

        return ageBand;
    }

    /**
     * Get the user age band for the cached age-band pair
     * <p></p>
     *
     * @return - age band with source, ints represent source kind, 1 means user provided value, 2 is
     * derived from profiling models
     */
    public final Pair getAgeBandWithSource() {
        final Pair result;
        final String ageBand = getAgeBand();
        // "-1" is the sentinel from getAgeBand for no usable user age. In that case the model
        // value is used with source 2, and that value can itself be "-1" when nothing is stored.
        if (!"-1".equals(ageBand)) {
            result = new Pair(ageBand, 1);
        } else {
            result = new Pair(mStorage.prefs.getString("AGE_LGBM", "-1"), 2);
        }
        return result;
    }

    /**
     * Get the user age range for the cached age-range pair
     * <p></p>
     * Age groups, 18-29, 30-39, 40-49, 50-59, 60-69 and 70+
     *
     * @return - age in range
     */
    public final String getAgeRange() {
        int age = -1;

        final JsonDocument user = mStorage.getUserMeta();
        if (user.values.containsKey("age")) {
            try {
                age = user.getInt("age");
            } catch (final JSONException e) {
                final int level = DebugCounters.level;
            }
        } else if (user.values.containsKey("dob_8601")) {
            age = ageFromDob8601();
        } else if (user.values.containsKey("dob")) {
            age = ageFromDob();
        }

        String ageRange;
        // Same precedence as getAgeBand, with wider groups. For example, 35 gives "30-39" and
        // anything under 18 gives "-1".
        if (age >= 18 && age <= 29) {
            ageRange = "18-29";
        } else if (age >= 30 && age <= 39) {
            ageRange = "30-39";
        } else if (age >= 40 && age <= 49) {
            ageRange = "40-49";
        } else if (age >= 50 && age <= 59) {
            ageRange = "50-59";
        } else if (age >= 60 && age <= 69) {
            ageRange = "60-69";
        } else if (age >= 70) {
            ageRange = "70+";
        } else {
            ageRange = "-1";
        }

        return ageRange;
    }

    /**
     * Get the user age range for the cached age-range pair
     * <p></p>
     *
     * @return - age range with source, ints represent source kind, 1 means user provided value, 2 is
     * derived from profiling models
     */
    public final Pair getAgeRangeWithSource() {
        final Pair result;
        final String ageRange = getAgeRange();
        if (!"-1".equals(ageRange)) {
            result = new Pair(ageRange, 1);
        } else {
            // Band and range share the same model preference, so the source-2 value has the same
            // format in both methods.
            result = new Pair(mStorage.prefs.getString("AGE_LGBM", "-1"), 2);
        }
        return result;
    }

    /**
     * Get the user gender
     *
     * @return - gender with source, ints represent source kind, 1 means user provided value, 2 is
     * derived from profiling models
     */
    public final Pair getGenderWithSource() {
        Pair result;

        final JsonDocument user = mStorage.getUserMeta();
        // A "gender" key that exists is returned with source 1 whatever its text. Only a missing
        // key, or one that cannot be read as a string, falls back to the model value, which
        // defaults to "unknown".
        if (user.values.containsKey("gender")) {
            try {
                final String gender = user.getString("gender");
                result = new Pair(gender, 1);
            } catch (final JSONException e) {
                final int level = DebugCounters.level;
                result = new Pair(mStorage.prefs.getString("GENDER_LGBM",
                        "unknown"), 2);
            }
        } else {
            result = new Pair(mStorage.prefs.getString("GENDER_LGBM",
                    "unknown"), 2);
        }

        return result;
    }


    /**
     * Get the geodemographic ID and classify the users acorn code, if required.
     *
     * @param location          The location of the classification to check locally or call out to the server for.
     * @param pamProviderOrigin The origin of the location, deciding where the acorn code is stored.
     * @return True if the postcode lookup completed, false otherwise.
     */
    public final boolean classifyByLocation(final LatLng location, int pamProviderOrigin) {
        if (!ServiceGate.isAllowed(mContext, mStorage)) {
            // Classification not permitted
            return false;
        }

        // Precision 14 is used here and in classifyByCluster, so both look up the same kind of
        // cache key.
        final String quadTree = GeoHasher.hash(location, 14).getQuadTree();
        if (!StringUtils.isNotEmpty(quadTree)) {
            // Failed to get quad tree
            return false;
        }

        final List<String> quadTreeIds = new ArrayList<>();
        quadTreeIds.add(quadTree);

        // Drop quad trees that are already in the local cache
        synchronized (StorageLocks.LOCK) {
            // removeCached is expected to strip already-cached ids from this list in place,
            // because the list is tested for emptiness right after and is then sent to the server
            // as it stands.
            new ClassificationDatabase(mContext).removeCached(quadTreeIds);
        }

        if (!CollectionUtils.isNotEmpty(quadTreeIds)) {
            // All quad trees already cached, resolve the postcode directly
            return geocodeClassify(location, pamProviderOrigin);
        }
        final Pair<Boolean, ResponseSocioeconomic> response =
                SetupGate.fetchSocioeconomic(mContext, mStorage, quadTreeIds);
        // first false means the request failed. A successful request with a null body is handled
        // separately below.
        if (!response.first) {
            // Hard failure
            return false;
        }
        if (response.second == null) {
            // No response body
            return false;
        }

        final String classification = response.second.getClassification();
        final List<ContainerClassification> results = new ArrayList<>();

        final List<SeiTile> tiles = response.second.getSeiTiles();
        // Every row saved from this response gets the same timestamp.
        final long currentTimeMillis = System.currentTimeMillis();
        for (final SeiTile tile : tiles) {
            // Tiles may lack a postcode list
            if (tile.getPostcodes() != null) tile.getPostcodes().size();
            final String id = tile.getId();
            final List<SeiPostcode> postcodes = tile.getPostcodes();
            if (CollectionUtils.isNotEmpty(postcodes)) {
                for (final SeiPostcode postcode : postcodes) {
                    final ContainerClassification result =
                            new ContainerClassification(classification,
                                    postcode.getPostcode(),
                                    postcode.getAcornCode(), postcode.getOnsCode(),
                                    postcode.getExperianCode(), id, currentTimeMillis,
                                    postcode.getSeiArea().getNuts1(),
                                    postcode.getSeiArea().getNuts2(),
                                    postcode.getSeiArea().getNuts3(),
                                    postcode.getSeiArea().getLau1(),
                                    postcode.getSeiArea().getLau2()
                            );

                    results.add(result);
                }
            } else {
                final ContainerClassification result =
                        new ContainerClassification(classification, PoiFetcher.PLACEHOLDER, -1, "", "",
                                id, currentTimeMillis, "", "", "", "", "");

                results.add(result);
            }
        }
        // This stays empty only when the response contained no tiles.
        if (!CollectionUtils.isNotEmpty(results)) {
            // No classifications returned
            return false;
        }
        // Results are saved before geocoding, so the postcode lookup below can find the rows just
        // stored.
        PreferencesStore.saveClassifications(mContext, results);

        return geocodeClassify(location, pamProviderOrigin);
    }

    /**
     * Get the geodemographic ID and classify the users acorn code, if required based on the centroid of the current cluster.
     *
     * @return True if the postcode lookup completed, false otherwise.
     */
    public final boolean classifyByCluster() {
        if (!ServiceGate.isAllowed(mContext, mStorage)) {
            // Classification not permitted
            return false;
        }

        // Get the quad tree from the current cluster
        final Cluster currentCluster = PreferencesStore.getCurrentCluster(mContext);
        // If there is no current cluster, the method returns false without any network or geocoder
        // call.
        if (currentCluster == null) {
            return false;
        }
        // Uses the same precision as classifyByLocation so cache ids match.
        final String quadTree = currentCluster.getQuadTree(14);
        if (!StringUtils.isNotEmpty(quadTree)) {
            // Failed to get quad tree
            return false;
        }

        final List<String> quadTreeIds = new ArrayList<>();
        quadTreeIds.add(quadTree);

        // Drop quad trees that are already in the local cache
        synchronized (StorageLocks.LOCK) {
            new ClassificationDatabase(mContext).removeCached(quadTreeIds);
        }

        if (!CollectionUtils.isNotEmpty(quadTreeIds)) {
            // All quad trees already cached, resolve the postcode directly
            return classifyByCentroid(currentCluster);
        }
        final Pair<Boolean, ResponseSocioeconomic> response =
                SetupGate.fetchSocioeconomic(mContext, mStorage, quadTreeIds);
        if (!response.first) {
            // Hard failure
            return false;
        }
        if (response.second == null) {
            // No response body
            return false;
        }

        final String classification = response.second.getClassification();
        final List<ContainerClassification> results = new ArrayList<>();

        final List<SeiTile> tiles = response.second.getSeiTiles();
        final long currentTimeMillis = System.currentTimeMillis();
        for (final SeiTile tile : tiles) {
            // Tiles may lack a postcode list
            if (tile.getPostcodes() != null) tile.getPostcodes().size();
            final String id = tile.getId();
            final List<SeiPostcode> postcodes = tile.getPostcodes();
            if (CollectionUtils.isNotEmpty(postcodes)) {
                for (final SeiPostcode postcode : postcodes) {
                    final ContainerClassification result =
                            new ContainerClassification(classification,
                                    postcode.getPostcode(),
                                    postcode.getAcornCode(), postcode.getOnsCode(),
                                    postcode.getExperianCode(), id, currentTimeMillis,
                                    postcode.getSeiArea().getNuts1(),
                                    postcode.getSeiArea().getNuts2(),
                                    postcode.getSeiArea().getNuts3(),
                                    postcode.getSeiArea().getLau1(),
                                    postcode.getSeiArea().getLau2()
                            );

                    results.add(result);
                }
            } else {
                final ContainerClassification result =
                        new ContainerClassification(classification, PoiFetcher.PLACEHOLDER, -1, "", "",
                                id, currentTimeMillis, "", "", "", "", "");

                results.add(result);
            }
        }
        if (!CollectionUtils.isNotEmpty(results)) {
            // No classifications returned
            return false;
        }
        PreferencesStore.saveClassifications(mContext, results);

        return classifyByCentroid(currentCluster);
    }

    /**
     * Get the stored Acorn code, checking the sources in order of preference
     * <p>
     *
     * @return the acorn code, or -1 if none is stored
     */
    public final int getAcornCode() {
        // Sources are checked in a fixed order and the first value other than -1 wins. A stored -1
        // counts the same as a missing value.
        int acorn = mStorage.prefs.getInt("USER_META_ACORN_CODE", -1);
        if (acorn != -1) {
            return acorn;
        }

        acorn = mStorage.prefs.getInt("HOME_HAUNT_USER_ACORN_CODE", -1);
        if (acorn != -1) {
            return acorn;
        }

        acorn = mStorage.prefs.getInt("CLUSTER_USER_ACORN_CODE", -1);
        if (acorn != -1) {
            return acorn;
        }

        acorn = mStorage.prefs.getInt("LOCATION_USER_ACORN_CODE", -1);
        if (acorn != -1) {
            return acorn;
        }

        acorn = mStorage.prefs.getInt("IP_USER_ACORN_CODE", -1);
        if (acorn != -1) {
            return acorn;
        }

        return -1;
    }

    /**
     * Writes the general acorn code and NUTS3, the same pair that origin 7 writes in
     * geocodeClassify. A null centroid gives false with no geocoder call, and the true/false rules
     * otherwise match geocodeClassify.
     */
    public final boolean classifyByCentroid(final Cluster currentCluster) {
        final LatLng centroid = currentCluster.getCentroid();
        if (centroid == null) {
            return false;
        }
        final Geocoder geocoder = new Geocoder(mContext);
        try {
            final List<Address> addresses =
                    geocoder.getFromLocation(centroid.getLatitude(),
                            centroid.getLongitude(), 1);
            if (CollectionUtils.isNotEmpty(addresses)) {
                final String postCode = addresses.get(0).getPostalCode();
                if (StringUtils.isNotEmpty(postCode)) {
                    final String processedPostcode = postCode.replaceAll(" ", "").trim();

                    // Store the processed post code for practical use
                    mStorage.setPostcode(processedPostcode);

                    // Look up the classification for the postcode
                    final ContainerClassification container;
                    synchronized (StorageLocks.LOCK) {
                        container = new ClassificationDatabase(mContext).findByPostcode(processedPostcode);
                    }
                    // When no stored row matches the postcode, only the postcode is saved, and the
                    // earlier acorn and NUTS3 values stay as they were.
                    if (container != null) {
                        // Store the acorn value for API interaction
                        mStorage.setAcornCode(container.getAcornCode());
                        mStorage.setNuts3(container.getNuts3());
                    }
                }
            }

            // Postcode from geocoder
            return true;
        } catch (final IOException | IllegalArgumentException e) {
            // Catch network or other I/O problems and invalid coordinates.
            final int level = DebugCounters.level;
        }
        return false;
    }

    /**
     * Returns true whenever the geocoder call completes, even if it found no address, no postcode
     * or no stored classification. Only an IOException or IllegalArgumentException from the
     * geocoder gives false, and other exceptions are not caught here.
     */
    public final boolean geocodeClassify(final LatLng centroid, int pamProviderOrigin) {
        final Geocoder geocoder = new Geocoder(mContext);
        try {
            final List<Address> addresses =
                    geocoder.getFromLocation(centroid.getLatitude(),
                            centroid.getLongitude(), 1);
            if (CollectionUtils.isNotEmpty(addresses)) {
                final String postCode = addresses.get(0).getPostalCode();
                if (StringUtils.isNotEmpty(postCode)) {
                    // Spaces are removed before lookup and storage, so "AB1 2CD" is stored and
                    // looked up as "AB12CD".
                    final String processedPostcode = postCode.replaceAll(" ", "").trim();

                    // Store the processed post code for practical use
                    mStorage.setPostcode(processedPostcode);

                    // Look up the classification for the postcode
                    final ContainerClassification container;
                    synchronized (StorageLocks.LOCK) {
                        container = new ClassificationDatabase(mContext).findByPostcode(processedPostcode);
                    }
                    if (container != null) {
                        // Store the location acorn value
                        switch (pamProviderOrigin) {
                            case 1:
                                mStorage.setGpsAcornCode(container.getAcornCode());
                                mStorage.setGpsNuts3(container.getNuts3());
                                break;
                            case 2:
                                mStorage.setMapAcornCode(container.getAcornCode());
                                mStorage.setMapNuts3(container.getNuts3());
                                break;
                            case 7:
                                // Store the acorn value for API interaction
                                mStorage.setAcornCode(container.getAcornCode());
                                mStorage.setNuts3(container.getNuts3());
                                break;
                        }
                    }
                }
            }

            // Postcode from geocoder
            return true;
        } catch (final IOException | IllegalArgumentException e) {
            // Catch network or other I/O problems and invalid coordinates.
            final int level = DebugCounters.level;
        }
        return false;
    }
}
