package com.norrilor.serendipity.internal.work;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import home.HomeLocationUpdater;

import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.lifecycle.haunt.HauntManager;
import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.servicelayer.ResponsePostcode;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseDefaultSocioeconomic;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.google.gson.Gson;

import app.api.ApiClient;
import area.AreaLookup;
import preferences.DailyRecorder;
import app.preferences.PreferencesStore;
import app.visits.JourneyTracker;

import segment.SegmentSync;

import demographics.AgeBandScorer;
import demographics.DemographicPredictor;
import demographics.GenderScorer;

import service.ServiceGate;

import concurrency.WorkGuard;

import stats.CalendarUtils;
import stats.StatsTask;
import stats.TimeFormatter;

import periodic.PeriodicTask;

import tcf.TcfUpdater;

import profile.sync.ProfileManager;

import json.JsonDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;

import util.CollectionUtils;
import util.DateFormats;
import util.ResponseLogger;
import util.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs the daily pipeline at most once per calendar day: journeys, stats, periodic work, home
 * location, TCF, profiles, segments, then gender and age predictions.
 */
public class DailyWorker extends Worker {

    public final Context context;

    public DailyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public final Result doWork() {
        PreferencesStore settings = new PreferencesStore(context);
        // Returns success rather than failure so WorkManager does not retry a run that was skipped
        // on purpose.
        if(!settings.isLockedDown()) return Result.success();

        // A run already in progress makes this one exit at once, still reporting success.
        if (WorkGuard.running.get()) {
            return Result.success();
        }
        WorkGuard.running.set(true);

        PreferencesStore store;
        long oldTime;
        long newTime;
        // Reading and writing the lifecycle timestamp under one lock stops two runs from both
        // seeing a new day and both going ahead.
        synchronized (WorkGuard.lock) {
            store = new PreferencesStore(context);

            oldTime = store.getLifeCycleTimestamp();
            newTime = System.currentTimeMillis();

            // The timestamp is written before any work runs, so a crashed run is not repeated the
            // same day; the skip branch must clear running or every later run would stop at the
            // guard above.
            if (DateFormats.isNewDay(newTime, oldTime)) {
                store.setLifeCycleTimestamp(newTime);
            } else {
                //Only want to do once per day
                WorkGuard.running.set(false);
                return Result.success();
            }
        }
        JourneyTracker journeyTracker = new JourneyTracker(context, store);
        journeyTracker.processLocations();
        ServiceGate.refresh(context, store);

        long life = System.nanoTime();

        List<Callable<Boolean>> tasks = new ArrayList<>();

        //ALWAYS run the stats task:
        {
            // StatsTask gets both times so it covers the span since the previous daily run.
            tasks.add(new StatsTask(context, store, oldTime, newTime));
        }

        //Gate the PeriodicTask:
        {
            // With no stored value, the periodic interval is counted from the store's initial
            // timestamp.
            long o = store.prefs.getLong("PROCESSING_TIMESTAMP", store.getInitialTimestamp());
            long n = newTime;
            long diff = 3L;
            if(DateFormats.isDue(store, n, o, diff)) {
                /*
                // Set the processing time timestamp to track the last time this was run.
                // This is used to work out if the job is due and so ensures it isn't re-run excessively:
                 */
                store.setProcessingTimestamp(n);

                // The timestamp is saved before the task is queued, so a task that fails or times
                // out waits for the next interval.
                tasks.add(new PeriodicTask(context, store, newTime));
            }
        }

        List<Boolean> results = new ArrayList<>();
        // The pool has one thread per task, so the tasks run in parallel; the size is at least one
        // because StatsTask is always added.
        ExecutorService executorService = Executors.newFixedThreadPool(tasks.size());
        try {
            // invokeAll waits at most 90 seconds in total and cancels unfinished tasks; get() on a
            // cancelled one throws, which ends the loop and keeps only the earlier results.
            for(Future<Boolean> future : executorService.invokeAll(tasks, 90_000, TimeUnit.MILLISECONDS)){
                results.add(future.get());
            }
        } catch (ExecutionException | CancellationException | InterruptedException e) {
            // Failures are only printed; the rest of the daily work still runs.
            e.printStackTrace();
        } finally {
            executorService.shutdown();
        }

        long end = System.nanoTime();

        if (CollectionUtils.isNotEmpty(results)) {
            int taskCount = results.size();
            boolean workFailed = results.contains(Boolean.FALSE);
        }

        // The flag defaults to true, so until false is stored, each run resets the haunt timestamp
        // and zeroes the woo timestamp read just below.
        boolean resetHauntTimestamp = store.prefs.getBoolean("RESET_HAUNT_TIMESTAMP2", true);
        if(resetHauntTimestamp){
            store.resetHauntTimestamp();
            store.setWooProcessingTimestamp(0);
        }

        /*
        // Set the woo processing timestamp to track the last time this was run.
        // This is used to work out if the job is due and so ensures it isn't re-run excessively:
         */
        long o = store.prefs.getLong("WOO_PROCESSING_TIMESTAMP", 0L);
        long n = newTime;
        long diff = 5;
        if(DateFormats.isDue(store, n, o, diff)){
            // Saved before the lookup, so a failed lookup is not retried until the interval passes
            // again.
            store.setWooProcessingTimestamp(n);
            HomeLocationUpdater homeUpdater = new HomeLocationUpdater(context, store);
            HauntManager.HauntType hauntType = HauntManager.HauntType.HOME;
            // hauntType is always HOME; inside the case, break ends the home-location work early.
            switch (hauntType) {
                case HOME: {
                    AreaLookup areaLookup = new AreaLookup(context, store);
                    JsonDocument userData = store.getUserData();
                    String postcode;
                    if (userData.values.containsKey("postcode")) {
                        try {
                            // Spaces are removed before matching, so "sw1a 1aa" becomes "sw1a1aa"
                            // and then "SW1A1AA".
                            String candidate = userData.getString("postcode").replaceAll(" ", "").trim();
                            // UK postcode format, case-insensitive
                            if (Pattern.compile("^[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}$", Pattern.CASE_INSENSITIVE)
                                    .matcher(candidate).matches()) {
                                // A fixed locale keeps upper-casing independent of the device
                                // language.
                                postcode = candidate.toUpperCase(Locale.ENGLISH);
                            } else {
                                postcode = "undefined";
                            }
                        } catch (JSONException | PatternSyntaxException e) {
                            // Any read or match failure gives the "undefined" marker, which skips
                            // the postcode lookup.
                            postcode = "undefined";
                        }
                    } else {
                        postcode = "undefined";
                    }

                    if (StringUtils.isNotBlank(postcode) && !"undefined".equals(postcode)) {
                        homeUpdater.store.setHomeLocationMethod(5);
                        Context updaterContext = homeUpdater.context;
                        PreferencesStore updaterStore = homeUpdater.store;
                        if (postcode.length() < 4) {
                            break;
                        }
                        // For "SW1A1AA" the request sends "SW1A1".
                        FrameworkData data = updaterStore.getFrameworkData();
                        // The lookup is made without the last two characters of the postcode
                        Call<ResponsePostcode> acornFromPostcode = ApiClient.getInstance(updaterStore).service
                                .getAcornFromPostcode(data.getAuthenticationToken(), data.getClientId(),
                                        postcode.substring(0, postcode.length() - 2));
                        long requestStart = System.nanoTime();
                        Response<ResponsePostcode> response;
                        try {
                            // A blocking call, which is allowed because doWork runs off the main
                            // thread.
                            response = acornFromPostcode.execute();
                        } catch (IOException e) {
                            // A network failure is stored as an API error for this endpoint and
                            // ends the home-location work for this run.
                            long failedAt = System.currentTimeMillis();
                            int day = CalendarUtils.getField(failedAt, 6);
                            Gson gson = new Gson();
                            String time = TimeFormatter.format(System.currentTimeMillis(), DateFormats.timestampFormat);
                            PreferencesStore.storeApiError(day, updaterContext,
                                    gson.toJson(new APIError("socioeconomic_postcode", 499, time, 1), APIError.class));
                            break;
                        }
                        long requestEnd = System.nanoTime();
                        if (response.isSuccessful()) {
                            ResponsePostcode body = response.body();
                            new Gson().toJson(body);
                            if (body != null) {
                                Map<String, ResponseDefaultSocioeconomic> postcodes = body.getPostcodes();
                                // The full postcode, not the shortened request value, is the key
                                // looked up in the response.
                                if (postcodes.containsKey(postcode)) {
                                    ResponseDefaultSocioeconomic socioeconomic = postcodes.get(postcode);
                                    if (socioeconomic != null) {
                                        updaterStore.setAcornCode(socioeconomic.getAcornCode());
                                        Map<String, String> geographies = socioeconomic.getGeographies();
                                        if (geographies.containsKey("NUTS3") && geographies.get("NUTS3") != null) {
                                            String nuts3 = geographies.get("NUTS3");
                                            if (StringUtils.isNotBlank(nuts3)) {
                                                updaterStore.setNuts3(nuts3);
                                            }
                                        }
                                        // A found entry leaves the method at 5.
                                        break;
                                    }
                                    // The key is present but its value is null.
                                    updaterStore.setHomeLocationMethod(-2);
                                }
                            }
                            // Every 2xx response ends here, even one without a body or entry; only
                            // other codes are recorded as errors below.
                            break;
                        }
                        response.code();
                        ResponseLogger.log(response);
                        // A non-2xx response marks the lookup failed and stores the HTTP status in
                        // the error record.
                        updaterStore.markLookupFailed();
                        long failedAt = System.currentTimeMillis();
                        int day = CalendarUtils.getField(failedAt, 6);
                        Gson gson = new Gson();
                        int code = response.code();
                        String time = TimeFormatter.format(System.currentTimeMillis(), DateFormats.timestampFormat);
                        PreferencesStore.storeApiError(day, updaterContext,
                                gson.toJson(new APIError("socioeconomic_postcode", code, time, 1), APIError.class));
                        break;
                    }

                    // Without a postcode, a stored home location is kept and only the area is
                    // refreshed.
                    if (PreferencesStore.getHomeLocation(homeUpdater.context) != null) {
                        homeUpdater.store.setHomeLocationMethod(7);
                        areaLookup.refresh();
                        break;
                    }

                    // Prefer the first cluster's centroid, otherwise the first stored location
                    ArrayList<Cluster> clusters = PreferencesStore.getClusters(homeUpdater.context, Cluster.ClusterType.VANILLA);
                    LatLng centroid;
                    int method;
                    // centroid is assigned inside the condition; a first cluster with no centroid
                    // falls through to stored locations.
                    if (CollectionUtils.isNotEmpty(clusters) && (centroid = clusters.get(0).getCentroid()) != null) {
                        homeUpdater.store.setHomeLocationMethod(1);
                        method = 1;
                    } else {
                        ArrayList<ContainerLocation> locations = PreferencesStore.getLocations(homeUpdater.context,
                                homeUpdater.store.getInitialTimestamp(), 1);
                        if (!CollectionUtils.isNotEmpty(locations)) {
                            // No clusters and no locations leaves the home area unset for this
                            // run.
                            break;
                        }
                        homeUpdater.store.setHomeLocationMethod(2);
                        double latitude = locations.get(0).getLatitude();
                        double longitude = locations.get(0).getLongitude();
                        centroid = new LatLng(latitude, longitude);
                        method = 2;
                    }
                    // method records the source, 1 for a cluster centroid and 2 for a raw
                    // location, matching the value just stored.
                    areaLookup.lookup(centroid, method);
                    break;
                }
                default:
                    break;
            }
        }

        /*
        // TCF processing
         */
        o = store.prefs.getLong("TCF_PROCESSING_TIMESTAMP", 0L);
        n = newTime;
        diff = 7L;
        if(DateFormats.isDue(store, n, o, diff)){
            store.setTcfProcessingTimestamp(n);
            new TcfUpdater(context, store).update();
        }

        new ProfileManager(context, store).syncProfiles();

        new SegmentSync(context, store).run();

        // Release the lock!
        WorkGuard.running.set(false);

        new ServiceGate();
        ServiceGate.sync(context, store);

        //=> Gender <=//
        DemographicPredictor prediction = new DemographicPredictor(context, store);
        // Never blank: the features' district, then the stored IP district, then "unknown".
        String userTfDistrict = getUserTfDistrict(prediction);

        double districtGender = lookupValue(prediction, "GENDER_MODEL", userTfDistrict);
        String model = Build.MODEL;
        // A blank model name becomes "unknown" so the device lookup always has a key.
        if (!StringUtils.isNotBlank(model)) model = "unknown";
        double deviceGender = lookupDevice(prediction, "GENDER_MODEL", model);
        double packageGender = lookupAppValue(prediction, "GENDER_MODEL");
        double age = prediction.features.source.getValue();

        // -999.0 marks a missing feature; if any is missing, the scorer is skipped and gender is
        // stored as "unknown".
        if (districtGender != -999.0 && deviceGender != -999.0 && packageGender != -999.0 && age != -999.0) {
            double[] scores = GenderScorer.score(new double[]{districtGender, deviceGender, packageGender, age});

            Arrays.toString(scores);

            int setHere = -1;
            // Index 0 is female and 1 is male; a tie goes to female.
            if (scores[1] > scores[0]) {
                setHere = 1;
            } else {
                setHere = 0;
            }

            if (setHere != -1) {
                String val;
                switch (setHere) {
                    case 0:
                        val = "female";
                        break;
                    case 1:
                        val = "male";
                        break;
                    default:
                        val = "unknown";
                        break;
                }
                store.setGenderLgbm(val);
            }
        } else {
            store.setGenderLgbm("unknown");
        }

        //=> Age Band <=//
        userTfDistrict = getUserTfDistrict(prediction);
        // The gender-named variables are reused here to hold AGE_MODEL values.
        districtGender = lookupValue(prediction, "AGE_MODEL", userTfDistrict);
        deviceGender = lookupDevice(prediction, "AGE_MODEL", model);
        packageGender = lookupAppValue(prediction, "AGE_MODEL");
        age = prediction.features.source.getValue();

        if (districtGender != -999.0 && deviceGender != -999.0 && packageGender != -999.0 && age != -999.0) {
            double[] scores = new AgeBandScorer().score(new double[]{districtGender, deviceGender, packageGender, age});
            Arrays.toString(scores);

            // scores must hold at least 13 entries; a tie keeps the lower index, so the younger
            // band wins.
            int setHere = 0;

            // Index of the highest of the 13 age band scores
            for (int i = 1; i < 13; i++) {
                if (scores[i] > scores[setHere]) {
                    setHere = i;
                }
            }

            if (setHere != -1) {
                String val;
                switch (setHere) {
                    case 0:
                        val = "18-20";
                        break;
                    case 1:
                        val = "21-24";
                        break;
                    case 2:
                        val = "25-29";
                        break;
                    case 3:
                        val = "30-34";
                        break;
                    case 4:
                        val = "35-39";
                        break;
                    case 5:
                        val = "40-44";
                        break;
                    case 6:
                        val = "45-49";
                        break;
                    case 7:
                        val = "50-54";
                        break;
                    case 8:
                        val = "55-59";
                        break;
                    case 9:
                        val = "60-64";
                        break;
                    case 10:
                        val = "65-69";
                        break;
                    case 11:
                        val = "70-74";
                        break;
                    case 12:
                        val = "75+";
                        break;
                    default:
                        val = "-1";
                        break;
                }
                store.setAgeLgbm(val);
            }
        } else {
            // "-1" is stored when any feature is missing.
            store.setAgeLgbm("-1");
        }

        DailyRecorder.record(context, store, newTime);

        return Result.success();
    }

    /**
     * Returns the predictor's district, else IP_USER_DISTRICT, else "unknown"; blank values count
     * as missing.
     */
    private String getUserTfDistrict(DemographicPredictor prediction){
        String district = prediction.features.getDistrict();
        if (!StringUtils.isNotBlank(district) || "unknown".equals(district)) {
            // Fall back to the district stored under the IP based key
            district = prediction.store.prefs.getString("IP_USER_DISTRICT", "unknown");
            if (!StringUtils.isNotBlank(district) || "unknown".equals(district)) {
                district = "unknown";
            }
        }
        return district;
    }

    /**
     * Looks up the home district under "data.home.lives_in"; a JSON error yields the -999.0
     * missing marker.
     */
    private double lookupValue(DemographicPredictor prediction, String modelName, String param){
        double value = -999.0;
        try {
            String key = "data.home.lives_in";
            value = prediction.lookupValue(modelName, key, param);
        } catch (JSONException e) {
            value = -999.0;
        }
        return value;
    }

    /**
     * Same as lookupValue but keyed on "derived.device".
     */
    private double lookupDevice(DemographicPredictor prediction, String modelName, String param){
        double value = -999.0;
        try {
            String key = "derived.device";
            value = prediction.lookupValue(modelName, key, param);
        } catch (JSONException e) {
            value = -999.0;
        }
        return value;
    }

    /**
     * Keyed by the host app's package name; the result is returned as given, with no -999.0
     * substitution here.
     */
    private double lookupAppValue(DemographicPredictor prediction, String modelName){
        Context context = prediction.context;
        String param = context.getPackageName();
        double value = prediction.lookupAppValue(modelName, param);
        return value;
    }
}
