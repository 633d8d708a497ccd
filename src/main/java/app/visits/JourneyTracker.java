package app.visits;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.util.Pair;

import com.norrilor.serendipity.internal.application.model.ContainerState;
import com.norrilor.serendipity.internal.dbscan.apache.Cluster;
import com.norrilor.serendipity.internal.lifecycle.cluster.ClusterAssigner;
import com.norrilor.serendipity.internal.lifecycle.cluster.VisitedCluster;
import com.norrilor.serendipity.internal.modules.location.model.ContainerLocation;
import com.norrilor.serendipity.internal.modules.location.model.LatLng;
import com.norrilor.serendipity.internal.storage.model.JourneyEvent;

import app.geofence.NearbyJourneyFinder;
import app.classification.JourneyDbHelper;
import app.classification.LocationDbHelper;
import app.classification.StorageLocks;
import app.json.HelpersKt;
import app.preferences.PreferencesStore;
import app.result.JourneyEventsResult;

import classification.UserClassifier;

import app.service.ServiceGate;

import app.merge.ClusterMerger;

import app.flags.ProcessingFlags;

import app.settings.PreferenceStore;

import app.time.TimeFormatter;

import app.util.CollectionUtils;
import app.util.DateFormats;
import app.util.StringUtils;

import app.upload.JourneyUploader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Processes a list of new ContainerLocations and performs visit detection and machine (driving) segment identification
 */
public final class JourneyTracker {
    /**
     * Set when closing the journey database fails with a NullPointerException; checked after
     * journey events have been attached to the visited clusters.
     */
    public boolean databaseFailed = false;

    public final Context context;
    public final PreferencesStore storage;
    public final NearbyJourneyFinder distanceCalc;

    public JourneyTracker(final Context context, final PreferencesStore storage) {
        this.context = context;
        this.storage = storage;

        distanceCalc = new NearbyJourneyFinder(0);

        final int errorMeters = storage.prefs.getInt("threshold_error", 5);
        final int speedThreshold = storage.prefs.getInt("threshold_speed", 70);
        final int accuracyMin = storage.prefs.getInt("threshold_accuracy_min", 50); //meters
        final int accuracyMax = storage.prefs.getInt("threshold_accuracy_max", 5000); //meters
        final double speedGrowth = Double.parseDouble(storage.prefs.getString("threshold_speed_growth", String.valueOf(0.2744246066)));
        final double motionlessLevel = Double.parseDouble(storage.prefs.getString("threshold_curving_level", String.valueOf(0.48829)));
    }

    public static JourneyEventsResult loadJourneyEvents(final JourneyDbHelper dbHelper, final long visitEnter, final long offset) {
        System.nanoTime();
        DateFormats.formatWithOffset(visitEnter, offset);

        final ArrayList<JourneyEvent> events = EventListFactory.newList();

        // Any exception while reading is swallowed. Events built before the failure are still
        // returned.
        try {
            // A closed database yields an empty event list rather than an error.
            if (dbHelper.database.isOpen()) {
                // journey events up to the visit start, oldest first, at most 100
                final Cursor cursor = dbHelper.database.query("journey_event_table",
                        JourneyDbHelper.COLS,
                        "timestamp <= ?",
                        new String[]{Long.toString(visitEnter)},
                        null,
                        null,
                        "timestamp ASC",
                        "100");

                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {

                    // Build event from the current row
                    final JourneyEvent event = new JourneyEvent(
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(6),
                            cursor.getString(5),
                            cursor.getString(7),
                            cursor.getLong(4),
                            cursor.getLong(8)
                    );

                    events.add(event);

                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            // ignored
        }

        for (final JourneyEvent evt : events) {
            evt.toString();
            if (evt.getSubtype().matches("public")) {
                if (evt.getType().matches("geospatial")) {

                }
            }
        }

        System.nanoTime();
        return new JourneyEventsResult(events);
    }

    /**
     * Attach the journey events belonging to this clusters time window to it
     */
    public final ArrayList<VisitedCluster> attachJourneyEvents(ArrayList<VisitedCluster> clusters) {
        clusters.isEmpty();

        final JourneyDbHelper journeyDbHelper = new JourneyDbHelper(context);
        final ArrayList<VisitedCluster> finalList = new ArrayList<>();

        try {
            // If opening throws, the finally block still tries to close whatever database the
            // helper holds.
            journeyDbHelper.database = journeyDbHelper.getWritableDatabase(journeyDbHelper.password);

            // Clusters are handled in order, and each is marked processed with its end time after
            // it is added. An exception part way through returns only the clusters finished so
            // far.
            for (final VisitedCluster cluster : clusters) {
                System.nanoTime();
                final JourneyEventsResult journeyResult = loadJourneyEvents(journeyDbHelper, cluster.getStartTime(), cluster.getOffset());
                cluster.toString();
                cluster.setJourneyEvents(journeyResult.events);

                finalList.add(cluster);
                journeyDbHelper.markProcessed(cluster.getEndTime());
                System.nanoTime();
            }

        } catch (SQLException | IllegalStateException ex) {
            // ignored
        } catch (NullPointerException ex) {
            // ignored
        } catch (Exception ex) {
            // ignored
        } finally {
            try {
                journeyDbHelper.database.close();
            } catch (SQLException | IllegalStateException ex) {
                // ignored
            } catch (NullPointerException ex) {
                // Only a NullPointerException from close sets this flag. saveVisitedClusters reads
                // it after the lock is released.
                databaseFailed = true;
            } catch (Exception ex) {
                // ignored
            }
        }
        System.nanoTime();
        return finalList;
    }

    /**
     * Loads the stored locations and processes them for visit detection and driving state.
     */
    public final void processLocations() {
        //load locations and process them

        final ArrayList<ContainerLocation> containerLocationList;
        // Only the load holds LOCATION_LOCK. Processing then works on the returned list.
        synchronized (StorageLocks.LOCATION_LOCK) {
            containerLocationList = new LocationDbHelper(context).loadLocations();
        }
        // When the list is reported empty, the method returns before any counter, stored location
        // or upload is touched.
        if (!CollectionUtils.isNotEmpty(containerLocationList)) {
            return;
        }
        containerLocationList.size();
        System.nanoTime();

        // record the number of loaded locations
        final long currentTimeMillis = System.currentTimeMillis();
        final int range = TimeFormatter.getRange(currentTimeMillis, 6);
        PreferencesStore.incrementRangedEvent(context, range, containerLocationList.size(), "count_location");

        final ClusterAssigner enterExitDetector = new ClusterAssigner(context, storage);
        final ArrayList<VisitedCluster> poisList = PreferencesStore.loadClustersByType(context, Cluster.ClusterType.VANILLA);

        // visits found while processing
        final ArrayList<VisitedCluster> finalVisitedCluster = new ArrayList<>();

        final ArrayList<ContainerLocation> previousLocations = new ArrayList<>(); // unused
        final ArrayList<ContainerState> states = new ArrayList<>();

        System.gc(); // one last manual cleanup before we get to work

        for (final ContainerLocation loc : containerLocationList) {
            System.nanoTime();
            loc.toString();
            final long locationTimestamp = loc.getTime();
            final long offset = loc.getOffset();
            DateFormats.formatWithOffset(locationTimestamp, offset);

            // last enter location and previous location
            final LatLng locationEnterLatLng = storage.getLocationEnter();
            final LatLng currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
            final PreferenceStore prefs = storage.prefs;
            LatLng previousLatLng = null;
            final String previousLat = prefs.getString("LOCATION_PREVIOUS_LAT", null);
            final String previousLng = prefs.getString("LOCATION_PREVIOUS_LNG", null);
            // A malformed stored coordinate makes parseDouble throw NumberFormatException, which
            // is not caught in this method.
            if (StringUtils.isNotEmpty(previousLat) && StringUtils.isNotEmpty(previousLng)) {
                previousLatLng = new LatLng(Double.parseDouble(previousLat), Double.parseDouble(previousLng));
            }

            // no enter or previous location yet: start from this one
            if ((locationEnterLatLng == null) || (previousLatLng == null)) {
                storage.setPreviousLocation(currentLatLng, locationTimestamp);
                storage.setEnterLocation(currentLatLng, locationTimestamp);
                storage.setPoiLastUpdateLatLng(currentLatLng);
            } else {
                final long locationEnterTimestamp = storage.prefs.getLong("LOCATION_ENTER_TIMESTAMP", 0L);

                // Points with a non-positive timestamp are skipped before any stored location is
                // updated.
                if (locationTimestamp <= 0) {
                    continue;
                }
                // Points older than the stored enter time are dropped without changing stored
                // state.
                if (locationTimestamp < locationEnterTimestamp) {
                    DateFormats.formatWithOffset(locationTimestamp, offset);
                    DateFormats.formatWithOffset(locationEnterTimestamp, offset);
                    continue;
                } //no need to handle this case -> next point will be fine

                //calculate isCurrentLocationValidEnter
                final double distanceEnter = NearbyJourneyFinder.haversineDistance(locationEnterLatLng, currentLatLng);
                // A point counts as leaving the stored enter location only when it lies more than
                // 150 m from it. Closer points never close a visit and never move the enter
                // location.
                boolean isCurrentLocationValidEnter = (distanceEnter > 150.0);

                // calculate speed
                final double distance = NearbyJourneyFinder.haversineDistance(previousLatLng, currentLatLng);
                // If no previous timestamp is stored, the default 0 makes the elapsed time the
                // full epoch value. That is far above 12 h, so driving detection is off for this
                // point.
                final long timeElapseMillis = locationTimestamp - storage.prefs.getLong("LOCATION_PREVIOUS_TIMESTAMP", 0L);
                // The conversion truncates to whole seconds. A gap under 1000 ms gives 0, so speed
                // stays 0.0 and only the distance test can flag driving. For example, 900 m over
                // 90 000 ms gives 90 s and 10 m/s.
                final long timeDifSec = TimeUnit.SECONDS.convert(timeElapseMillis, TimeUnit.MILLISECONDS);

                final long timeDeltaSec = TimeUnit.SECONDS.convert(timeElapseMillis, TimeUnit.MILLISECONDS);

                double speed = 0.0;
                if (timeDeltaSec > 0) {
                    speed = distance / timeDeltaSec;
                }

                loc.getHorizontalAccuracyMeters();
                storage.prefs.getBoolean("GHOST_JOURNEY_PROTECTION", false);
                if (storage.prefs.getBoolean("GHOST_JOURNEY_PROTECTION", false)) {
                }

                // Handle all the real-time activity
                if (storage.prefs.getBoolean("REAL_TIME", true)) {
                    boolean goingDriving;
                    //driving detection using location information details
                    //if time > 12h, disable driving detection
                    long elapseTimeThreshold = TimeUnit.HOURS.toMillis(12);
                    // true when more than 12h passed since the previous location
                    boolean isDidNotTravelTooLong = ((double) timeElapseMillis > elapseTimeThreshold);
                    double speedThreshold = 1.38889; //in m/s (5 km/h)
                    double distanceThreshold = 1500; //1.5km
                    // Driving means the previous fix is at most 12 h old and either the speed is
                    // above 1.38889 m/s or the jump is over 1500 m. For example, 2000 m in 1800 s
                    // is about 1.11 m/s, but it still counts as driving because of the distance.
                    if (!isDidNotTravelTooLong && (speed > speedThreshold || distance > distanceThreshold)) {
                        goingDriving = true;
                    } else {
                        goingDriving = false;
                    }
                    final SharedPreferences.Editor editor = prefs.context.getSharedPreferences("norrilor_shared_preferences", 0).edit();
                    editor.putString(PreferenceStore.encodeKey("USER_DRIVING"), PreferenceStore.encodeValue(prefs, Boolean.toString(goingDriving)));
                    editor.apply();
                    // isMotionless is read back from the USER_DRIVING key written just above. It
                    // is the driving flag, not a stillness flag.
                    boolean isMotionless = storage.prefs.getBoolean("USER_DRIVING", false);
                    boolean isNightMode = UserClassifier.isNightMode(context);

                    // On the first pass both driving states are stored and recorded
                    // unconditionally. Later passes record a state only when it differs from the
                    // stored value.
                    if (storage.prefs.getBoolean("STATE_DRIVING_FIRST", true)) {
                        storage.clearDrivingFirst();
                        storage.setDrivingAlgo(isMotionless);
                        states.add(new ContainerState(UUID.randomUUID().toString(), "Driving", isMotionless, "driving_algo", System.currentTimeMillis(), offset));
                        storage.setDrivingConnection(isNightMode);
                        states.add(new ContainerState(UUID.randomUUID().toString(), "Driving", isNightMode, "driving_connection", System.currentTimeMillis(), offset));
                    } else {
                        if (isMotionless != storage.prefs.getBoolean("driving_algo", false)) {
                            storage.setDrivingAlgo(isMotionless);
                            states.add(new ContainerState(UUID.randomUUID().toString(), "Driving", isMotionless, "driving_algo", System.currentTimeMillis(), offset));
                        }
                        if (isNightMode != storage.prefs.getBoolean("driving_connection", false)) {
                            storage.setDrivingConnection(isNightMode);
                            states.add(new ContainerState(UUID.randomUUID().toString(), "Driving", isNightMode, "driving_connection", System.currentTimeMillis(), offset));
                        }
                    }
                    // save states
                    if (CollectionUtils.isNotEmpty(states)) {
                        PreferencesStore.saveSegmentsA(context, states);
                    }
                }
                // The previous location advances for every point that reaches here, after speed
                // was computed against the old one.
                storage.setPreviousLocation(currentLatLng, locationTimestamp);
                if (isCurrentLocationValidEnter) {
                    // The duration is in milliseconds and runs from the stored enter timestamp to
                    // this point.
                    long duration = locationTimestamp - locationEnterTimestamp;
                    long durationSec = TimeUnit.SECONDS.convert(duration, TimeUnit.MILLISECONDS);

                    final Pair<Boolean, VisitedCluster> journey = enterExitDetector.findVisit(poisList, locationEnterLatLng, locationEnterTimestamp,
                            locationTimestamp, duration, offset);

                    // Find visit if reaching that point
                    if (journey.first) {
                        journey.second.toString();
                        finalVisitedCluster.add(journey.second);
                    }
                    currentLatLng.toString();
                    // The enter location moves only after a point more than 150 m away. It
                    // therefore marks where the latest stay began.
                    storage.setEnterLocation(currentLatLng, locationTimestamp);

                } else {
                    currentLatLng.toString();
                }

            }
            System.nanoTime();
        }

        saveVisitedClusters(finalVisitedCluster);

        final long latestLocationTimestamp = ((ContainerLocation) HelpersKt.getFromEnd(containerLocationList, 1)).getTime();
        storage.getLifeCycleTimestamp();
        DateFormats.DISPLAY_FORMAT.format(new Date(latestLocationTimestamp));
        final long lifecycleTimestamp = storage.getLifeCycleTimestamp();
        DateFormats.DISPLAY_FORMAT.format(new Date(lifecycleTimestamp));
        // An upload starts only when the last location has a positive time, falls on a later day
        // than the lifecycle timestamp, and ProcessingFlags.active is false.
        boolean isNewDayAndAfterOne = latestLocationTimestamp > 0
                && DateFormats.isNextDay(latestLocationTimestamp, storage.getLifeCycleTimestamp())
                && !ProcessingFlags.active.get();
        Pair<Boolean, Long> latestLocationTimeIsNextDay = new Pair<>(isNewDayAndAfterOne, latestLocationTimestamp);
        Objects.toString(latestLocationTimeIsNextDay.first);
        if (latestLocationTimeIsNextDay.first) {
            JourneyUploader.start(context, storage);
        }


    }

    public final void saveVisitedClusters(final ArrayList<VisitedCluster> finalVisitedCluster) {

        ArrayList<VisitedCluster> clustersWithJourney;
        // JOURNEY_LOCK is held for the whole open, query, mark and close sequence.
        synchronized (StorageLocks.JOURNEY_LOCK) {
            clustersWithJourney = attachJourneyEvents(finalVisitedCluster);
        }

        // The failure handler runs only on Android 12 (API 31) and later.
        if (databaseFailed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            StorageLocks.handleDatabaseFailure(context);
        }

        if (CollectionUtils.isNotEmpty(clustersWithJourney)) {
            clustersWithJourney.size();
            final ClusterMerger cm = new ClusterMerger(context, storage);
            final ArrayList<VisitedCluster> mergedVisitedCluster = cm.merge(clustersWithJourney);
            mergedVisitedCluster.size();

            // The unmerged clusters are saved here. The merged result is cached separately below.
            PreferencesStore.saveSegmentsB(context, clustersWithJourney);

            // The service gate opens only when merging leaves at least one cluster.
            if (CollectionUtils.isNotEmpty(mergedVisitedCluster)) {
                PreferencesStore.saveCachedEntries(context, mergedVisitedCluster);

                new ServiceGate();
                ServiceGate.open(context, storage);
            }
        }
    }
}
