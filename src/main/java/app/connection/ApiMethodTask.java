/*
 * Adapts one API method object to the ApiTask contract. runTask runs it on the record's client,
 * and exceptions and failure statuses become failed results on the method. trackResult records the
 * method in a GroupState and attaches a status listener built from the tracker and the method.
 */
package app.connection;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import service.client.Checks;

public final class ApiMethodTask extends ApiTask {
    public final com.google.android.gms.common.api.internal.a_2 method;

    public ApiMethodTask(int type, com.google.android.gms.common.api.internal.a_2 apiMethod) {
        super(type);
        Checks.checkNotNull(apiMethod, "Null methods are not runnable.");
        this.method = apiMethod;
    }

    @Override
    public final void setFailure(Status status) {
        // Any IllegalStateException from setFailedResult is ignored, so a failure here never
        // propagates to the caller.
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void onException(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // The message is built from the exception's simple class name, ": " and its localized
        // message, and it is reported with status code 10.
        String message = androidx.compose.animation.z_2.q(simpleName, ": ", localizedMessage);
        Status status = new Status(10, message, null, null);
        try {
            this.method.setFailedResult(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void runTask(ClientRecord record) throws DeadObjectException {
        try {
            this.method.run(record.client);
        } catch (RuntimeException e) {
            onException(e);
        }
    }

    @Override
    public final void trackResult(GroupState tracker, boolean z) {
        // z is stored as the method's value in tracker.results before the status listener is
        // added.
        Boolean bool = z;
        tracker.results.put(this.method, bool);
        BasePendingResult pendingResult = this.method;
        pendingResult.addStatusListener(new CipherSettingsHolder(tracker, pendingResult));
    }
}
