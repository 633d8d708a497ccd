/*
 * Binds a consent library instance, a view and a consent action to an int selector fixed at
 * construction. A later no-argument invoke then runs one of three static SpConsentLibImpl routines
 * with those values.
 */
package com.lorrefen.cmplibrary;

import android.view.View;

import com.lorrefen.cmplibrary.model.ConsentActionImpl;

public final class SpConsentActionClickTask implements ut.a_2 {
    public final int kind;
    public final SpConsentLibImpl consentLib;
    public final View view;
    public final ConsentActionImpl action;

    public SpConsentActionClickTask(SpConsentLibImpl spConsentLibImpl, View view, ConsentActionImpl consentActionImpl, int i) {
        this.kind = i;
        this.consentLib = spConsentLibImpl;
        this.view = view;
        this.action = consentActionImpl;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.c(this.consentLib, this.view, this.action);
            case 1:
                return SpConsentLibImpl.i(this.consentLib, this.view, this.action);
            // Any kind other than 0 or 1, negatives included, lands here, so kind 2 and kind -1
            // both reach d.
            default:
                return SpConsentLibImpl.d(this.consentLib, this.view, this.action);
        }
    }
}
