/*
 * Gathers one connection result per API key and completes taskSource once every key has reported.
 * The constructor fixes the key set and the count, and each onApiResult call stores one result and
 * message and counts down.
 */
package app.connection;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.n_2;

import java.util.Set;

import gk.j_2;
import gk.k_2;

/**
 * apiKey -> result mapping
 * multiple pending results are aggregated
 */
public final class ApiResultAggregator {
    public final k_2 taskSource = new k_2();
    public final ArrayMap resultsByKey;
    public final ArrayMap errorMessages = new ArrayMap();
    public int remainingCount;
    public boolean hasFailures = false;

    public ApiResultAggregator(Iterable apis) {
        resultsByKey = new ArrayMap();
        for (n_2 n : (Iterable<n_2>) apis) {
            resultsByKey.put(n.getApiKey(), null);
        }
        // The count is taken from the key set, so APIs sharing a key count once; two APIs with the
        // same key give a count of 1.
        remainingCount = resultsByKey.keySet().size();
    }

    public final j_2 getTask() {
        return taskSource.a;
    }

    public final Set getApiKeys() {
        return resultsByKey.keySet();
    }

    public final void onApiResult(ApiKey apiKey, ConnectionResult connectionResult,
            String errorMessage) {
        resultsByKey.put(apiKey, connectionResult);
        errorMessages.put(apiKey, errorMessage);
        remainingCount--;

        // A single unsuccessful result marks the whole batch as failed, even if later results
        // succeed.
        if (!connectionResult.isSuccess()) {
            hasFailures = true;
        }

        // If any result failed, the task gets an AvailabilityException over every result;
        // otherwise it gets the message map.
        if (remainingCount == 0) {
            if (hasFailures) {
                taskSource.setException(new AvailabilityException(resultsByKey));
            } else {
                taskSource.setResult(errorMessages);
            }
        }
    }
}
