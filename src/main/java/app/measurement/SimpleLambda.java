/*
 * Delays one timer or timeout call. Each instance stores a long value and a target object, and
 * run() chooses the target's type and method by the type code. Codes 0 and 1 come from the caller;
 * codes 2 and 3 are fixed by the reactive constructors.
 */
package app.measurement;

public final class SimpleLambda implements Runnable {
    public final int type;
    public final long _jStop;
    public final Object timeoutMicros;

    /**
     * The owner must also be a StringResourceTextContent when i is 0, or a StationItem when i is
     * 1, because run() casts it.
     */
    public SimpleLambda(ScheduledComponent owner, long j, int i) {
        this.type = i;
        this._jStop = j;
        this.timeoutMicros = owner;
    }

    public SimpleLambda(long j, io.reactivex.internal.operators.observable.w4_2 target) {
        this.type = 3;
        this._jStop = j;
        this.timeoutMicros = target;
    }

    public SimpleLambda(long j, io.reactivex.internal.operators.flowable.g4_2 target) {
        this.type = 2;
        this._jStop = j;
        this.timeoutMicros = (Number) target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((StringResourceTextContent) this.timeoutMicros).onTimer(this._jStop);
                return;
            case 1:
                // For example, new SimpleLambda(item, 500L, 1).run() calls onTimer(500) on the
                // listener and then clears pendingRunnable, so the item no longer holds this
                // runnable.
                StationItem stationItem = (StationItem) this.timeoutMicros;
                stationItem.getListener().onTimer(this._jStop);
                stationItem.pendingRunnable = null;
                return;
            case 2:
                ((io.reactivex.internal.operators.flowable.g4_2) ((Number) this.timeoutMicros)).onTimeout(this._jStop);
                return;
            // Any code other than 0, 1 or 2 ends here and expects a w4_2 target.
            default:
                ((io.reactivex.internal.operators.observable.w4_2) this.timeoutMicros).onTimeout(this._jStop);
                return;
        }
    }
}
