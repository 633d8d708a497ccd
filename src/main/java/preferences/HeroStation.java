/*
 * Keeps the SDK's persistent state in two places: typed settings in an encoded shared-preferences
 * file, and several SQL-style tables and databases. Instance methods go through the single
 * PreferenceStore built from the application context. Writers open an editor, encode both key and
 * value, store everything as a string (numbers and booleans included), and call apply(), which
 * queues the disk write and returns at once. JSON-valued settings go through Gson with raw Map or
 * List types, and readers fall back to fresh empty collections. Static methods take a Context and
 * only delegate to a store under its lock. k(Context) combines saved TCF defaults with the IAB TCF
 * keys to decide whether ad personalisation may run.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrilor.serendipity.internal.cvcql.action.ContainerAction;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAction$Type;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.modules.connectivity.model.ContainerConnection;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseTcf;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.norrilor.serendipity.internal.storage.model.ContainerPeripheral;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import consent.TcfReader;
import app.classification.ActionTable;
import app.classification.ClassificationDatabase;
import app.classification.ClientHashTable;
import app.classification.ClusterDatabase;
import app.classification.ConnectionTable;
import app.classification.ContainerActionTable;
import app.classification.EntryTable;
import app.classification.EventTable;
import app.classification.GeofenceTable;
import app.classification.PeripheralStore;
import app.classification.PoiStore;
import app.classification.ProfileStore;
import app.classification.ReadingTable;
import app.classification.RecentItemTable;
import app.classification.SessionStore;
import app.classification.SessionTable;
import app.classification.SettingsTable;
import app.classification.StorageLocks;
import app.classification.TriggerTable;
import app.classification.VisitedClusterDatabase;
import device.DeviceEvent;
import json.JsonDocument;
import prefstore.PreferenceEditor;
import prefstore.PreferenceStore;
import util.CollectionUtils;
import util.DateUtils;
import util.Logger;
import util.StringUtils;

import org.json.JSONException;

/**
 * Reads and writes the SDK's settings in the "norrilor_shared_preferences" file. It also wraps each
 * table or database call in the StorageLocks monitor for that store. Every static method builds a
 * fresh table object per call, so the shared lock, not the object, is what serialises access to
 * one store across threads.
 */
public final class HeroStation {
    /**
     * Built once in the constructor and never reassigned. Readers call its typed getters, and
     * writers borrow its context to reach the same preferences file.
     */
    public final PreferenceStore prefs;

    /**
     * Holds the actions lock for the whole save, so a concurrent call on that lock waits until the
     * list is written.
     */
    public static void a(Context context, ArrayList list) {
        Object object = StorageLocks.actions;
        synchronized (object) {
            new ActionTable(context).save(list);
            return;
        }
    }

    /**
     * Empties the client-hash table under its own lock. This is separate from the CLIENT_HASH and
     * CLIENT_HASHES preference keys that the instance methods manage.
     */
    public static void b(Context context) {
        Object object = StorageLocks.clientHashes;
        synchronized (object) {
            new ClientHashTable(context).clear();
            return;
        }
    }

    /**
     * Runs under the clusters lock, the same monitor used by i, j, a(Context, ClusterType) and
     * both cluster-saving methods, so it cannot overlap them.
     */
    public static void c(Context context) {
        Object object = StorageLocks.clusters;
        synchronized (object) {
            new ClusterDatabase(context).closeDatabase();
            return;
        }
    }

    /**
     * Shares the profiles lock with h(Context) and b(Context, String), so a clear never
     * interleaves with a profile read.
     */
    public static void d(Context context) {
        Object object = StorageLocks.profiles;
        synchronized (object) {
            new ProfileStore(context).clear();
            return;
        }
    }

    /**
     * Shares the geofences lock with b(Context, long, long) and the geofence pruning step in
     * c(Context, long).
     */
    public static void e(Context context) {
        Object object = StorageLocks.geofences;
        synchronized (object) {
            new GeofenceTable(context).clear();
            return;
        }
    }

    /**
     * Reads under the containerActions lock, which every container-action write in this class also
     * takes, so the list is read between writes and never during one.
     */
    public static ArrayList f(Context context) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            return new ContainerActionTable(context).loadAll();
        }
    }

    /**
     * Same lock as f(Context). Only the table method called differs.
     */
    public static ArrayList g(Context context) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            return new ContainerActionTable(context).loadPending();
        }
    }

    /**
     * Returns whatever ProfileStore.loadAll yields, while holding the profiles lock.
     */
    public static ArrayList h(Context context) {
        Object object = StorageLocks.profiles;
        synchronized (object) {
            return new ProfileStore(context).loadAll();
        }
    }

    /**
     * Returns the cluster that ClusterDatabase reports as home. The lock is released when the
     * method returns.
     */
    public static Cluster i(Context context) {
        Object object = StorageLocks.clusters;
        synchronized (object) {
            return new ClusterDatabase(context).getHomeCluster();
        }
    }

    /**
     * Full cluster list, read under the clusters lock.
     */
    public static ArrayList j(Context context) {
        Object object = StorageLocks.clusters;
        synchronized (object) {
            return new ClusterDatabase(context).getAllClusters();
        }
    }

    /**
     * Falls back to the install timestamp when no life-cycle time was written by d(long). If
     * neither is set, the result is 0.
     */
    public final long k() {
        return this.prefs.getLong("LIFE_CYCLE_TIMESTAMP", this.i());
    }

    /**
     * Pairs with u(), which stores an absolute expiry six hours ahead. When nothing is stored, the
     * default of 21600 is far below any current clock reading, so the method returns false.
     */
    public final boolean a() {
        long expiry = this.prefs.getLong("LOCK_DOWN_EXPIRY", 21600L);
        return System.currentTimeMillis() < expiry;
    }

    /**
     * Overwrites CLIENT_HASH with an encoded empty string instead of removing it. d() then sees an
     * empty value and adds no current hash.
     */
    public final void b() {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("CLIENT_HASH"), PreferenceStore.encodeValue(prefs, ""));
        editor.apply();
    }

    /**
     * Missing or empty AD_METADATA gives a new mutable HashMap. Malformed JSON makes Gson throw,
     * and no catch here stops that.
     */
    public final Map c() {
        Map map;
        String json = this.prefs.getString("AD_METADATA", null);
        if (StringUtils.isNotEmpty(json)) {
            Gson gson = new Gson();
            AdMetadataReadType typeToken = new AdMetadataReadType();
            map = (Map) gson.fromJson(json, typeToken.type);
        } else {
            map = new HashMap();
        }
        return map;
    }

    /**
     * Returns stored hashes mapped to times, with the current hash added if absent. Example:
     * CLIENT_HASHES {"x":100} and CLIENT_HASH " y " give {"x":100, "y":now}. A hash already
     * present keeps its stored time.
     */
    public final Map d() {
        Map map;
        String json = this.prefs.getString("CLIENT_HASHES", null);
        if (StringUtils.isNotEmpty(json)) {
            Gson gson = new Gson();
            ClientHashesReadType typeToken = new ClientHashesReadType();
            map = (Map) gson.fromJson(json, typeToken.type);
        } else {
            map = new HashMap();
        }
        // The empty-string default makes an unset hash skip the insert below, as b() intends.
        String clientHash = this.prefs.getString("CLIENT_HASH", "");
        // The current client hash is always part of the known hashes
        if (StringUtils.isNotEmpty(clientHash) && !map.containsKey(clientHash.trim())) {
            Long now = System.currentTimeMillis();
            map.put(clientHash.trim(), now);
        }
        return map;
    }

    /**
     * Defaults to 2 when no revision has been stored.
     */
    public final int e() {
        return this.prefs.getInt("CONFIG_REVISION", 2);
    }

    /**
     * Defaults to 1 when no version has been stored.
     */
    public final int f() {
        return this.prefs.getInt("CONFIG_VERSION", 1);
    }

    /**
     * Same empty-map fallback as c(), for the DB_MIGRATION_STATUS key that a(Map) writes.
     */
    public final Map g() {
        Map map;
        String json = this.prefs.getString("DB_MIGRATION_STATUS", null);
        if (StringUtils.isNotEmpty(json)) {
            Gson gson = new Gson();
            DbMigrationStatusReadType typeToken = new DbMigrationStatusReadType();
            map = (Map) gson.fromJson(json, typeToken.type);
        } else {
            map = new HashMap();
        }
        return map;
    }

    /**
     * Gson returns null for null input, so this gives null until a(FrameworkData) has stored
     * something.
     */
    public final FrameworkData h() {
        return new Gson().fromJson(this.prefs.getString("FRAMEWORK_DATA", null), FrameworkData.class);
    }

    /**
     * 0 means t() has never run. k() and a(Context, long) both build on this value.
     */
    public final long i() {
        return this.prefs.getLong("INSTALL_TIMESTAMP", 0L);
    }

    /**
     * Returns a new empty ArrayList when LINKED_AUDIENCES is missing or empty, so callers can add
     * to it directly.
     */
    public final List j() {
        List list;
        String json = this.prefs.getString("LINKED_AUDIENCES", null);
        if (StringUtils.isNotEmpty(json)) {
            Gson gson = new Gson();
            LinkedAudiencesReadType typeToken = new LinkedAudiencesReadType();
            list = (List) gson.fromJson(json, typeToken.type);
        } else {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Answers whether ad personalisation is allowed. With no saved TCF defaults, or a mode other
     * than 1 or 3, the answer is false. Mode 1, or mode 3 when GDPR does not apply, uses the
     * stored IS_AD_PERSONALISATION_GRANTED flag. Mode 3 under GDPR returns true only if every
     * vendor restriction entry is met by the IAB consent strings.
     */
    public final boolean k(Context context) {
        TcfReader tcfReader = new TcfReader(context, this);
        // a(ResponseTcf) stores an empty string for a null response. Gson also returns null for
        // empty input, so that case lands in the false result below.
        ResponseTcf responseTcf = new Gson().fromJson(this.prefs.getString("TCF_DEFAULTS", null), ResponseTcf.class);
        boolean granted = false;
        if (responseTcf != null) {
            // Routes on the mode: values other than 1 and 3 return false at once. Mode 1 skips the
            // IAB checks and goes to the stored flag.
            int requiresTcf = responseTcf.requiresTcf();
            if (requiresTcf != 1) {
                if (requiresTcf != 3) {
                    return granted;
                }
                // -1 is the default when the IAB key is missing, so an app that has written no TCF
                // data falls through to the stored flag.
                if (tcfReader.preferences.getInt("IABTCF_gdprApplies", -1) == 1) {
                    // GDPR applies but no policy version is stored, so the method returns false
                    // without checking any vendor.
                    if (tcfReader.preferences.getInt("IABTCF_PolicyVersion", -1) != -1) {
                        // The vendor's flag sits at index 1103 of the TCF bit strings
                        String legitimateInterests = tcfReader.preferences.getString("IABTCF_VendorLegitimateInterests", "");
                        // A string too short to reach the index counts as no flag. A non-digit
                        // character gives -1 from getNumericValue, which also fails the ==1 test.
                        boolean vendorLegitimateInterest = legitimateInterests.length() > 1103
                                && Character.getNumericValue(legitimateInterests.charAt(1103)) == 1;
                        String consents = tcfReader.preferences.getString("IABTCF_VendorConsents", "");
                        boolean vendorConsent = consents.length() > 1103
                                && Character.getNumericValue(consents.charAt(1103)) == 1;
                        Map<String, Integer> vendorRestrictions = responseTcf.getVendorRestrictions();
                        HashMap<String, Integer> publisherRestrictions = new HashMap<>();
                        // Collects publisher restrictions for purposes 1 to 10, keyed by the
                        // purpose number as a string. -1 marks a purpose whose string is too short
                        // to hold the vendor's position.
                        for (int purpose = 1; purpose < 11; purpose++) {
                            String restrictions = tcfReader.preferences.getString("IABTCF_PublisherRestrictions" + purpose, "");
                            if (restrictions.length() > 1103) {
                                int restriction = Character.getNumericValue(restrictions.charAt(1103));
                                publisherRestrictions.put(String.valueOf(purpose), restriction);
                            } else {
                                publisherRestrictions.put(String.valueOf(purpose), -1);
                            }
                        }
                        publisherRestrictions.toString();
                        // Publisher restrictions replace restriction types 1 and 2 where they are set
                        for (Map.Entry<String, Integer> entry : vendorRestrictions.entrySet()) {
                            // Example: the vendor restriction for "2" is 1, and
                            // IABTCF_PublisherRestrictions2 has '2' at the vendor position. The
                            // entry then becomes 2 and is judged by the legitimate-interest rule
                            // below. Entries with value 0 or with -1 from the publisher are left
                            // alone.
                            int restriction = entry.getValue();
                            Integer publisherRestriction = publisherRestrictions.get(entry.getKey());
                            // The null check covers vendor-restriction keys outside "1" to "10",
                            // which have no publisher entry.
                            if ((restriction == 1 || restriction == 2)
                                    && publisherRestriction != null && publisherRestriction != -1) {
                                entry.setValue(publisherRestriction);
                            }
                        }
                        // Every entry must reach a continue for the method to grant. Value 0 fails
                        // at once, value 1 needs consent, value 2 needs consent or legitimate
                        // interest, and any other value is skipped.
                        for (Map.Entry<String, Integer> entry : vendorRestrictions.entrySet()) {
                            int restriction = entry.getValue();
                            // A restriction of 0 skips both nested branches and reaches the return
                            // false below.
                            if (restriction != 0) {
                                if (restriction != 1) {
                                    if (restriction != 2) {
                                        continue;
                                    }
                                    // Type 2 passes if the vendor has legitimate interest or
                                    // consent, and the purpose has either its legitimate-interest
                                    // bit or its consent bit set.
                                    if (vendorLegitimateInterest || vendorConsent) {
                                        // The key must parse as an integer, or parseInt throws
                                        // NumberFormatException. Purpose n is read at string index
                                        // n-1. Example: key "3" checks charAt(2), and only if the
                                        // string has at least 3 characters.
                                        int purpose = Integer.parseInt(entry.getKey());
                                        String purposeInterests = tcfReader.preferences.getString("IABTCF_PurposeLegitimateInterests", "");
                                        if (purposeInterests.length() >= purpose) {
                                            purpose--;
                                            if (Character.getNumericValue(purposeInterests.charAt(purpose)) == 1) {
                                                continue;
                                            }
                                        }
                                        int consentPurpose = Integer.parseInt(entry.getKey());
                                        String purposeConsents = tcfReader.preferences.getString("IABTCF_PurposeConsents", "");
                                        if (purposeConsents.length() >= consentPurpose) {
                                            consentPurpose--;
                                            if (Character.getNumericValue(purposeConsents.charAt(consentPurpose)) == 1) {
                                                continue;
                                            }
                                        }
                                    }
                                } else if (vendorConsent) {
                                    // Type 1 needs both vendor consent and the purpose-consent
                                    // bit. Without vendor consent, the code skips the check and
                                    // falls to the return false.
                                    int purpose = Integer.parseInt(entry.getKey());
                                    String purposeConsents = tcfReader.preferences.getString("IABTCF_PurposeConsents", "");
                                    if (purposeConsents.length() >= purpose) {
                                        purpose--;
                                        if (Character.getNumericValue(purposeConsents.charAt(purpose)) == 1) {
                                            continue;
                                        }
                                    }
                                }
                                entry.getKey();
                            }
                            // Reached by any entry that does not continue, so one failed
                            // restriction refuses the whole grant.
                            return granted;
                        }
                        // All entries passed; an empty restriction map also ends here and grants.
                        granted = true;
                    }
                    return granted;
                }
            }
            // The stored flag defaults to true when a(boolean) has never written it.
            granted = this.prefs.getBoolean("IS_AD_PERSONALISATION_GRANTED", true);
        }
        return granted;
    }

    /**
     * Event rows between start and end, read under the events lock, which c(Context, long) also
     * takes for pruning.
     */
    public static ArrayList c(Context context, long start, long end) {
        Object object = StorageLocks.events;
        synchronized (object) {
            return new EventTable(context).loadInRange(start, end);
        }
    }

    /**
     * Saves connections under the lock that c(Context, ArrayList, boolean) also uses.
     */
    public static void e(Context context, ArrayList list) {
        Object object = StorageLocks.connections;
        synchronized (object) {
            new ConnectionTable(context).save(list);
            return;
        }
    }

    /**
     * Inserts visited clusters under their own lock, which is separate from the clusters lock.
     */
    public static void f(Context context, ArrayList list) {
        Object object = StorageLocks.visitedClusters;
        synchronized (object) {
            new VisitedClusterDatabase(context).insertClusters(list);
            return;
        }
    }

    /**
     * Android treats putString with a null value as removing the key, so null clears the district
     * instead of storing an encoded empty value.
     */
    public final void g(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("HOME_HAUNT_USER_DISTRICT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("HOME_HAUNT_USER_DISTRICT"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Same remove-on-null rule as g(String), for IP_USER_DISTRICT.
     */
    public final void h(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("IP_USER_DISTRICT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("IP_USER_DISTRICT"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Same remove-on-null rule, for LOCATION_USER_DISTRICT.
     */
    public final void i(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("LOCATION_USER_DISTRICT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("LOCATION_USER_DISTRICT"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Same remove-on-null rule, for USER_META_DISTRICT.
     */
    public final void j(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("USER_META_DISTRICT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("USER_META_DISTRICT"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Clears the settings table. c(Context, long) ends with the same step.
     */
    public static void a(Context context) {
        Object object = StorageLocks.settings;
        synchronized (object) {
            new SettingsTable(context).clear();
            return;
        }
    }

    /**
     * One of several writers on the containerActions lock, along with b, a, c(int, ...) and the
     * two list-taking writers.
     */
    public static void c(Context context, ContainerAction containerAction) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            new ContainerActionTable(context).add(containerAction);
            return;
        }
    }

    /**
     * Writes GENDER_LGBM. There is no null branch here, so the value goes straight to encodeValue.
     */
    public final void e(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("GENDER_LGBM"), PreferenceStore.encodeValue(prefs, value));
        editor.apply();
    }

    /**
     * NORRILOR_HASH follows the remove-on-null rule of the district writers.
     */
    public final void f(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("NORRILOR_HASH"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("NORRILOR_HASH"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Filters clusters by type inside ClusterDatabase while holding the clusters lock.
     */
    public static ArrayList a(Context context, Cluster.ClusterType clusterType) {
        Object object = StorageLocks.clusters;
        synchronized (object) {
            return new ClusterDatabase(context).getClustersByType(clusterType);
        }
    }

    /**
     * Uses the sessions lock. SessionStore data sits behind a different lock, sessionStore.
     */
    public static void c(Context context, ArrayList list) {
        Object object = StorageLocks.sessions;
        synchronized (object) {
            new SessionTable(context).save(list);
            return;
        }
    }

    /**
     * Reads SessionStore by time range under the sessionStore lock, not the sessions lock used by
     * SessionTable.
     */
    public static ArrayList a(Context context, long start, long end) {
        Object object = StorageLocks.sessionStore;
        synchronized (object) {
            return new SessionStore(context).getInRange(start, end);
        }
    }

    /**
     * Runs one storage step per lock, in a fixed order, and releases each lock before taking the
     * next. No two locks are ever held at once, but other threads can run between steps.
     * Timestamp-based steps drop data older than the cutoff; the entry and settings steps clear
     * their stores fully.
     */
    public static void c(Context context, long timestamp) {
        Object object = StorageLocks.classifications;
        synchronized (object) {
            new ClassificationDatabase(context).closeDatabase();
        }
        Object object2 = StorageLocks.entries;
        synchronized (object2) {
            new EntryTable(context).clear();
        }
        object2 = StorageLocks.sessions;
        synchronized (object2) {
            new SessionTable(context).deleteOlderThan(timestamp);
        }
        object2 = StorageLocks.sessionStore;
        synchronized (object2) {
            new SessionStore(context).deleteOlderThan(timestamp);
        }
        object2 = StorageLocks.visitedClusters;
        synchronized (object2) {
            new VisitedClusterDatabase(context).deleteStartedBefore(timestamp);
        }
        object2 = StorageLocks.clientHashes;
        synchronized (object2) {
            new ClientHashTable(context).deleteOlderThan(timestamp);
        }
        object2 = StorageLocks.geofences;
        synchronized (object2) {
            new GeofenceTable(context).deleteOlderThan(timestamp);
        }
        object2 = StorageLocks.triggers;
        synchronized (object2) {
            new TriggerTable(context).deleteOlderThan(timestamp);
        }
        object2 = StorageLocks.events;
        synchronized (object2) {
            new EventTable(context).pruneBefore(timestamp);
        }
        object2 = StorageLocks.settings;
        synchronized (object2) {
            new SettingsTable(context).clear();
            return;
        }
    }

    /**
     * Saves triggers under the lock that c(Context, long) uses for pruning and a(Context,
     * String[]) uses for ids.
     */
    public static void d(Context context, ArrayList list) {
        Object object = StorageLocks.triggers;
        synchronized (object) {
            new TriggerTable(context).save(list);
            return;
        }
    }

    /**
     * Counts sessions from the end of the install day up to the given time. With no install time
     * stored, the start is the end of the epoch day in the device's time zone.
     */
    public final long a(Context context, long timestamp) {
        long installTimestamp = this.i();
        SimpleDateFormat dateFormat = DateUtils.dateFormat;
        // Last millisecond of the install day
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(installTimestamp);
        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. Adding 1 to
        // field 6, DAY_OF_YEAR, moves to the next midnight. Example: install at 14:30 gives
        // midnight next day, and subtracting 1 ms gives 23:59:59.999 on the install day.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        calendar.add(6, 1);
        long endOfInstallDay = calendar.getTimeInMillis() - 1L;
        Object object = StorageLocks.sessions;
        synchronized (object) {
            // Only the query runs under the sessions lock. The date arithmetic above needs no
            // lock.
            return new SessionTable(context).countBetween(endOfInstallDay, timestamp);
        }
    }

    /**
     * A null token removes the key.
     */
    public final void c(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("CLOUD_MESSAGING_TOKEN"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("CLOUD_MESSAGING_TOKEN"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Same remove-on-null rule, for CLUSTER_USER_DISTRICT.
     */
    public final void d(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("CLUSTER_USER_DISTRICT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("CLUSTER_USER_DISTRICT"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Passes the timestamp and count straight through to the recent-item table under its lock.
     */
    public static ArrayList a(Context context, long timestamp, int count) {
        Object object = StorageLocks.recentItems;
        synchronized (object) {
            return new RecentItemTable(context).loadRecent(timestamp, count);
        }
    }

    /**
     * Geofence range query. It waits if a clear or prune holds the geofences lock.
     */
    public static ArrayList b(Context context, long start, long end) {
        Object object = StorageLocks.geofences;
        synchronized (object) {
            return new GeofenceTable(context).getInRange(start, end);
        }
    }

    /**
     * Container actions filtered by type and time, read under the shared containerActions lock.
     */
    public static ArrayList a(Context context, CvcqlAction$Type type, long timestamp) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            return new ContainerActionTable(context).loadByType(type, timestamp);
        }
    }

    /**
     * Removes one container action. The lock keeps removal apart from concurrent loads and saves
     * in this class.
     */
    public static void b(Context context, ContainerAction containerAction) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            new ContainerActionTable(context).remove(containerAction);
            return;
        }
    }

    /**
     * Membership test on the POI store. It shares its lock with the pruning method b(Context,
     * long).
     */
    public static boolean a(Context context, String value) {
        Object object = StorageLocks.pois;
        synchronized (object) {
            return new PoiStore(context).contains(value);
        }
    }

    /**
     * Adds to the entry table under the entries lock, which a(Context, int, int, String) and
     * c(Context, long) also take.
     */
    public static void b(int count, Context context, String value) {
        Object object = StorageLocks.entries;
        synchronized (object) {
            new EntryTable(context).add(value, count);
            return;
        }
    }

    /**
     * Adds to the settings table. Note the parameter order: count first, then context.
     */
    public static void a(int count, Context context, String value) {
        Object object = StorageLocks.settings;
        synchronized (object) {
            new SettingsTable(context).add(value, count);
            return;
        }
    }

    /**
     * Inserts under the classifications lock, which c(Context, long) takes first.
     */
    public static void b(Context context, ArrayList list) {
        Object object = StorageLocks.classifications;
        synchronized (object) {
            new ClassificationDatabase(context).insertClassifications(list);
            return;
        }
    }

    /**
     * Passes the action to ContainerActionTable.complete under the containerActions lock.
     */
    public static void a(Context context, ContainerAction containerAction) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            new ContainerActionTable(context).complete(containerAction);
            return;
        }
    }

    /**
     * Returns the stored trilean for the given key from ProfileStore.
     */
    public static ProfileTrilean b(Context context, String value) {
        Object object = StorageLocks.profiles;
        synchronized (object) {
            return new ProfileStore(context).getTrilean(value);
        }
    }

    /**
     * The int is stored as its decimal string, for example 3 becomes "3", then encoded.
     */
    public final void e(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("IP_NETWORK_TYPE"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * Saves the device event into the client-hash table, not into the CLIENT_HASHES preference.
     */
    public static void a(Context context, DeviceEvent deviceEvent) {
        Object object = StorageLocks.clientHashes;
        synchronized (object) {
            new ClientHashTable(context).save(deviceEvent);
            return;
        }
    }

    /**
     * Prunes POIs by timestamp under the pois lock.
     */
    public static void b(Context context, long timestamp) {
        Object object = StorageLocks.pois;
        synchronized (object) {
            new PoiStore(context).prune(timestamp);
            return;
        }
    }

    /**
     * Saves readings under their own lock, which no other method in this class takes.
     */
    public static void g(Context context, ArrayList list) {
        Object object = StorageLocks.readings;
        synchronized (object) {
            new ReadingTable(context).save(list);
            return;
        }
    }

    /**
     * Converts a lifetime in seconds to an absolute expiry in milliseconds. Example: 3600 stores
     * now+3,600,000. A very large value can overflow the long.
     */
    public final void h(long seconds) {
        long expiry = seconds * 1000L + System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("TOKEN_EXPIRY"), PreferenceStore.encodeValue(prefs, Long.toString(expiry)));
        editor.apply();
    }

    /**
     * Inserts into the entry table under the entries lock.
     */
    public static void a(Context context, int first, int second, String value) {
        Object object = StorageLocks.entries;
        synchronized (object) {
            new EntryTable(context).insert(first, second, value);
            return;
        }
    }

    /**
     * Both list-and-flag writers for container actions use the same lock.
     */
    public static void b(Context context, ArrayList list, boolean flag) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            new ContainerActionTable(context).update(list, flag);
            return;
        }
    }

    /**
     * Stored as a decimal string, like the other ACORN code writers.
     */
    public final void f(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("LOCATION_USER_ACORN_CODE"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * Same arithmetic as h(long), stored under TEAPOT_EXPIRY instead.
     */
    public final void g(long seconds) {
        long expiry = seconds * 1000L + System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("TEAPOT_EXPIRY"), PreferenceStore.encodeValue(prefs, Long.toString(expiry)));
        editor.apply();
    }

    /**
     * Takes the same lock and makes the same saveClusters call as h(Context, ArrayList); only the
     * parameter type differs.
     */
    public static void a(Context context, List list) {
        Object object = StorageLocks.clusters;
        synchronized (object) {
            new ClusterDatabase(context).saveClusters(list);
            return;
        }
    }

    /**
     * Serialises with the write-side type token and replaces the whole AD_METADATA value; c()
     * reads it back.
     */
    public final void b(HashMap map) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(map, new AdMetadataWriteType().type);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("AD_METADATA"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("AD_METADATA"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Saves one peripheral under the peripherals lock.
     */
    public static void a(Context context, ContainerPeripheral peripheral) {
        Object object = StorageLocks.peripherals;
        synchronized (object) {
            new PeripheralStore(context).save(peripheral);
            return;
        }
    }

    /**
     * Replaces CLIENT_HASHES outright, unlike a(List), which merges into the existing map.
     */
    public final void a(HashMap map) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(map, new ClientHashesWriteType().type);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("CLIENT_HASHES"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("CLIENT_HASHES"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * The boolean is written as "true" or "false" through encodeValue.
     */
    public final void c(boolean enabled) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("driving_algo"), PreferenceStore.encodeValue(prefs, Boolean.toString(enabled)));
        editor.apply();
    }

    /**
     * Same string form as c(boolean), for driving_connection.
     */
    public final void d(boolean enabled) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("driving_connection"), PreferenceStore.encodeValue(prefs, Boolean.toString(enabled)));
        editor.apply();
    }

    /**
     * Stored as a decimal millisecond string.
     */
    public final void e(long timestamp) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("PROCESSING_TIMESTAMP"), PreferenceStore.encodeValue(prefs, Long.toString(timestamp)));
        editor.apply();
    }

    /**
     * Same operation as a(Context, List), for ArrayList callers.
     */
    public static void h(Context context, ArrayList list) {
        Object object = StorageLocks.clusters;
        synchronized (object) {
            new ClusterDatabase(context).saveClusters(list);
            return;
        }
    }

    /**
     * A null postcode removes the key.
     */
    public final void k(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("USER_POSTCODE"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("USER_POSTCODE"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Same string form as e(long), for the TCF processing time.
     */
    public final void f(long timestamp) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("TCF_PROCESSING_TIMESTAMP"), PreferenceStore.encodeValue(prefs, Long.toString(timestamp)));
        editor.apply();
    }

    /**
     * Decimal string of the code.
     */
    public final void g(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("USER_META_ACORN_CODE"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * A null value removes CLIENT_API.
     */
    public final void b(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        if (value == null) {
            editor.putString(PreferenceStore.encodeKey("CLIENT_API"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("CLIENT_API"), PreferenceStore.encodeValue(prefs, value));
        }
        editor.apply();
    }

    /**
     * Decimal millisecond string.
     */
    public final void c(long timestamp) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("WOO_PROCESSING_TIMESTAMP"), PreferenceStore.encodeValue(prefs, Long.toString(timestamp)));
        editor.apply();
    }

    /**
     * Decimal string of the code.
     */
    public final void d(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("IP_USER_ACORN_CODE"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * Calls save, where b(Context, ArrayList, boolean) calls update, under the same lock.
     */
    public static void a(Context context, ArrayList list, boolean flag) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            new ContainerActionTable(context).save(list, flag);
            return;
        }
    }

    /**
     * This is the flag k(Context) returns for mode 1, or for mode 3 when GDPR does not apply.
     */
    public final void a(boolean granted) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("IS_AD_PERSONALISATION_GRANTED"), PreferenceStore.encodeValue(prefs, Boolean.toString(granted)));
        editor.apply();
    }

    /**
     * Decimal string of the code.
     */
    public final void c(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("HOME_HAUNT_USER_ACORN_CODE"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * k() reads this back, falling back to the install time when it is absent.
     */
    public final void d(long timestamp) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("LIFE_CYCLE_TIMESTAMP"), PreferenceStore.encodeValue(prefs, Long.toString(timestamp)));
        editor.apply();
    }

    /**
     * The main file gets the encoded value and the quick file a plain boolean. Both are queued
     * with apply, so n() can briefly see one updated before the other.
     */
    public final void b(boolean granted) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("IS_USER_CONSENT_GRANTED"), PreferenceStore.encodeValue(prefs, Boolean.toString(granted)));
        editor.apply();
        // Unencoded copy for quick reads
        this.prefs.context.getSharedPreferences("norrilor_quick_shared_preferences", 0).edit()
                .putBoolean("IS_USER_CONSENT_GRANTED", granted).apply();
    }

    /**
     * Like e(String), with no null branch; the value goes straight to encodeValue.
     */
    public final void a(String value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("AGE_LGBM"), PreferenceStore.encodeValue(prefs, value));
        editor.apply();
    }

    /**
     * Stores the location as Gson JSON under LATEST_LOCATION.
     */
    public final void c(LatLng latLng) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(latLng, LatLng.class);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("LATEST_LOCATION"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("LATEST_LOCATION"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Adds new client hashes with the current time, keeping older entries and the current
     * CLIENT_HASH as d() supplies them.
     */
    public final void a(List list) {
        // A null or empty list becomes an empty one, so only the existing hashes are rewritten.
        List hashes = !CollectionUtils.isNotEmpty(list) ? new ArrayList() : list;
        // The elements are treated as Strings. Any element of another type makes the loop throw
        // ClassCastException.
        HashSet<String> uniqueHashes = new HashSet<String>(hashes);
        HashMap hashMap = new HashMap();
        long now = System.currentTimeMillis();
        // Duplicates are removed before trimming, so " a" and "a" both land on the key "a" with
        // the same time.
        for (String hash : uniqueHashes) {
            if (StringUtils.isNotEmpty(hash)) {
                hashMap.put(hash.trim(), now);
            }
        }
        Map merged = this.d();
        // New entries overwrite older times for the same hash. Example: stored {"a":100}, input
        // ["a"] gives {"a":now}.
        merged.putAll(hashMap);
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(merged, new ClientHashesMergeType().type);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("CLIENT_HASHES"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("CLIENT_HASHES"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Decimal millisecond string.
     */
    public final void b(long timestamp) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("HASH_TIMESTAMP"), PreferenceStore.encodeValue(prefs, Long.toString(timestamp)));
        editor.apply();
    }

    /**
     * Passes the list and flag to ConnectionTable.saveAll, under the lock shared with e(Context,
     * ArrayList).
     */
    public static void c(Context context, ArrayList list, boolean flag) {
        Object object = StorageLocks.connections;
        synchronized (object) {
            new ConnectionTable(context).saveAll(list, flag);
            return;
        }
    }

    /**
     * Adds an entry through the container-action table under the containerActions lock, not the
     * entries lock.
     */
    public static void c(int count, Context context, String value) {
        Object object = StorageLocks.containerActions;
        synchronized (object) {
            new ContainerActionTable(context).addEntry(value, count);
            return;
        }
    }

    /**
     * Decimal string of the code.
     */
    public final void a(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("CLUSTER_USER_ACORN_CODE"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * HOME_FALLBACK is stored as a decimal string.
     */
    public final void b(int value) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("HOME_FALLBACK"), PreferenceStore.encodeValue(prefs, Integer.toString(value)));
        editor.apply();
    }

    /**
     * Writes the whole migration-status map; g() reads it back, with an empty-map fallback.
     */
    public final void a(Map map) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(map, new DbMigrationStatusWriteType().type);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("DB_MIGRATION_STATUS"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("DB_MIGRATION_STATUS"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Replaces LINKED_AUDIENCES with the list's JSON; j() reads it back.
     */
    public final void b(List list) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(list, new LinkedAudiencesWriteType().type);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("LINKED_AUDIENCES"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("LINKED_AUDIENCES"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Stored as a decimal string.
     */
    public final void a(long distance) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("GEOFENCE_UPDATE_DISTANCE"), PreferenceStore.encodeValue(prefs, Long.toString(distance)));
        editor.apply();
    }

    /**
     * Latitude and longitude are stored as separate decimal strings from String.valueOf, in one
     * editor and one apply.
     */
    public final void b(LatLng latLng) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String latitude = String.valueOf(latLng.latitude);
        if (latitude == null) {
            editor.putString(PreferenceStore.encodeKey("POI_LAST_UPDATE_LAT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("POI_LAST_UPDATE_LAT"), PreferenceStore.encodeValue(prefs, latitude));
        }
        String longitude = String.valueOf(latLng.longitude);
        if (longitude == null) {
            editor.putString(PreferenceStore.encodeKey("POI_LAST_UPDATE_LNG"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("POI_LAST_UPDATE_LNG"), PreferenceStore.encodeValue(prefs, longitude));
        }
        editor.apply();
    }

    /**
     * Gson picks the serialised type from the runtime class, and h() reads it back as
     * FrameworkData.
     */
    public final void a(FrameworkData frameworkData) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(frameworkData);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("FRAMEWORK_DATA"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("FRAMEWORK_DATA"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Goes through PreferenceEditor with plain key names; the longitude keeps the same precision
     * as String.valueOf(double).
     */
    public final void b(LatLng latLng, long timestamp) {
        PreferenceEditor editor = new PreferenceEditor(this.prefs);
        editor.putString("LOCATION_PREVIOUS_LAT", String.valueOf(latLng.latitude));
        editor.putString("LOCATION_PREVIOUS_LNG", String.valueOf(latLng.longitude));
        editor.putLong("LOCATION_PREVIOUS_TIMESTAMP", timestamp);
        editor.apply();
    }

    /**
     * Stores the connection as JSON under LAST_CONTAINER_CONNECTION.
     */
    public final void a(ContainerConnection connection) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = new Gson().toJson(connection, ContainerConnection.class);
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("LAST_CONTAINER_CONNECTION"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("LAST_CONTAINER_CONNECTION"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Same two-key layout as b(LatLng), under the GEOFENCE_LAST_UPDATE keys.
     */
    public final void a(LatLng latLng) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String latitude = String.valueOf(latLng.latitude);
        if (latitude == null) {
            editor.putString(PreferenceStore.encodeKey("GEOFENCE_LAST_UPDATE_LAT"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("GEOFENCE_LAST_UPDATE_LAT"), PreferenceStore.encodeValue(prefs, latitude));
        }
        String longitude = String.valueOf(latLng.longitude);
        if (longitude == null) {
            editor.putString(PreferenceStore.encodeKey("GEOFENCE_LAST_UPDATE_LNG"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("GEOFENCE_LAST_UPDATE_LNG"), PreferenceStore.encodeValue(prefs, longitude));
        }
        editor.apply();
    }

    /**
     * l() reads back these two coordinate strings. The timestamp is written alongside them.
     */
    public final void a(LatLng latLng, long timestamp) {
        PreferenceEditor editor = new PreferenceEditor(this.prefs);
        editor.putString("LOCATION_ENTER_LAT", String.valueOf(latLng.latitude));
        editor.putString("LOCATION_ENTER_LNG", String.valueOf(latLng.longitude));
        editor.putLong("LOCATION_ENTER_TIMESTAMP", timestamp);
        editor.apply();
    }

    /**
     * A null response is stored as an encoded empty string instead of being removed, and
     * k(Context) then treats it as absent.
     */
    public final void a(ResponseTcf responseTcf) {
        if (responseTcf == null) {
            SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
            editor.putString(PreferenceStore.encodeKey("TCF_DEFAULTS"), PreferenceStore.encodeValue(prefs, ""));
            editor.apply();
        } else {
            SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
            String json = new Gson().toJson(responseTcf);
            if (json == null) {
                editor.putString(PreferenceStore.encodeKey("TCF_DEFAULTS"), null);
            } else {
                editor.putString(PreferenceStore.encodeKey("TCF_DEFAULTS"), PreferenceStore.encodeValue(prefs, json));
            }
            editor.apply();
        }
    }

    /**
     * Stores whatever jsonDocument.toString() returns; m() parses it back.
     */
    public final void a(JsonDocument jsonDocument) {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        String json = jsonDocument.toString();
        if (json == null) {
            editor.putString(PreferenceStore.encodeKey("USER_METADATA"), null);
        } else {
            editor.putString(PreferenceStore.encodeKey("USER_METADATA"), PreferenceStore.encodeValue(prefs, json));
        }
        editor.apply();
    }

    /**
     * Passes the id array to TriggerTable.saveIds under the triggers lock.
     */
    public static void a(Context context, String[] ids) {
        Object object = StorageLocks.triggers;
        synchronized (object) {
            new TriggerTable(context).saveIds(ids);
            return;
        }
    }

    /**
     * Uses the application context rather than the one passed in, so the store does not keep a
     * reference to a shorter-lived caller such as an Activity.
     */
    public HeroStation(Context context) {
        this.prefs = new PreferenceStore(context.getApplicationContext());
    }

    /**
     * Returns null unless both coordinates are present. A stored value that is not a number makes
     * parseDouble throw.
     */
    public final LatLng l() {
        LatLng latLng;
        String latitude = this.prefs.getString("LOCATION_ENTER_LAT", null);
        String longitude = this.prefs.getString("LOCATION_ENTER_LNG", null);
        if (StringUtils.isNotEmpty(latitude) && StringUtils.isNotEmpty(longitude)) {
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else {
            latLng = null;
        }
        return latLng;
    }

    /**
     * The default "{}" yields an empty document when nothing is stored. Unparsable JSON is caught,
     * and the method also returns an empty document.
     */
    public final JsonDocument m() {
        String json = this.prefs.getString("USER_METADATA", "{}");
        if (StringUtils.isNotEmpty(json)) {
            try {
                return new JsonDocument(json);
            } catch (JSONException e) {
                int level = Logger.level;
            }
        }
        return new JsonDocument();
    }

    /**
     * Checks the quick file first, and the main file only if that reads false. A true in either
     * file grants.
     */
    public final boolean n() {
        return this.prefs.context.getSharedPreferences("norrilor_quick_shared_preferences", 0)
                .getBoolean("IS_USER_CONSENT_GRANTED", false) || this.prefs.getBoolean("IS_USER_CONSENT_GRANTED", false);
    }

    /**
     * s() sets this flag to true, and no method in this class resets it.
     */
    public final boolean o() {
        return this.prefs.getBoolean("IS_FRAMEWORK_REGISTERED", false);
    }

    /**
     * Example: expiry stored as now+3,600,000 by h(3600) reads valid for the first 3,555,000 ms.
     * An unset expiry of 0 always reads invalid.
     */
    public final boolean p() {
        long expiry = this.prefs.getLong("TOKEN_EXPIRY", 0L);
        // Token counts as valid only with 45 seconds to spare
        return System.currentTimeMillis() + 45000L < expiry;
    }

    /**
     * Only ever sets CLOUD_TOKEN_SENT to true; no method here writes false.
     */
    public final void q() {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("CLOUD_TOKEN_SENT"), PreferenceStore.encodeValue(prefs, Boolean.toString(true)));
        editor.apply();
    }

    /**
     * Writes "false" to STATE_DRIVING_FIRST.
     */
    public final void r() {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("STATE_DRIVING_FIRST"), PreferenceStore.encodeValue(prefs, Boolean.toString(false)));
        editor.apply();
    }

    /**
     * o() reads this flag back.
     */
    public final void s() {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("IS_FRAMEWORK_REGISTERED"), PreferenceStore.encodeValue(prefs, Boolean.toString(true)));
        editor.apply();
    }

    /**
     * Each call overwrites the install time with now. That moves the fallback in k() and the day
     * boundary in a(Context, long).
     */
    public final void t() {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        long now = System.currentTimeMillis();
        editor.putString(PreferenceStore.encodeKey("INSTALL_TIMESTAMP"), PreferenceStore.encodeValue(prefs, Long.toString(now)));
        editor.apply();
    }

    /**
     * a() compares the current time against this stored absolute value.
     */
    public final void u() {
        // Lock down for six hours
        long expiry = System.currentTimeMillis() + 21600000L;
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("LOCK_DOWN_EXPIRY"), PreferenceStore.encodeValue(prefs, Long.toString(expiry)));
        editor.apply();
    }

    /**
     * Writes "false" to RESET_HAUNT_TIMESTAMP2.
     */
    public final void v() {
        SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
        editor.putString(PreferenceStore.encodeKey("RESET_HAUNT_TIMESTAMP2"), PreferenceStore.encodeValue(prefs, Boolean.toString(false)));
        editor.apply();
    }
}
