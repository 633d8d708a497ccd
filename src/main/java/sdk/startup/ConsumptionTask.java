/*
 * Records one consumption event and then drives the follow-up work. Consent and registration are
 * checked first, and the listener hears of failure or success before any background work starts.
 * The event is stored under StorageLocks.LOCK. ContainerState entries for two driving flags are
 * emitted on the first run or when a flag changes. A STOP action may stop sync. The task then
 * either syncs directly or processes locations, and finishes with expiry handling.
 */
package sdk.startup;

import static android.os.Process.THREAD_PRIORITY_BACKGROUND;
import static android.os.Process.setThreadPriority;

import android.content.Context;

import com.norrilor.serendipity.api.SerendipityError;
import com.norrilor.serendipity.api.SerendipityListener;
import com.norrilor.serendipity.api.consumption.Consumption;
import com.norrilor.serendipity.internal.application.model.ContainerState;

import app.classification.ConsumptionRecorder;
import app.classification.StorageLocks;
import app.preferences.PreferencesStore;
import app.visits.JourneyTracker;

import classification.UserClassifier;

import expiry.ExpiryHandler;

import flags.ProcessingFlags;

import state.SessionReset;

import util.CollectionUtils;
import util.DateFormats;

import sync.SyncHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Records a consumption event and updates the stored driving states.
 */
public final class ConsumptionTask implements Runnable {

    public final PreferencesStore preferences;
    public final SerendipityListener listener;
    public final Context context;
    public final Consumption consumption;

    public ConsumptionTask(
            PreferencesStore preferences, SerendipityListener listener,
            Context context, Consumption consumption) {
        this.preferences = preferences;
        this.listener = listener;
        this.context = context;
        this.consumption = consumption;
    }

    @Override
    public void run() {

        // Consent is checked before registration, so a user without consent gets the 'not enabled'
        // error and no session reset; with a null listener, failures are silent.
        if (!preferences.isUserConsentGranted()) {
            if (listener != null) {
                listener.onError(SerendipityError.NOT_INITIALISED,
                        "The Norrilor SDK is not enabled");
            }
            return;
        }

        if (!preferences.isFrameworkRegistered()) {
            // An unregistered framework has its session state cleared before the error is
            // reported; the task ends here in both failure cases.
            SessionReset.reset(context);
            if (listener != null) {
                listener.onError(SerendipityError.NOT_INITIALISED,
                        "The Norrilor SDK has not yet been initialised");
            }
            return;
        }

        // Success is reported before the event is stored, so the listener hears onSuccess even if
        // a later step fails.
        if (listener != null) {
            listener.onSuccess();
        }

        // The priority drops only after the listener callbacks, so those callbacks run at the
        // thread's existing priority.
        setThreadPriority(THREAD_PRIORITY_BACKGROUND);

        final Context context = ConsumptionTask.this.context;
        PreferencesStore preferences = ConsumptionTask.this.preferences;
        Consumption consumption = ConsumptionTask.this.consumption;

        // Holding StorageLocks.LOCK keeps any other code that takes the same lock from
        // interleaving with this insert.
        synchronized (StorageLocks.LOCK) {
            new ConsumptionRecorder(context).insert(consumption);
        }

        // Capacity two: there is at most one entry for driving_algo and one for
        // driving_connection.
        List<ContainerState> states = new ArrayList<>(2);
        boolean algoDriving = preferences.prefs
                .getBoolean("USER_DRIVING", false);
        // The connection-based flag comes from UserClassifier.isNightMode, while the algorithmic
        // one is read from USER_DRIVING.
        boolean wifiDriving = UserClassifier.isNightMode(context);
        long gmtMillis = System.currentTimeMillis();
        SimpleDateFormat dateFormat = DateFormats.isoFormat;
        TimeZone tz = TimeZone.getDefault();
        // The default zone's offset from UTC in milliseconds at this moment, including daylight
        // saving, e.g. 3600000 for UTC+1.
        long gmtOffset = tz.getOffset(System.currentTimeMillis());

        // On the first run (STATE_DRIVING_FIRST true or absent), both states are stored and
        // emitted unconditionally, and the flag is cleared so that later runs emit only changes.
        if (preferences.prefs
                .getBoolean("STATE_DRIVING_FIRST", true)) {
            preferences.clearDrivingFirst();
            preferences.setDrivingAlgo(algoDriving);
            states.add(new ContainerState(UUID.randomUUID().toString(),
                    "Driving", algoDriving, "driving_algo",
                    gmtMillis, gmtOffset));
            preferences.setDrivingConnection(wifiDriving);
            states.add(new ContainerState(UUID.randomUUID().toString(),
                    "Driving", wifiDriving, "driving_connection",
                    gmtMillis, gmtOffset));
        } else {
            // Later runs compare against the stored value (default false); e.g. stored
            // driving_algo false with USER_DRIVING true emits one driving_algo entry with value
            // true.
            if (algoDriving != preferences.prefs
                    .getBoolean("driving_algo", false)) {
                preferences.setDrivingAlgo(algoDriving);
                states.add(new ContainerState(UUID.randomUUID().toString(),
                        "Driving", algoDriving, "driving_algo",
                        gmtMillis, gmtOffset));
            }
            if (wifiDriving != preferences.prefs
                    .getBoolean("driving_connection", false)) {
                preferences.setDrivingConnection(wifiDriving);
                states.add(new ContainerState(UUID.randomUUID().toString(),
                        "Driving", wifiDriving, "driving_connection",
                        gmtMillis, gmtOffset));
            }
        }
        // Nothing is saved when neither flag changed.
        if (CollectionUtils.isNotEmpty(states)) {
            PreferencesStore.saveSegmentsA(context, states);
        }

        boolean processQueue = preferences.prefs
                .getBoolean("REAL_TIME", true);
        // REAL_TIME defaults to true, so a STOP action stops sync unless that preference is
        // explicitly false.
        if (processQueue && Consumption.Action.STOP.equals(consumption.getAction())) {
            SyncHandler.stop(context, preferences);
        }

        long consumptionTimestamp = consumption.getTimestamp().getTime();

        long processingTimestamp = preferences.getLifeCycleTimestamp();

        String formattedConsumptionTimestamp = DateFormats.displayFormat.format(
                new Date(consumptionTimestamp));
        String formattedProcessingTimestamp = DateFormats.displayFormat.format(
                new Date(preferences.getLifeCycleTimestamp()));

        // Sync directly only for events on the same day as the last processing with no lookup pending
        boolean isSameDayConsumption =
                consumptionTimestamp > 0
                        && DateFormats.isSameDay(consumptionTimestamp,
                        preferences.getLifeCycleTimestamp());
        // A consumption timestamp of zero or less, or a set pending flag, always takes the
        // location branch; e.g. a consumption from the day before the last lifecycle timestamp
        // processes locations rather than syncing.
        if (isSameDayConsumption && !ProcessingFlags.pending.get()) {
            SyncHandler.process(context, preferences);
        } else {
            JourneyTracker tracker = new JourneyTracker(context, preferences);
            tracker.processLocations();
        }

        // Expiry handling runs last on every path that got past the consent and registration
        // checks.
        ExpiryHandler.process(
                ConsumptionTask.this.context,
                ConsumptionTask.this.preferences);
    }

}
