/*
 * Adapts two static SpConsentLibImpl routines to a one-argument invoke, each paired with the
 * stored library: kind 0 treats the argument as SPConsents, and every other kind treats it as a
 * Throwable.
 */
package com.lorrefen.cmplibrary;

import com.lorrefen.cmplibrary.model.exposed.SPConsents;

import functions.l_2;

public final class SpConsentOutcomeHandler implements l_2 {
    public final int kind;
    public final SpConsentLibImpl consentLib;

    public SpConsentOutcomeHandler(SpConsentLibImpl spConsentLibImpl, int i) {
        this.kind = i;
        this.consentLib = spConsentLibImpl;
    }

    @Override // ut.l_2
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.e(this.consentLib, (SPConsents) obj);
            default:
                // A wrong argument type for the chosen kind fails the cast with ClassCastException
                // before s runs.
                return SpConsentLibImpl.s(this.consentLib, (Throwable) obj);
        }
    }
}
