/*
 * Keeps the app's geofences in one shared static list and syncs them with the Play Services
 * location APIs. updateGeofences is the entry point. It takes the updating flag and asks
 * NearbyJourneyFinder for points near a location. It then rebuilds the list through
 * registerGeofences, builds a GeofencingRequest from it, and asks the client to remove and then
 * add geofences tied to one cached PendingIntent. Results arrive on a single-thread executor,
 * where the listeners reset changeCounter, store the last update point or clear the updating flag.
 * Writes to the geofences list, and its copy into the request, happen under lock.
 */
package app.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.receiver.GeofenceReceiver;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.i0_2;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import app.preferences.PreferencesStore;

import tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import location.GeofenceBuilder;

import util.CollectionUtils;
import util.GeofenceDefaults;
import util.LocationChecks;
import util.MapUtils;

/**
 * Manages geofence registration with Google Play Services.
 * Handles adding, removing, and updating geofences based on
 * nearby journey actions and clusters.
 */
public final class GeofenceManager {

    /**
     * Starts at -1 and grows by the number of points passed to each registerGeofences call. Once
     * its previous value is above 85, a removal is requested, and a successful removal sets it
     * back to 0.
     */
    public static final AtomicInteger changeCounter = new AtomicInteger(-1);
    /**
     * True while an update is in progress. updateGeofences sets it through compareAndSet, and each
     * early return or one of the add-task listeners clears it.
     */
    public static final AtomicBoolean updating = new AtomicBoolean();
    /**
     * Guards changes to geofences and the copy of that list into a request.
     */
    public static final Object lock = new Object();
    /**
     * Created on first need and then reused, so removals target the same PendingIntent that
     * additions were registered with.
     */
    public static PendingIntent pendingIntent;
    /**
     * Built geofences waiting to be registered. updateGeofences clears it before each rebuild,
     * while registerGeofences only appends.
     */
    public static final ArrayList geofences = new ArrayList();
    /**
     * One thread runs every task listener here, so the listeners' callbacks never run at the same
     * time as each other.
     */
    private static final Executor listenerExecutor = Executors.newSingleThreadExecutor();

    /**
     * Appends one circular geofence of radius 150.0f per entry, with the key as request id and the
     * LatLng as center; entries with null values are skipped. If changeCounter was above 85 before
     * map.size() is added, it first requests removal of all geofences on the shared PendingIntent.
     * Example: a counter of 80 with 10 points returns 80, so nothing is removed and the counter
     * becomes 90; the next call with 5 points sees 90 and requests removal.
     */
    public static void registerGeofences(Context context, HashMap map) {
        map.size();
        if (changeCounter.getAndAdd(map.size()) > 85 && LocationChecks.isAvailable(context)) {
            Api api = LocationServices.API;
            i0_2 geofencingClient = new i0_2(context);
            PendingIntent pendingIntent1 = pendingIntent;
            if (pendingIntent1 == null) {
                // Explicit intent to GeofenceReceiver, limited to this package and carrying a
                // fixed action; the flag value passed depends on whether the device runs API level
                // 31 or later.
                Intent intent = new Intent(context, GeofenceReceiver.class);
                intent.setPackage(context.getPackageName());
                intent.setAction("com.norrilor.action.process.geofence");
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntent1 = PendingIntent.getBroadcast(context, 83, intent, 167772160);
                } else {
                    pendingIntent1 = PendingIntent.getBroadcast(context, 83, intent, 134217728);
                }
                pendingIntent = pendingIntent1;
            }
            // Removal runs asynchronously. Only its success resets changeCounter; a failure is
            // ignored.
            Task removeTask = geofencingClient.removeGeofences(pendingIntent1);
            Executor successExecutor = listenerExecutor;
            removeTask.addOnSuccessListener(successExecutor, new GeofenceCounterResetListener(0));
            removeTask.addOnFailureListener(listenerExecutor, new QuietFailureListener(0));
        }
        int i = GeofenceDefaults.defaultUpdateDistance;
        // The lock is held for the whole loop, so buildGeofencingRequest never copies a partly
        // appended set.
        synchronized (lock) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (entry.getValue() != null) {
                    ArrayList arrayList = geofences;
                    GeofenceBuilder geofenceBuilder = new GeofenceBuilder();
                    geofenceBuilder.setRequestId((String) entry.getKey());
                    geofenceBuilder.setCircularRegion(((LatLng) entry.getValue()).latitude, ((LatLng) entry.getValue()).longitude, 150.0f);
                    geofenceBuilder.setExpirationDuration(-1L);
                    geofenceBuilder.transitionTypes = 3;
                    arrayList.add(geofenceBuilder.build());
                }
            }
        }
    }

    /**
     * Copies the current geofences into a request with initial trigger 4 while holding lock.
     * Returns null when build throws, and updateGeofences treats that as a reason to stop and
     * clear the updating flag.
     */
    public static GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder requestBuilder = new GeofencingRequest.Builder();
        requestBuilder.setInitialTrigger(4);
        synchronized (lock) {
            requestBuilder.addGeofences(geofences);
        }
        try {
            return requestBuilder.build();
        } catch (Exception unused) {
            int i = GeofenceDefaults.defaultUpdateDistance;
            return null;
        }
    }

    /**
     * Runs at most one update at a time: a call made while updating is true returns at once and
     * does nothing. Each return before the add request clears the flag. After the add request, the
     * flag stays set until NearbyResultListener or ResetGeofenceFlagOnFailure clears it.
     */
    public static void updateGeofences(Context context, LatLng latLng, PreferencesStore preferencesStore) {
        AtomicBoolean atomicBoolean = updating;
        if (!atomicBoolean.compareAndSet(false, true)) {
            return;
        }
        if (!LocationChecks.isAvailable(context)) {
            atomicBoolean.set(false);
            return;
        }
        HashMap nearbyActions = NearbyJourneyFinder.findNearbyActions(context, latLng, preferencesStore);
        // With nothing nearby, the location is still stored as the last update point together with
        // the default update distance, and no geofences are touched.
        if (!MapUtils.hasEntries(nearbyActions)) {
            preferencesStore.setGeofenceLastUpdate(latLng);
            preferencesStore.setGeofenceUpdateDistance((long) GeofenceDefaults.defaultUpdateDistance);
            atomicBoolean.set(false);
            return;
        }
        nearbyActions.size();
        ArrayList arrayList = geofences;
        arrayList.size();
        // Old entries are dropped so the list holds only the points found for this location.
        if (CollectionUtils.hasItems(arrayList)) {
            synchronized (lock) {
                arrayList.clear();
            }
        }
        registerGeofences(context, nearbyActions);
        arrayList.size();
        // An empty list here means every value in nearbyActions was null, so the update stops
        // without contacting the client.
        if (!CollectionUtils.hasItems(arrayList)) {
            atomicBoolean.set(false);
            return;
        }
        // This removal is requested whatever changeCounter holds, unlike the one inside
        // registerGeofences.
        if (LocationChecks.isAvailable(context)) {
            Api api = LocationServices.API;
            i0_2 geofencingClient = new i0_2(context);
            PendingIntent pendingIntent2 = pendingIntent;
            if (pendingIntent2 == null) {
                Intent intent = new Intent(context, GeofenceReceiver.class);
                intent.setPackage(context.getPackageName());
                intent.setAction("com.norrilor.action.process.geofence");
                if (Build.VERSION.SDK_INT >= 31) {
                    pendingIntent2 = PendingIntent.getBroadcast(context, 83, intent, 167772160);
                } else {
                    pendingIntent2 = PendingIntent.getBroadcast(context, 83, intent, 134217728);
                }
                pendingIntent = pendingIntent2;
            }
            Task removeTask = geofencingClient.removeGeofences(pendingIntent2);
            Executor successExecutor = listenerExecutor;
            removeTask.addOnSuccessListener(successExecutor, new GeofenceCounterResetListener(0));
            removeTask.addOnFailureListener(listenerExecutor, new QuietFailureListener(0));
        }
        GeofencingRequest geofencingRequest = buildGeofencingRequest();
        if (geofencingRequest == null) {
            atomicBoolean.set(false);
            return;
        }
        Api api2 = LocationServices.API;
        i0_2 geofencingClient2 = new i0_2(context);
        PendingIntent pendingIntent3 = pendingIntent;
        if (pendingIntent3 == null) {
            Intent intent2 = new Intent(context, GeofenceReceiver.class);
            intent2.setPackage(context.getPackageName());
            intent2.setAction("com.norrilor.action.process.geofence");
            if (Build.VERSION.SDK_INT >= 31) {
                pendingIntent3 = PendingIntent.getBroadcast(context, 83, intent2, 167772160);
            } else {
                pendingIntent3 = PendingIntent.getBroadcast(context, 83, intent2, 134217728);
            }
            pendingIntent = pendingIntent3;
        }
        // On success, latLng is recorded as the last update point and the flag is freed; on
        // failure, only the flag is freed.
        Task addTask = geofencingClient2.addGeofences(geofencingRequest, pendingIntent3);
        Executor successExecutor2 = listenerExecutor;
        addTask.addOnSuccessListener(successExecutor2, new NearbyResultListener(preferencesStore, latLng));
        addTask.addOnFailureListener(listenerExecutor, new ResetGeofenceFlagOnFailure(0));
    }
}
