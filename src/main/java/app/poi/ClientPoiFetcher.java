/*
 * Fetches client-specific points of interest from the web API for several frameworks in parallel
 * and stores them. fetchAllClientPois wraps each (id, partner-id list) pair in a ClientPoiTask
 * that is given this fetcher, and runs all the tasks on a pool under one shared time limit. It
 * then merges every non-empty result into PoiStore under the client POI lock and passes those
 * results' frameworks to ClusterManager. fetchClientPois makes one blocking request for a pair. It
 * records failures as APIError JSON in preferences and turns each returned tile into
 * ContainerClientPoi rows.
 */
package app.poi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.norrilor.serendipity.internal.lifecycle.cluster.ClusterManager;
import com.norrilor.serendipity.internal.modules.poi.model.ContainerClientPoi;
import com.norrilor.serendipity.internal.servicelayer.retrofit.response.ResponseClientPoi;
import com.norrilor.serendipity.internal.servicelayer.serialisable.analytics.APIError;
import com.norrilor.serendipity.internal.servicelayer.serialisable.framework.FrameworkData;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiCoordinate;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiPoint;
import com.norrilor.serendipity.internal.servicelayer.serialisable.poi.PoiTile;
import com.google.gson.Gson;

import app.api.ApiClient;
import app.preferences.PreferencesStore;
import app.results.ClientPoiResult;
import app.tasks.ClientPoiTask;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.classification.StorageLocks;
import app.classification.PoiStore;

import app.time.ApiErrorFactory;
import app.time.TimeFormatter;

import app.common.CollectionUtils;
import app.common.DateFormats;
import app.common.DebugCounters;
import app.common.ResponseCodes;
import app.common.ResponseLogger;

import app.visits.EventListFactory;

import retrofit2.Call;
import retrofit2.Response;

public final class ClientPoiFetcher {

    public final Context context;
    public final PreferencesStore preferences;

    public ClientPoiFetcher(Context context, PreferencesStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Each element of frameworks must be a Pair whose first is a String and whose second is a
     * List, or the casts below throw.
     */
    public void fetchAllClientPois(ArrayList frameworks) {

        ArrayList listWork = EventListFactory.create();

        // Create all calls and add to listWork
        for (Pair item : (ArrayList<Pair>) frameworks) {

            String framework = (String)item.first;

            // List of partner ids as a String
            String partnerIds = TextUtils.join(",", (List)item.second);

            //exec call
            listWork.add(new ClientPoiTask(item, this));
        }

        // Run call for each one
        ArrayList<ClientPoiResult> parsed = new ArrayList<>();
        // The pool is never smaller than one, so an empty input still creates a valid executor.
        // With three pairs, three threads run the three tasks at once.
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(1, listWork.size()));

        try {

            int requestDelay = 45;

            // invokeAll returns when all tasks finish or 45 seconds pass, whichever comes first.
            // Tasks still running at the limit are cancelled, and get() on their futures throws
            // CancellationException.
            List<Future<ClientPoiResult>> futures = executorService.invokeAll(listWork, requestDelay, TimeUnit.SECONDS);

            for ( Future<ClientPoiResult> future : futures) {
                // A cancelled or failed task is skipped, and the remaining results are still
                // collected and processed below.
                try {
                    parsed.add(future.get());
                }
                catch (ExecutionException | CancellationException e) {
                    e.printStackTrace();
                }
            }
        }
        catch (CancellationException | InterruptedException e) {
            e.printStackTrace();
        }
        finally {
            // shutdown accepts no new tasks but neither waits for nor interrupts tasks that are
            // still running.
            executorService.shutdown();
        }

        int responseLevel = ResponseCodes.level;
        System.nanoTime();
        parsed.size();

        if (CollectionUtils.isNotEmpty(parsed)) {

            List<ContainerClientPoi> allClientPois = new ArrayList<>();
            List allFrameworks = new ArrayList<>();

            for (ClientPoiResult curr : parsed) {
                // Only results with a non-empty poi list count, and only their frameworks are
                // passed on for cluster updates.
                if (CollectionUtils.isNotEmpty(curr.pois)) {
                    allClientPois.addAll(curr.pois);
                    allFrameworks.add(curr.framework);
                }
            }

            allClientPois.size();

            if (CollectionUtils.isNotEmpty(allClientPois)) {
                // Insertion holds StorageLocks.clientPoiLock so it does not interleave with other
                // users of that lock.
                synchronized (StorageLocks.clientPoiLock) {
                    new PoiStore(this.context).insertAll(allClientPois);
                }
            }
            if (CollectionUtils.isNotEmpty(allFrameworks)) {
                new ClusterManager(this.context, this.preferences).updateClusters(allFrameworks);
            }
        }
    }


    /**
     * Returns a result for the auth id in input.first. Its list is empty if the partner list is
     * empty, the request fails, or the body is null. The empty-partner case returns before any
     * counter, network or error logging.
     */
    public final ClientPoiResult fetchClientPois(Pair input) {

        List<ContainerClientPoi> returnList = new ArrayList<>();

        String authId = (String)input.first;
        List<String> partnerIds = (List)input.second;

        Pair<Boolean, ResponseClientPoi> retval;

        if (CollectionUtils.isNotEmpty(partnerIds)) {

            long now = System.currentTimeMillis();
            SimpleDateFormat dateFormat = DateFormats.dateFormat;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(now);
            // Adds one to the "count_poi" counter for today's day of year, but only when a request
            // is about to be made.
            PreferencesStore.incrementCount(calendar.get(Calendar.DAY_OF_YEAR), context, "count_poi");

            //Get auth data
            FrameworkData frameworkData = preferences.getFrameworkData();

            Call<ResponseClientPoi> call = ApiClient.getInstance(preferences).webApi
                .getClientGeoPoints(
                    frameworkData.getAuthenticationToken(),
                    frameworkData.getClientId(),
                    frameworkData.getFrameworkId(),
                    authId,
                    partnerIds);

            System.nanoTime();

            //Exec call
            Response<ResponseClientPoi> response;

            try {
                // execute() blocks the calling thread, which under fetchAllClientPois is a pool
                // thread, until the response arrives or a timeout raises an IOException.
                response = call.execute();
            }
            catch (IOException e) {

                int debugLevel = DebugCounters.level;

                // 499 Client Closed Request
                int code = 499;

                int dayHour = TimeFormatter.bucket(System.currentTimeMillis(), 6);

                APIError apiError = new APIError("client_poi", code, ApiErrorFactory.format(System.currentTimeMillis(), DateFormats.timestampFormat), 1);

                PreferencesStore.addApiErrorJson(dayHour, context, new Gson().toJson(apiError, APIError.class));

                return new ClientPoiResult(authId, returnList);
            }

            int responseLevel = ResponseCodes.level;

            System.nanoTime();

            //So long as the request succeeded
            if (response.isSuccessful()) {

                ResponseClientPoi responseClientPoi = response.body();

                new Gson().toJson(responseClientPoi);
                retval = new Pair<>(true, responseClientPoi);
            }
            else { //Request failed

                response.code();
                ResponseLogger.log(response);

                // Any non-success status sets the lockdown expiry in preferences, just as in
                // PoiFetcher.
                preferences.setLockDownExpiry();

                int dayHour = TimeFormatter.bucket(System.currentTimeMillis(), 6);

                APIError apiError = new APIError("client_poi", response.code(), ApiErrorFactory.format(System.currentTimeMillis(), DateFormats.timestampFormat), 1);

                PreferencesStore.addApiErrorJson(dayHour, context, new Gson().toJson(apiError, APIError.class));

                retval = new Pair<>(false, null);
            }
        }
        else {
            return new ClientPoiResult(authId, returnList);
        }

        // Rows are built only when the request succeeded with a non-null body. A success with no
        // body gives an empty list.
        if (retval.first && retval.second != null) {

            ResponseClientPoi responseClientPoi = retval.second;

            List<PoiTile> tiles = responseClientPoi.getPoiTiles();

            tiles.size();

            // Every row from this response shares one timestamp.
            long now = System.currentTimeMillis();

            // Every tile adds at least one row. A tile with 3 points adds 3 rows; a tile with no
            // points adds 1 placeholder row.
            for (PoiTile tile : tiles) {

                if (tile.getPoints() != null) {
                    tile.getPoints().size();
                }

                String clusterId = tile.getId();

                List<PoiPoint> embeddedPois = tile.getPoints();

                if (CollectionUtils.isNotEmpty(embeddedPois)) {

                    // Convert to our own format
                    for (PoiPoint curr : embeddedPois) {
                        ContainerClientPoi containerClientPoi =
                            new ContainerClientPoi(authId, curr.getName(), curr.getPoiId(), clusterId, curr.getCoordinate(), now);

                        returnList.add(containerClientPoi);
                    }
                }
                else {

                    // placeholder.
                    ContainerClientPoi place = new ContainerClientPoi(authId, PoiFetcher.PLACEHOLDER, PoiFetcher.PLACEHOLDER, clusterId, new PoiCoordinate(-77.8499966, 166.7499971), now);
                    returnList.add(place);
                }
            }
        }

        return new ClientPoiResult(authId, returnList);
    }
}
