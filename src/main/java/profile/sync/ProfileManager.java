/*
 * Synchronises targeting profiles with the server, works out which ones need re-evaluating,
 * evaluates their queries into a three-valued membership, and derives ad metadata and
 * point-of-interest fetch requests from the stored results. syncProfiles fetches the profile list
 * and merges it with the profiles already stored. It saves the profiles that can stay unchanged
 * and passes the rest to evaluateProfiles. evaluateProfiles sorts them so dependencies come first,
 * then evaluates and saves each one in turn. It then calls updatePassByLocations, which groups
 * recent locations into geohash cells and starts POI fetches for the profiles' POI dependencies.
 * Profile writes go through ProfileStore under StorageLocks.lock, and POI writes go through
 * PoiStore under StorageLocks.poiLock.
 */
package profile.sync;

import android.content.Context;
import android.util.Pair;

import com.norrilor.serendipity.internal.cvcql.parser.CvcqlAssignment;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlCondition;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlConsumption;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlMetadata;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfile;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlProfileParent;
import com.norrilor.serendipity.internal.cvcql.parser.CvcqlQuery;
import com.norrilor.serendipity.internal.cvcql.parser.ProfileAnnotations;
import com.norrilor.serendipity.internal.cvcql.profile.ContainerProfile;
import com.norrilor.serendipity.internal.cvcql.profile.ProfileTrilean;
import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseProfiles;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import cs.ConsumptionChecker;

import ds.ServiceGate;
import ds.SetupGate;

import es.ConditionEvaluator;
import es.EvaluationContext;

import app.preferences.PreferencesStore;

import app.api.ApiClient;

import app.poi.ClientPoiFetcher;
import app.poi.PoiFetcher;

import app.classification.PoiStore;
import app.classification.ProfileStore;
import app.classification.StorageLocks;

import nv.ApiErrorFactory;
import nv.TimeFormatter;

import qv.CollectionUtils;
import qv.DateFormats;
import qv.DebugCounters;
import qv.GeoHasher;
import qv.LocationCountComparator;
import qv.PermissionChecker;
import qv.ResponseCodes;
import qv.ResponseLogger;
import qv.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only the context and preferences store passed to the constructor; the methods read and
 * write persisted state through them, so an instance carries no profile data of its own between
 * calls.
 */
public final class ProfileManager {
    public final Context context;
    public final PreferencesStore store;

    /**
     * Returns false when the service gate is closed, the request fails, the body is null or the
     * server sends no profiles; otherwise returns what evaluateProfiles returns, which is false
     * when no profile needs re-evaluating even though unchanged profiles were saved.
     */
    public final boolean syncProfiles() {
        Context ctx = this.context;
        PreferencesStore prefstore = this.store;
        if (!ServiceGate.isAvailable(ctx, prefstore)) {
            return false;
        }
        Context ctx2 = this.context;
        PreferencesStore prefstore2 = this.store;
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = DateFormats.simpleDateFormat;
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(currentTimeMillis);
        prefstore2.getClass();
        // Records one profile sync under the key count_profiles for the current day of the year,
        // Calendar field 6.
        PreferencesStore.addEntryByKeyM(instance.get(6), ctx2, "count_profiles");
        FrameworkData frameworkData = prefstore2.getFrameworkData();
        // The request is built from the framework data's token and ids and run with execute, which
        // blocks the calling thread until a response arrives or an I/O error is thrown.
        Call<ResponseProfiles> profiles = ApiClient.getInstance(prefstore2).webApi.getProfiles(frameworkData.getAuthenticationToken(), frameworkData.getClientId(), frameworkData.getFrameworkId(), "1.8.0");
        System.nanoTime();
        Pair pair = null;
        Response<ResponseProfiles> execute = null;
        try {
            execute = profiles.execute();
        } catch (IOException unused) {
            int i2 = DebugCounters.failures;
            pair = new Pair(Boolean.FALSE, null);
            // An I/O failure is stored as an APIError with code 499, keyed by the formatted
            // current time, and leaves a failed pair so the response branch below is skipped.
            PreferencesStore.addEntryByKeyZ(TimeFormatter.format(System.currentTimeMillis(), 6), ctx2, new Gson().toJson(new APIError("profile", 499, ApiErrorFactory.create(System.currentTimeMillis(), DateFormats.timestampFormat), 1), APIError.class));
        }
        // No pair yet means the request completed without an I/O failure
        if (pair == null) {
            int i = ResponseCodes.marker;
            System.nanoTime();
            // Retrofit's isSuccessful covers only 2xx codes; a 2xx body can still be null, which
            // is checked after the pair is built.
            if (execute.isSuccessful()) {
                ResponseProfiles body = execute.body();
                new Gson().toJson(body);
                pair = new Pair(Boolean.TRUE, body);
            } else {
                execute.code();
                ResponseLogger.logResponse(execute);
                // A non-2xx response sets the lock-down expiry and stores an APIError carrying the
                // real HTTP status code, keyed by the formatted current time.
                prefstore2.setLockDownExpiry();
                Gson gson = new Gson();
                String format = TimeFormatter.format(System.currentTimeMillis(), 6);
                pair = new Pair(Boolean.FALSE, null);
                PreferencesStore.addEntryByKeyZ(format, ctx2, gson.toJson(new APIError("profile", execute.code(), ApiErrorFactory.create(System.currentTimeMillis(), DateFormats.timestampFormat), 1), APIError.class));
            }
        }
        if (!((Boolean) pair.first).booleanValue()) {
            return false;
        }
        ResponseProfiles responseProfiles = (ResponseProfiles) pair.second;
        if (responseProfiles == null) {
            return false;
        }
        List<CvcqlAssignment> cvcqlAssignmentsList = responseProfiles.getCvcqlAssignmentsList();
        List<CvcqlProfileParent> cvcqlProfileParentList = responseProfiles.getCvcqlProfileParentList();
        // When the server sends neither parents nor assignments, every stored profile is cleared
        // and nothing is evaluated.
        if (!CollectionUtils.isNotEmpty(cvcqlProfileParentList) && !CollectionUtils.isNotEmpty(cvcqlAssignmentsList)) {
            PreferencesStore prefstore3 = this.store;
            Context ctx3 = this.context;
            prefstore3.getClass();
            PreferencesStore.clearProfiles(ctx3);
            return false;
        }
        cvcqlProfileParentList.size();
        // Parent profiles start INDETERMINATE. Assignments take their membership from belongsTo,
        // upper-cased in the US locale so that a value such as true maps to ProfileTrilean.TRUE. A
        // value naming no constant makes valueOf throw IllegalArgumentException.
        ArrayList arrayList = new ArrayList(cvcqlProfileParentList.size());
        for (CvcqlProfileParent cvcqlProfileParent : cvcqlProfileParentList) {
            arrayList.add(new ContainerProfile(cvcqlProfileParent.getCvcqlProfile(), ProfileTrilean.INDETERMINATE));
        }
        for (CvcqlAssignment cvcqlAssignment : cvcqlAssignmentsList) {
            arrayList.add(new ContainerProfile(cvcqlAssignment, ProfileTrilean.valueOf(cvcqlAssignment.getBelongsTo().toUpperCase(Locale.US))));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        PreferencesStore prefstore4 = this.store;
        Context ctx4 = this.context;
        prefstore4.getClass();
        // Stored profiles are read before storage is cleared, so after this point only what is
        // saved below or by evaluateProfiles remains stored for this sync.
        ArrayList loadProfiles = PreferencesStore.loadProfiles(ctx4);
        PreferencesStore prefstore5 = this.store;
        Context ctx5 = this.context;
        prefstore5.getClass();
        PreferencesStore.clearProfiles(ctx5);
        // arrayList2 collects profiles to re-evaluate; arrayList3 collects profiles saved as they
        // are.
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Stored profiles still served and not due for an update are kept; the others are re-evaluated
        Iterator it = loadProfiles.iterator();
        while (it.hasNext()) {
            ContainerProfile containerProfile = (ContainerProfile) it.next();
            // Stored profiles that have expired, or that the server no longer sends, are dropped;
            // the contains check relies on ContainerProfile.equals.
            if (containerProfile.getExpiry() < currentTimeMillis2 || !arrayList.contains(containerProfile)) {
                containerProfile.toString();
                continue;
            }
            // A stored profile with version -1 is always kept as stored. Any other profile is
            // re-evaluated while still INDETERMINATE, or once timestamp plus updateEvery has
            // passed.
            if (containerProfile.getProfileVersion() != -1) {
                if (ProfileTrilean.INDETERMINATE.equals(containerProfile.isBelongs())) {
                    arrayList2.add(containerProfile);
                    continue;
                }
                // Example: timestamp 1000, updateEvery 500 and now 2000 give 1500 < 2000, so the
                // profile is re-evaluated; with now 1400 it is kept.
                if (containerProfile.getTimestamp() + containerProfile.getUpdateEvery() < currentTimeMillis2) {
                    arrayList2.add(containerProfile);
                    continue;
                }
            }
            arrayList3.add(containerProfile);
        }
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ContainerProfile containerProfile2 = (ContainerProfile) it2.next();
            // An expired served profile is skipped, so any stored match stays in whichever list
            // the first loop put it in.
            if (containerProfile2.getExpiry() < currentTimeMillis2) {
                containerProfile2.toString();
            } else {
                int indexOf = arrayList3.indexOf(containerProfile2);
                int indexOf2 = arrayList2.indexOf(containerProfile2);
                // A served profile replaces its stored match but inherits the stored membership
                // and timestamp. A higher served version forces re-evaluation: stored version 2
                // and served version 3 go to arrayList2, while equal versions are kept as stored.
                if (indexOf > -1) {
                    ContainerProfile containerProfile3 = (ContainerProfile) arrayList3.get(indexOf);
                    containerProfile2.setBelongs(containerProfile3.isBelongs());
                    containerProfile2.setTimestamp(containerProfile3.getTimestamp());
                    arrayList3.remove(indexOf);
                    if (containerProfile2.getProfileVersion() > containerProfile3.getProfileVersion()) {
                        arrayList2.add(containerProfile2);
                    } else {
                        arrayList3.add(containerProfile2);
                    }
                } else if (indexOf2 > -1) {
                    ContainerProfile containerProfile4 = (ContainerProfile) arrayList2.get(indexOf2);
                    containerProfile2.setBelongs(containerProfile4.isBelongs());
                    containerProfile2.setTimestamp(containerProfile4.getTimestamp());
                    arrayList2.remove(indexOf2);
                    arrayList2.add(containerProfile2);
                } else if (containerProfile2.getProfileVersion() == -1) {
                    arrayList3.add(containerProfile2);
                } else {
                    arrayList2.add(containerProfile2);
                }
            }
        }
        // Unchanged profiles are saved under StorageLocks.lock before evaluation starts; this is
        // the same lock every ProfileStore access in this class takes.
        if (CollectionUtils.isNotEmpty(arrayList3)) {
            PreferencesStore prefstore6 = this.store;
            Context ctx6 = this.context;
            prefstore6.getClass();
            synchronized (StorageLocks.lock) {
                new ProfileStore(ctx6).saveProfiles(arrayList3);
            }
        }
        return evaluateProfiles(arrayList2);
    }

    public ProfileManager(Context ctx, PreferencesStore prefstore) {
        this.context = ctx;
        this.store = prefstore;
    }

    /**
     * Builds the ad metadata map of profiles the user belongs to. Also builds the list of POI
     * dependencies to fetch, each paired with the user's most frequent geohash cells, and starts
     * the fetch when allowed.
     */
    public final void updatePassByLocations() {
        PreferencesStore prefstore = this.store;
        Context ctx = this.context;
        prefstore.getClass();
        ArrayList<ContainerProfile> loadProfiles = PreferencesStore.loadProfiles(ctx);
        PreferencesStore prefstore2 = this.store;
        Context ctx2 = this.context;
        // The stored look-back value is subtracted from the current time to give the cutoff passed
        // to loadEntriesByCount. The number of locations is capped by
        // MAX_PASS_BY_LOCATION_COUNT_LABEL, defaulting to 500.
        long currentTimeMillis = System.currentTimeMillis() - this.store.prefs.getLong("MAX_CLUSTER_LOCATIONS_DAYS_LABEL", DebugCounters.defaultClusterDays);
        int i = this.store.prefs.getInt("MAX_PASS_BY_LOCATION_COUNT_LABEL", 500);
        prefstore2.getClass();
        ArrayList<ContainerLocation> loadEntriesByCount = PreferencesStore.loadEntriesByCount(ctx2, currentTimeMillis, i);
        loadEntriesByCount.size();
        HashMap hashMap = new HashMap();
        // Counts locations per 10-character geohash cell, so three fixes falling inside the same
        // cell give that cell a count of 3.
        for (ContainerLocation containerLocation : loadEntriesByCount) {
            LatLng latLng = new LatLng(containerLocation.getLatitude(), containerLocation.getLongitude());
            String value = GeoHasher.encode(latLng, 10).value();
            hashMap.put(value, hashMap.containsKey(value) ? Integer.valueOf(((Integer) hashMap.get(value)).intValue() + 1) : Integer.valueOf(1));
        }
        ArrayList arrayList = new ArrayList(hashMap.entrySet());
        // Entries are sorted with LocationCountComparator and copied into a LinkedHashMap, whose
        // key order keeps that sorted order for the list built next.
        Collections.sort(arrayList, new LocationCountComparator(0));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        ArrayList arrayList2 = new ArrayList(linkedHashMap.keySet());
        List topCells = arrayList2;
        arrayList2.size();
        // At most five geohash cells are used
        if (arrayList2.size() > 4) {
            topCells = arrayList2.subList(0, 5);
        }
        HashMap hashMap2 = new HashMap();
        ArrayList arrayList3 = new ArrayList();
        ArrayList arrayList4 = new ArrayList();
        for (ContainerProfile containerProfile : loadProfiles) {
            // A version -1 profile the user belongs to is marked true under its profile name, and
            // its POI dependencies are not collected. Any other profile marked TRUE is added under
            // its metadata name only when annotated external.
            if (containerProfile.getProfileVersion() != -1 || !ProfileTrilean.TRUE.equals(containerProfile.isBelongs())) {
                if (ProfileTrilean.TRUE.equals(containerProfile.isBelongs())) {
                    ProfileAnnotations annotations = containerProfile.getCvcqlProfile().getMetadata().getAnnotations();
                    if (annotations.isExternal()) {
                        hashMap2.put(containerProfile.getCvcqlProfile().getMetadata().getName(), String.valueOf(true));
                    }
                }
                // Each POI dependency is handled once across all profiles, because arrayList4
                // records the names already seen.
                for (String str : containerProfile.getPoiDependencies()) {
                    if (!arrayList4.contains(str)) {
                        arrayList4.add(str);
                        PreferencesStore prefstore3 = this.store;
                        Context ctx3 = this.context;
                        prefstore3.getClass();
                        // An unregistered POI is paired with the top cells. A registered one has a
                        // copy of the cells saved to PoiStore under StorageLocks.poiLock, and is
                        // paired with that copy only when the copy is non-empty.
                        if (!PreferencesStore.hasRegisteredEntry(ctx3, str)) {
                            arrayList3.add(new Pair(str, topCells));
                        } else {
                            PreferencesStore prefstore4 = this.store;
                            Context ctx4 = this.context;
                            ArrayList arrayList5 = new ArrayList(topCells);
                            prefstore4.getClass();
                            synchronized (StorageLocks.poiLock) {
                                new PoiStore(ctx4).savePois(str, arrayList5);
                            }
                            if (CollectionUtils.isNotEmpty(arrayList5)) {
                                arrayList3.add(new Pair(str, arrayList5));
                            }
                        }
                    }
                }
            } else {
                hashMap2.put(containerProfile.getProfileName(), String.valueOf(true));
            }
        }
        arrayList3.size();
        hashMap2.toString();
        // The metadata map is handed to the store even when empty.
        this.store.setAdMetadata(hashMap2);
        if (CollectionUtils.isNotEmpty(arrayList3)) {
            Object obj = PoiFetcher.inProgress;
            Context ctx5 = this.context;
            PreferencesStore prefstore5 = this.store;
            // Fetching needs PermissionChecker to pass and no active lock-down. With a valid token
            // a fetcher is always made; with an invalid one only once SetupGate reports setup
            // complete.
            if (PermissionChecker.hasPermissions(ctx5) && !prefstore5.isLockedDown()) {
                ClientPoiFetcher clientPoiFetcher = null;
                if (!prefstore5.isTokenValid()) {
                    if (SetupGate.isComplete(ctx5, prefstore5)) {
                        clientPoiFetcher = new ClientPoiFetcher(ctx5, prefstore5);
                    }
                } else {
                    clientPoiFetcher = new ClientPoiFetcher(ctx5, prefstore5);
                }
                if (clientPoiFetcher != null) {
                    clientPoiFetcher.fetchAllClientPois(arrayList3);
                }
            }
        }
    }

    /**
     * Returns false for an empty list without touching storage; otherwise evaluates and saves
     * every profile, refreshes pass-by data and returns true.
     */
    public final boolean evaluateProfiles(ArrayList arrayList) {
        if (!CollectionUtils.isNotEmpty(arrayList)) {
            return false;
        }
        arrayList.size();
        // Sorting puts a profile after any profile it lists as a dependency and otherwise orders
        // by dependency count, fewest first. This way a dependency is evaluated and saved earlier
        // in this loop than a profile that depends on it.
        Collections.sort(arrayList, new ProfileDependencyComparator(0));
        EvaluationContext evaluationContext = new EvaluationContext(this.context, this.store);
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ContainerProfile containerProfile = (ContainerProfile) it.next();
            // Every profile in this run gets the same evaluation time, including those that end up
            // INDETERMINATE, so the updateEvery check in syncProfiles counts from this run.
            containerProfile.setTimestamp(currentTimeMillis);
            CvcqlProfile cvcqlProfile = containerProfile.getCvcqlProfile();
            cvcqlProfile.getMetadata().getName();
            ProfileAnnotations annotations = cvcqlProfile.getMetadata().getAnnotations();
            annotations.toString();
            List<String> profileDependencies = annotations.getProfileDependencies();
            List<String> profilePoiDependencies = annotations.getProfilePoiDependencies();
            // An unresolved profile or POI dependency leaves the profile indeterminate without evaluating its query
            ProfileTrilean profileTrilean = null;
            if (CollectionUtils.isNotEmpty(profileDependencies)) {
                Iterator<String> it2 = profileDependencies.iterator();
                while (it2.hasNext()) {
                    String next = it2.next();
                    evaluationContext.store.getClass();
                    // Any profile dependency whose stored result is INDETERMINATE makes this
                    // profile INDETERMINATE, and the remaining dependencies are not checked.
                    if (PreferencesStore.loadProfileTrilean(evaluationContext.context, next).equals(ProfileTrilean.INDETERMINATE)) {
                        profileTrilean = ProfileTrilean.INDETERMINATE;
                        break;
                    }
                }
            }
            if (profileTrilean == null && CollectionUtils.isNotEmpty(profilePoiDependencies)) {
                Iterator<String> it3 = profilePoiDependencies.iterator();
                while (it3.hasNext()) {
                    String next2 = it3.next();
                    PreferencesStore preferencesStore = evaluationContext.store;
                    Context context = evaluationContext.context;
                    preferencesStore.getClass();
                    // POI dependencies are checked only when the profile dependencies did not
                    // already decide the result; any POI without a registered entry makes the
                    // profile INDETERMINATE.
                    if (!PreferencesStore.hasRegisteredEntry(context, next2)) {
                        profileTrilean = ProfileTrilean.INDETERMINATE;
                        break;
                    }
                }
            }
            // Fourteen condition groups are evaluated, each giving one trilean added to
            // arrayList2, in the order and, or, not, belongsTo, hasVisited, passBy, gender,
            // acornCode, livesIn, consumption, subscription, peripheral, age and preferred
            // language.
            if (profileTrilean == null) {
                cvcqlProfile.getMetadata().getName();
                ConditionEvaluator conditionEvaluator = new ConditionEvaluator(evaluationContext.context, evaluationContext.store);
                ArrayList arrayList2 = new ArrayList();
                CvcqlMetadata metadata = cvcqlProfile.getMetadata();
                metadata.toString();
                CvcqlQuery query = cvcqlProfile.getQuery();
                query.toString();
                List<CvcqlCondition> cvcqlAndList = query.getCvcqlAndList();
                cvcqlAndList.size();
                ProfileTrilean evaluateAnd = conditionEvaluator.evaluateAnd(cvcqlAndList);
                Objects.toString(evaluateAnd);
                arrayList2.add(evaluateAnd);
                List<CvcqlCondition> cvcqlOrList = query.getCvcqlOrList();
                cvcqlOrList.size();
                ProfileTrilean evaluateOr = conditionEvaluator.evaluateOr(cvcqlOrList);
                Objects.toString(evaluateOr);
                arrayList2.add(evaluateOr);
                ProfileTrilean evaluate = conditionEvaluator.evaluate(query.getCvcqlNot());
                Objects.toString(evaluate);
                arrayList2.add(evaluate);
                ProfileTrilean evaluate2 = conditionEvaluator.evaluate(query.getBelongsTo());
                Objects.toString(evaluate2);
                arrayList2.add(evaluate2);
                ProfileTrilean evaluate3 = conditionEvaluator.evaluate(query.getHasVisited());
                Objects.toString(evaluate3);
                arrayList2.add(evaluate3);
                ProfileTrilean evaluate4 = conditionEvaluator.evaluate(query.getPassBy());
                Objects.toString(evaluate4);
                arrayList2.add(evaluate4);
                ProfileTrilean evaluate5 = conditionEvaluator.evaluate(query.getGender());
                Objects.toString(evaluate5);
                arrayList2.add(evaluate5);
                ProfileTrilean evaluate6 = conditionEvaluator.evaluate(query.getAcornCode());
                Objects.toString(evaluate6);
                arrayList2.add(evaluate6);
                ProfileTrilean evaluate7 = conditionEvaluator.evaluate(query.getLivesIn());
                Objects.toString(evaluate7);
                arrayList2.add(evaluate7);
                CvcqlConsumption consumption = query.getConsumption();
                ProfileTrilean evaluate8;
                // A query with no consumption condition counts that group as TRUE, so it never
                // blocks membership.
                if (consumption == null) {
                    evaluate8 = ProfileTrilean.TRUE;
                } else {
                    ConsumptionChecker consumptionChecker = conditionEvaluator.consumptionChecker;
                    // Otherwise the checker's tracker evaluates the consumption against its
                    // greaterThan and lessThan bounds over the given period.
                    long greaterThan = consumption.getGreaterThan();
                    long lessThan = consumption.getLessThan();
                    long period = consumption.getPeriod();
                    evaluate8 = consumptionChecker.tracker.evaluate(greaterThan, lessThan, period);
                }
                Objects.toString(evaluate8);
                arrayList2.add(evaluate8);
                ProfileTrilean evaluate9 = conditionEvaluator.evaluate(query.getSubscription());
                Objects.toString(evaluate9);
                arrayList2.add(evaluate9);
                ProfileTrilean evaluate10 = conditionEvaluator.evaluate(query.getPeripheral());
                Objects.toString(evaluate10);
                arrayList2.add(evaluate10);
                ProfileTrilean evaluate11 = conditionEvaluator.evaluate(query.getAge());
                Objects.toString(evaluate11);
                arrayList2.add(evaluate11);
                ProfileTrilean evaluatePreferredLanguage = ConditionEvaluator.evaluatePreferredLanguage(query.getPreferredLanguage());
                Objects.toString(evaluatePreferredLanguage);
                arrayList2.add(evaluatePreferredLanguage);
                arrayList2.size();
                metadata.getName();
                profileTrilean = ProfileTrilean.FALSE;
                arrayList2.contains(profileTrilean);
                metadata.getName();
                ProfileTrilean profileTrilean2 = ProfileTrilean.INDETERMINATE;
                arrayList2.contains(profileTrilean2);
                metadata.getName();
                ProfileTrilean profileTrilean3 = ProfileTrilean.TRUE;
                arrayList2.contains(profileTrilean3);
                // INDETERMINATE wins over FALSE and FALSE over TRUE: [TRUE, FALSE, INDETERMINATE]
                // gives INDETERMINATE, [TRUE, FALSE] gives FALSE and all TRUE gives TRUE.
                if (arrayList2.contains(profileTrilean2)) {
                    profileTrilean = profileTrilean2;
                } else if (!arrayList2.contains(profileTrilean)) {
                    profileTrilean = profileTrilean3;
                }
            }
            // Each profile is saved under StorageLocks.lock as soon as it is decided, so it is
            // stored before later profiles in the sorted list are evaluated.
            containerProfile.setBelongs(profileTrilean);
            PreferencesStore prefstore = this.store;
            Context ctx = this.context;
            prefstore.getClass();
            synchronized (StorageLocks.lock) {
                new ProfileStore(ctx).saveProfile(containerProfile);
            }
        }
        // Pass-by data is refreshed only after every profile in the list has been saved, since
        // updatePassByLocations reloads the stored profiles and their memberships.
        updatePassByLocations();
        return true;
    }

    /**
     * A null or empty name yields the pair (TRUE, null) without reading storage; otherwise the
     * stored status pair is read through ProfileStore under StorageLocks.lock.
     */
    public final Pair getProfileStatus(String str) {
        if (StringUtils.isNullOrEmpty(str)) {
            return new Pair(ProfileTrilean.TRUE, null);
        }
        PreferencesStore prefstore = this.store;
        Context ctx = this.context;
        prefstore.getClass();
        Pair loadStatus;
        synchronized (StorageLocks.lock) {
            loadStatus = new ProfileStore(ctx).loadStatus(str);
        }
        return loadStatus;
    }
}
