package com.norrilor.serendipity.api;

import android.app.Application;
import android.content.Context;

import com.norrilor.serendipity.api.consumption.Consumption;
import com.norrilor.serendipity.api.initialise.ClientConfiguration;
import com.norrilor.serendipity.api.status.DebugStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import json.JsonDocument;

import net.sqlcipher.database.SQLiteDatabase;

import app.preferences.PreferencesStore;

import startup.SdkInitializer;

import classification.UserClassifier;

import sdk.startup.ConsumptionTask;
import sdk.startup.DefaultValues;
import sdk.startup.ExpiryCheckTask;
import sdk.startup.JsonEventTask;
import sdk.startup.NetworkSyncTask;
import tasks.TokenUploadTask;

import util.QueryScope;
import util.StringUtils;

/**
 * Base class to hold/interact with the actual implementation
 * of the Serendipity SDK.
 */
public class Serendipity {

    /**
     * Static helper to call with context context to setup serendipity
     * @param context of the application
     * @param configuration Client Configuration
     */
    public static void with(final Context context, final ClientConfiguration configuration) {

        // A null context fails at once, before the native libraries are loaded or any preferences
        // are touched.
        if (context == null) {
            throw new RuntimeException("Serendipity with() context null");
        }

        // Only an Application instance passes this check; an Activity or other Context throws
        // here.
        if (!(context instanceof Application)) {
            throw new RuntimeException("Serendipity.with() must be called from class extending MultiDexApplication");
        }

        // Load the SQLCipher native libraries
        SQLiteDatabase.loadLibs(context);

        // A null configuration, or an empty client id, secret or API, makes with() return quietly
        // after loading the libraries, with nothing registered or started.
        boolean configValid = configuration != null
                && StringUtils.isNotEmpty(configuration.getClientId())
                && StringUtils.isNotEmpty(configuration.getClientSecret())
                && StringUtils.isNotEmpty(configuration.getClientApi());

        if (configValid) {

            final PreferencesStore prefs = new PreferencesStore(context);

            // Only register framework when consent granted
            if (prefs.isUserConsentGranted()) {

                // The first registration runs the initialiser and then the expiry check on its own
                // thread. Later launches skip initialisation, store the client API and start a
                // network sync instead.
                if (!prefs.isFrameworkRegistered()) {

                    SdkInitializer.initialise(context);

                    Thread thread = new Thread(new ExpiryCheckTask(prefs, context, configuration));
                    thread.start();

                } else {
                    // The client API is stored again on every later launch, so a changed
                    // configuration value replaces the one kept from registration.
                    prefs.setClientApi(configuration.getClientApi());

                    Thread thread = new Thread(new NetworkSyncTask(context, prefs));
                    thread.start();
                }
            }
        }
    }

    public final Context applicationContext;

    public final DefaultValues core;

    /**
     * Keeps the application context of the given context.
     */
    public Serendipity(Context context) {

        if (context == null) {
            throw new RuntimeException("Serendipity context null");
        }

        applicationContext = context.getApplicationContext();
        core = new DefaultValues(0);
    }

    /**
     * Opens the preferences, initialising the SDK first when the framework
     * is not registered yet.
     */
    private PreferencesStore registeredPreferences() {
        // Every method below except notifyConsumption goes through here, so any of them can run
        // SdkInitializer. No consent check is made at this point.
        Context context = applicationContext;
        PreferencesStore prefs = new PreferencesStore(context);
        if (!prefs.isFrameworkRegistered()) {
            SdkInitializer.initialise(context);
            // The store is opened again after initialisation rather than reusing the one opened
            // before it.
            prefs = new PreferencesStore(context);
        }
        return prefs;
    }

    /**
     * The flag is stored whether or not consent has been granted.
     */
    public void enableNorrilor(boolean enabled) {
        PreferencesStore prefs = registeredPreferences();
        prefs.setNorrilorEnabled(enabled);
    }

    /**
     * Provides map of AdMeta for this user.
     * @return Map of AdMeta.
     */
    public Map<String, String> getAdMeta() {
        PreferencesStore prefs = registeredPreferences();
        return new UserClassifier(applicationContext, prefs).getAdMeta();
    }

    /**
     * Provides map of AdMeta for this user, with the linking hashes
     * supplied via setLinkingHashes added as keys.
     * @return Map of AdMeta.
     */
    public Map<String, String> getLinkedAdMeta() {
        PreferencesStore prefs = registeredPreferences();
        UserClassifier classifier = new UserClassifier(applicationContext, prefs);
        Map<String, String> adMeta;
        // Without consent, or when disabled, a new empty map is returned and the linking hashes
        // are not read.
        if (!prefs.isUserConsentGranted()) {
            adMeta = new HashMap<>();
        } else if (!prefs.isEnabled(applicationContext)) {
            adMeta = new HashMap<>();
        } else {
            adMeta = classifier.getAdMeta();
            // Each linking hash becomes a key with the value "true". A hash equal to an AdMeta key
            // overwrites that entry's value.
            for (String hash : (List<String>) prefs.getLinkingHashes()) {
                adMeta.put(hash, String.valueOf(true));
            }
        }
        return adMeta;
    }

    /**
     * Provides the audiences for this user
     * @return Array of audiences.
     */
    public String[] getAudiences() {
        PreferencesStore prefs = registeredPreferences();
        UserClassifier classifier = new UserClassifier(applicationContext, prefs);
        String[] audiences;
        if (!prefs.isUserConsentGranted() || !prefs.isEnabled(applicationContext)) {
            audiences = new String[0];
        } else {
            Map<String, String> adMeta = classifier.getAdMeta();
            for (String audience : new ArrayList<String>()) {
                adMeta.put(audience, "");
            }
            // The audiences are the AdMeta keys, in whatever order the map's key set gives.
            audiences = new ArrayList<>(adMeta.keySet()).toArray(new String[0]);
            Objects.toString(Arrays.asList(audiences));
        }
        return audiences;
    }

    /**
     * Returns the current debug status of the SDK.
     *
     * @return Map containing key-value pairs of the status
     */
    public Map<String, String> getDebugStatus() {
        PreferencesStore prefs = registeredPreferences();
        return new DebugStatus().getDebugStatus(prefs);
    }

    /**
     * Provides the linked audiences for this user
     * @return Array of linked audiences.
     */
    public String[] getLinkedAudiences() {
        PreferencesStore prefs = registeredPreferences();
        UserClassifier classifier = new UserClassifier(applicationContext, prefs);
        String[] audiences;
        if (!prefs.isUserConsentGranted() || !prefs.isEnabled(applicationContext)) {
            audiences = new String[0];
        } else {
            Map<String, String> adMeta = classifier.getAdMeta();
            // Hashes are added as keys, so a hash equal to an existing AdMeta key appears only
            // once in the result.
            for (String hash : (List<String>) prefs.getLinkingHashes()) {
                adMeta.put(hash, "");
            }
            audiences = new ArrayList<>(adMeta.keySet()).toArray(new String[0]);
            Objects.toString(Arrays.asList(audiences));
        }
        return audiences;
    }

    /**
     * Notify consumption of a particular media asset
     * @param consumption of the media asset
     */
    public void notifyConsumption(Consumption consumption,
            final SerendipityListener serendipityListener) {
        // This skips registeredPreferences, so it never initialises the SDK. Each call starts its
        // own thread, and the listener is handed to that task.
        Context context = applicationContext;
        PreferencesStore prefs = new PreferencesStore(context);
        new Thread(new ConsumptionTask(prefs, serendipityListener, context, consumption)).start();
    }

    /**
     *
     * @param data Incoming message
     * @return boolean for if the message is a Serendipity message or not
     */
    public boolean onMessageReceived(Map<String, String> data, String messagingToken) {
        PreferencesStore prefs = registeredPreferences();
        // The token is stored even when the message turns out not to belong to Serendipity.
        if (StringUtils.isNotEmpty(messagingToken)) {
            prefs.setCloudToken(messagingToken);
        }
        boolean handled;
        // A message is claimed only when the data is non-empty and has a "serendipity" key. The
        // work runs on a new thread, so true does not mean the message has been processed yet.
        if (!QueryScope.isNotEmpty(data) || !data.containsKey("serendipity")) {
            handled = false;
        } else {
            new Thread(new JsonEventTask(prefs, applicationContext, data)).start();
            handled = true;
        }
        return handled;
    }

    /**
     * Callback for when the messaging provider token has been recreated,
     * the token is stored and sent when it has not been sent yet.
     *
     * @param newToken just retrieved from the messaging provider
     */
    public void onNewToken(String newToken) {
        PreferencesStore prefs = registeredPreferences();
        if (StringUtils.isNotEmpty(newToken)) {
            prefs.setCloudToken(newToken);
            // The token is uploaded only once consent is granted and the framework is registered.
            // The sent flag is set before the upload thread starts, so a second token arriving
            // meanwhile starts no second upload.
            if (prefs.isUserConsentGranted() && prefs.isFrameworkRegistered()
                    && !prefs.preferences.getBoolean("CLOUD_TOKEN_SENT", false)) {
                prefs.setCloudTokenSent();
                new Thread(new TokenUploadTask(applicationContext, prefs)).start();
            }
        }
    }

    /**
     * Set a flag for Ad Personalisation for a particular user.
     *
     * @param isGranted boolean for selected audiences State
     */
    public void setAdPersonalisation(boolean isGranted) {
        PreferencesStore prefs = registeredPreferences();
        prefs.setAdPersonalisationGranted(isGranted);
    }

    /**
     * Provide a plain text hash for a user, replacing the stored hashes.
     *
     * @param hash String of plain text client hash
     */
    public void setLinkingHash(String hash) {
        PreferencesStore prefs = registeredPreferences();
        // A null or empty hash is ignored and the stored hashes stay as they are. Otherwise the
        // hash is trimmed, so " abc " is stored as "abc", and it replaces all earlier hashes.
        if (StringUtils.isNotEmpty(hash)) {
            List<String> hashes = new ArrayList<>(1);
            hashes.add(hash.trim());
            prefs.clearLinkingHashes();
            prefs.setLinkingHashes(hashes);
        }
    }

    /**
     * Provide plain text hashes for a user.
     *
     * @param hashes List of String client hashes
     */
    public void setLinkingHashes(List<String> hashes) {
        PreferencesStore prefs = registeredPreferences();
        // The list goes to the store as given, with no trimming or empty check here.
        prefs.setLinkingHashes(hashes);
    }

    /**
     * Create a {@link json.JsonDocument} with your metadata, then supply it to the SDK
     * to attach it to the current user
     *
     * @param metaData Attributes about the user
     */
    public void updateMetadata(JsonDocument metaData) {
        PreferencesStore prefs = registeredPreferences();
        // Replaces the user metadata with what has been supplied, or an empty document
        if (prefs.isUserConsentGranted()) {
            // Nothing is stored without consent. A null document or one with no entries is stored
            // as a new empty document.
            prefs.setMetadata(metaData == null || metaData.entries.size() <= 0 ? new JsonDocument() : metaData);
        }
    }

    /**
     * @deprecated No longer has any effect.
     *
     * @param granted boolean based on user consent
     */
    @Deprecated
    public void consentsGranted(boolean granted) {
    }
}
