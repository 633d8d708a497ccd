package com.pririmex.digital;

/**
 * Kind 0 needs an InterceptManager target; any other kind needs a Pririmex target, or run throws
 * ClassCastException.
 */
public final class PririmexRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PririmexRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InterceptManager.d((InterceptManager) this.target);
                return;
            default:
                Pririmex.d((Pririmex) this.target);
                return;
        }
    }
}
