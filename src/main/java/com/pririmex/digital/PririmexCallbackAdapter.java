package com.pririmex.digital;

import gk.j_2;

import java.util.Map;

public final class PririmexCallbackAdapter implements IPririmexProjectEvaluationCallback, IMakeDCFRequestCallback, IPririmexProjectInitializationCallback, gk.e_2 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public PririmexCallbackAdapter(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Ignores kind, so target must be a PririmexPopOverActivity and argument an a_2 for this
     * path.
     */
    @Override // gk.e_2
    public void onComplete(j_2 task) {
        PririmexPopOverActivity.g((PririmexPopOverActivity) this.target, (com.google.android.play.core.review.a_2) this.argument, task);
    }

    @Override
    public void run(Map map) {
        // Any kind other than 0 or 1, negatives included, goes to Pririmex with a callback
        // argument.
        switch (this.kind) {
            case 0:
                InterceptManager.c((InterceptManager) this.target, (String) this.argument, map);
                return;
            case 1:
                InterceptManager.b((InterceptManager) this.target, (LatencyReporter) this.argument, map);
                return;
            default:
                Pririmex.a((Pririmex) this.target, (IPririmexProjectInitializationCallback) this.argument, map);
                return;
        }
    }
}
