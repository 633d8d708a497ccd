/*
 * Fetches general points of interest around a location and turns them into stored events and a
 * geofence refresh. fetch encodes the location as a geohash, requests POIs for it, and records the
 * location as the last update point whether the request succeeded or failed. On success,
 * insertPois merges the returned id-to-geohash pairs over those already in PoiDatabase and keeps
 * their visit counts. It saves the merged list through PreferencesStore.saveEvents and then calls
 * GeofenceManager.refresh. The inProgress flag makes a call that arrives while another is running
 * return at once without fetching.
 */
package app.poi;

import android.content.Context;
import android.util.Pair;

import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerPOI;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponsePOI;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.POI;
import com.google.gson.Gson;

import app.api.ApiClient;
import app.geofence.GeofenceManager;
import app.preferences.PreferencesStore;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.classification.PoiDatabase;
import app.classification.StorageLocks;

import app.time.ApiErrorFactory;
import app.time.TimeFormatter;

import app.common.CollectionUtils;
import app.common.DateFormats;
import app.common.DebugCounters;
import app.common.GeoHasher;
import app.common.QueryScope;
import app.common.ResponseCodes;
import app.common.ResponseLogger;
import app.common.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class PoiFetcher {

    // Using this as a lock
    public static final AtomicBoolean inProgress = new AtomicBoolean();

    public static void fetch(Context context, LatLng processed, PreferencesStore preferences) {

        if (inProgress.compareAndSet(false, true)) {
            try {

            //Set up geohash
            String mainGeohash = GeoHasher.encode(processed, 10).getHash();

            //Make sure we have a geo to call
            if (!StringUtils.isNotEmpty(mainGeohash)) {
                inProgress.set(false);
                return;
            }

            List<String> toCall = new ArrayList<>();

            toCall.add(mainGeohash);

            // calls endpoint and returns list
            Pair<Boolean, ResponsePOI> result = getPoiFromServer(context, toCall, preferences);

            // Both branches store processed, so a failed request still moves the last update
            // point. POIs are inserted only when the body is non-null.
            if (result.first) { //We parsed the results
                preferences.setPoiLastUpdateLatLng(processed);

                if (result.second != null) {
                    ResponsePOI responsePOI = result.second;

                    insertPois(responsePOI, context, processed, preferences);
                }
            }
            else {
                preferences.setPoiLastUpdateLatLng(processed);
            }

            } finally {
                inProgress.set(false);
            }
        }
    }


    /**
     * Returns (true, body) only for an HTTP success, and the body may still be null. It returns
     * (false, null) for an empty list, for a transport failure (logged as code 499), and for a
     * non-success status, which is logged and also sets the lockdown expiry.
     */
    private static Pair<Boolean, ResponsePOI> getPoiFromServer(Context context, List<String> toCall, PreferencesStore preferences) {
        if ( CollectionUtils.isNotEmpty(toCall) ) {

            long now = System.currentTimeMillis();
            SimpleDateFormat dateFormat = DateFormats.dateFormat;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);

            PreferencesStore.incrementCount(calendar.get(Calendar.DAY_OF_YEAR), context, "count_poi");

            //Get authdata
            FrameworkData frameworkData = preferences.getFrameworkData();

            Call<ResponsePOI> call = ApiClient.getInstance(preferences).webApi
                .getGeoPoints(
                    frameworkData.getAuthenticationToken(),
                    frameworkData.getClientId(),
                    frameworkData.getFrameworkId(),
                    toCall);

            System.nanoTime();

            //Execute Call
            Response<ResponsePOI> response;

            try {
                response = call.execute();
            }
            catch (IOException e) {

                int debugLevel = DebugCounters.level;

                // 499 Client Closed Request
                int code = 499;

                int dayHour = TimeFormatter.bucket(System.currentTimeMillis(), 6);

                APIError apiError = new APIError("poi", code, ApiErrorFactory.format(System.currentTimeMillis(), DateFormats.timestampFormat), 1);

                PreferencesStore.addApiErrorJson(dayHour, context, new Gson().toJson(apiError, APIError.class));

                return new Pair<>(Boolean.FALSE, null);

            }

            int responseLevel = ResponseCodes.level;

            System.nanoTime();

            if (response.isSuccessful()) {
                ResponsePOI poi = response.body();

                new Gson().toJson(poi);

                return new Pair<>(Boolean.TRUE, poi);
            }
            else {
                response.code();
                ResponseLogger.log(response);

                preferences.setLockDownExpiry();

                int dayHour = TimeFormatter.bucket(System.currentTimeMillis(), 6);

                APIError apiError = new APIError("poi", response.code(), ApiErrorFactory.format(System.currentTimeMillis(), DateFormats.timestampFormat), 1);

                PreferencesStore.addApiErrorJson(dayHour, context, new Gson().toJson(apiError, APIError.class));

                return new Pair<>(Boolean.FALSE, null);
            }
        }
        else {
            return new Pair<>(Boolean.FALSE, null);
        }
    }


    /**
     * Returns without touching storage or geofences if the response has no POIs or yields no ids.
     */
    private static void insertPois(ResponsePOI responsePOI,
        Context context, LatLng processed, PreferencesStore preferences) {

        List<POI> poiList;
        poiList = responsePOI.getPois();

        if (!CollectionUtils.isNotEmpty(poiList)) {
            return;
        }

        Map<String, String> incomingGeofences = PoiFetcher.getIds(poiList);

        if (!QueryScope.isNotEmpty(incomingGeofences)) {
            return;
        }

        Pair<Map<String, String>, Map<String, Long>> bothMaps;

        // The stored POIs and visit counts are read under StorageLocks.poiLock, and the database
        // is closed before the lock is released.
        synchronized (StorageLocks.poiLock) {
            PoiDatabase setup = new PoiDatabase(context);
            bothMaps = setup.loadPoisWithCounts();
            setup.close();
        }

        Map<String, String> existingGeofences = bothMaps.first;
        existingGeofences.size();

        Map<String, Long> visitCounts = bothMaps.second;
        visitCounts.size();

        // Merge the incoming POIs over the stored ones
        for (Map.Entry<String, String> entry : incomingGeofences.entrySet()) {
            existingGeofences.put(entry.getKey(), entry.getValue());
        }

        existingGeofences.size();

        List<ContainerPOI> messages = new ArrayList<>(existingGeofences.size());
        for (Map.Entry<String, String> currEntry : existingGeofences.entrySet()) {
            String id = currEntry.getKey();
            // An id with no stored visit count, such as c in that example, gets a count of 0.
            long count = (visitCounts.containsKey(id)) ? visitCounts.get(id) : 0;
            messages.add(new ContainerPOI(id, currEntry.getValue(), count));
        }
        messages.size();

        // The whole merged list is saved, not only the POIs that just arrived.
        PreferencesStore.saveEvents(context, messages);

        int debugLevel = DebugCounters.level;
        Object geofenceInstance = GeofenceManager.instance;

        // The refresh runs after the events are saved, so it sees the merged list.
        GeofenceManager.refresh(context, processed, preferences);
    }


    /**
     * Maps each POI id to its geohash. If two POIs share an id, the later one in the list wins.
     */
    private static Map<String, String> getIds(List<POI> poiList) {

        Map<String, String> geohashes = new HashMap<>();
        for (POI curr : poiList) {
            geohashes.put(curr.getPoiId(), curr.getGeohash());
        }

        return geohashes;
    }

    /**
     * Name and id given to the placeholder rows that ClientPoiFetcher builds for tiles without
     * points.
     */
    public static final String PLACEHOLDER = "DUMMY";

}
