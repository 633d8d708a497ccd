/*
 * Captures three lists, an ExecutorManager and a callback together with the consent library. On
 * invoke it passes them, in the order the constructor received them, to one of two static
 * SpConsentLibImpl routines picked by kind. The fields hold the caller's list references, so
 * changes the caller makes to those lists before invoke runs are seen by the routine.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.core.ExecutorManager;

import java.util.List;

import functions.l_2;

public final class SpConsentLibListTask implements ut.a_2 {
    public final int kind;
    public final SpConsentLibImpl consentLib;
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final ExecutorManager executor;
    public final l_2 callback;

    public SpConsentLibListTask(SpConsentLibImpl spConsentLibImpl, List list, List list2, List list3, ExecutorManager executorManager, l_2 callback, int i) {
        this.kind = i;
        this.consentLib = spConsentLibImpl;
        this.firstList = list;
        this.secondList = list2;
        this.thirdList = list3;
        this.executor = executorManager;
        this.callback = callback;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.w(this.consentLib, this.firstList, this.secondList, this.thirdList, this.executor, this.callback);
            // Any kind other than 0 runs l instead of w, with identical arguments.
            default:
                return SpConsentLibImpl.l(this.consentLib, this.firstList, this.secondList, this.thirdList, this.executor, this.callback);
        }
    }
}
