/*
 * Adapter that exposes a BasePendingResult through the p_2 type and forwards every call to it
 * unchanged, except get, which only returns a result that is already ready. The constructor casts
 * its r_2 argument, so anything that is not a BasePendingResult throws a ClassCastException.
 */
package app.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.p_2;
import com.google.android.gms.common.api.q_2;
import com.google.android.gms.common.api.r_2;
import com.google.android.gms.common.api.v_2;
import com.google.android.gms.common.api.w_2;
import com.google.android.gms.common.api.y_2;
import com.google.android.gms.common.api.z_2;

import java.util.concurrent.TimeUnit;

public final class PendingResultWrapper extends p_2 {
    public final BasePendingResult pendingResult;

    public PendingResultWrapper(r_2 pendingResult) {
        super(0);
        this.pendingResult = (BasePendingResult)pendingResult;
    }

    @Override
    public final void addStatusListener(q_2 statusListener) {
        pendingResult.addStatusListener(statusListener);
    }

    @Override
    public final void cancel() {
        pendingResult.cancel();
    }

    @Override
    public final v_2 get() {
        // get never blocks: when isReady is true the result is read with a zero timeout, and
        // otherwise an IllegalStateException is thrown instead of waiting. Callers should first
        // check isDone, which reports the same isReady value.
        if(pendingResult.isReady()) {
            return pendingResult.await(0L, TimeUnit.MILLISECONDS);
        } else {
            throw new IllegalStateException("Result is not available. Check that isDone() returns true before calling get().");
        }
    }

    @Override
    public final boolean isCanceled() {
        return pendingResult.isCanceled();
    }

    @Override
    public final boolean isDone() {
        return pendingResult.isReady();
    }

    @Override
    public final <S extends v_2> z_2 then(y_2 tag) {
        return pendingResult.then(tag);
    }

    @Override
    public final v_2 await() {
        // Unlike get, await may block until the result is ready.
        return pendingResult.await();
    }

    @Override
    public final void setResultCallback(w_2 resultCallback) {
        pendingResult.setResultCallback(resultCallback);
    }

    @Override
    public final v_2 await(long time, TimeUnit units) {
        return pendingResult.await(time, units);
    }

    @Override
    public final void setResultCallback(w_2 resultCallback, long time, TimeUnit units) {
        pendingResult.setResultCallback(resultCallback, time, units);
    }
}
