/*
 * When a tracked task completes, builds a telemetry record for the client's call and posts it to
 * the manager's handler as message 18. onComplete checks that telemetry is enabled both globally
 * and for this client, then turns the task's outcome into a status and an error code. It
 * optionally adds timing from the start values captured in the constructor and wraps the record
 * with batch limits. findTelemetryConfiguration applies the per-connection rules, and a null
 * return drops the record.
 */
package app.connection;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import service.client.i_2;
import service.client.x_2;
import gk.e_2;
import gk.j_2;

public final class TelemetryResultCallback implements e_2 {

    public final int clientId;

    public final ApiKey apiKey;

    public final long startElapsedMillis;

    public final long startTimeMillis;

    public final GoogleApiManager manager;

    public TelemetryResultCallback(
            GoogleApiManager manager, int clientId, ApiKey apiKey, long startElapsedMillis,
            long startTimeMillis) {

        this.manager = manager;
        this.clientId = clientId;
        this.apiKey = apiKey;
        this.startElapsedMillis = startElapsedMillis;
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void onComplete(j_2 task) {

        // If manager is not enabled, do not log.
        if (!manager.isEnabled()) {
            return;
        }

        RootTelemetryConfiguration config = x_2.getInstance().a;

        // The config must not be explicitly disabled.
        if (config != null && !config.b_3) {
            return;
        }

        ClientRecord clientRecord =
                (ClientRecord) manager.clientRecords.get(apiKey);

        if (clientRecord == null) {
            return;
        }

        f_2 base = clientRecord.client;

        // Clients that are not i_2 are not logged, since the instance id and the connection
        // configuration are read from i_2.
        if (!(base instanceof i_2)) {
            return;
        }

        i_2 client = (i_2) base;

        // Timing is only possible when startElapsedMillis is positive; with 0 it stays off
        // whatever the configuration says.
        boolean isUptimeMeasured = startElapsedMillis > 0;

        int gCoreInstanceId = client.w;

        // These defaults apply when there is no root configuration: a collection period of 5000, a
        // frequency of 0 and batches of 100.
        int maxCollectionPeriod = 5000;

        int maxFrequency = 0;

        int maxNumberOfRequestsInBatch = 100;

        boolean isCallTimingEnabled = isUptimeMeasured;

        if (config != null) {
            isCallTimingEnabled = isUptimeMeasured && config.c;
            maxCollectionPeriod = config.d;
            maxFrequency = config.a;
            maxNumberOfRequestsInBatch = config.e;

            // For a connected client, the per-connection configuration overrides the timing flag
            // and the batch size, while the period and frequency keep their root values.
            if (client.hasConnectionInfo() && !client.isConnecting()) {
                ConnectionTelemetryConfiguration connectionConfig =
                        findTelemetryConfiguration(clientRecord, client, clientId);

                if (connectionConfig == null) {
                    return; // Break out and do not log.
                }
                isCallTimingEnabled =
                        connectionConfig.c && isUptimeMeasured;
                maxNumberOfRequestsInBatch = connectionConfig.e;
            }
        }

        // Record status and error code.
        int statusCode;
        int errorCode;

        // For example, success gives 0/0, cancellation gives 100/-1, an ApiException with status
        // code s and no connection result gives s/-1, and any other exception gives 101/-1.
        if (task.isSuccessful()) {
            statusCode = 0;
            errorCode = 0;
        } else if (task.isCanceled()) {
            statusCode = 100;
            errorCode = -1;
        } else {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                Status status = ((ApiException) exception).getStatus();
                statusCode = status.a;
                ConnectionResult connectionResult = status.d;
                errorCode = (connectionResult == null ? -1 : connectionResult.b_3);
            } else {
                statusCode = 101;
                errorCode = -1;
            }
        }

        // Record call timing if appropriate.
        long duration = 0, currentTime = 0;
        int failedDuration;

        // With timing on, the record holds the wall-clock start, the current wall-clock time and
        // the elapsed-realtime difference, so a start at 1000 and an end at 1250 gives 250. With
        // timing off these are 0, 0 and -1.
        if (isCallTimingEnabled) {
            currentTime = System.currentTimeMillis();
            duration = startTimeMillis;
            failedDuration = (int) (SystemClock.elapsedRealtime() - startElapsedMillis);
        } else {
            failedDuration = -1;
        }


        MethodInvocation methodInvocation =
                new MethodInvocation(
                        clientId,
                        statusCode,
                        errorCode,
                        duration,
                        currentTime,
                        null,
                        null,
                        gCoreInstanceId,
                        failedDuration);

        TelemetryBatch batch = new TelemetryBatch(
                methodInvocation, maxFrequency, maxCollectionPeriod, maxNumberOfRequestsInBatch);

        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(18, batch));
    }

    /**
     * Returns the client's connection configuration only if it is enabled, admits clientId and the
     * record's request count is below its limit.
     */
    public static ConnectionTelemetryConfiguration findTelemetryConfiguration(
            ClientRecord clientRecord, i_2 client, int clientId) {

        ConnectionTelemetryConfiguration config = client.getTelemetryConfiguration();

        // The config must exist and be enabled. Otherwise we will fail to log.
        if (config == null || !config.b_3) {
            return null;
        }
        // For example, with methods {3, 7}, clientId 7 passes and 5 is rejected; with methods null
        // and f = {5}, clientId 5 is rejected; with both null, every id passes.
        int[] methods = config.d;
        // With configured methods the client id must be among them; without them it must not
        // be among the excluded ones. Otherwise we will fail to log.
        if ((methods == null
                && config.f != null
                && lj.b.contains(config.f, clientId))
                || (methods != null
                && !lj.b.contains(methods, clientId))) {
            return null;
        }
        // The request count must be below the configured maximum.
        // Otherwise we will fail to log.
        if (clientRecord.requestCount >= config.e) {
            return null;
        }

        // Passed all checks; return this connection config to read the config values.
        return config;
    }
}
