/*
 * Pairs a view with the consent library and, on invoke, hands both to one of two static routines
 * on SpConsentLibImpl.JSReceiverDelegate.
 */
package com.lorrefen.cmplibrary;

import android.view.View;

public final class SpJsReceiverTask implements ut.a_2 {
    public final int kind;
    public final View view;
    public final SpConsentLibImpl consentLib;

    /**
     * Argument order chooses the kind: passing the view first gives kind 1, which runs a.
     */
    public SpJsReceiverTask(View view, SpConsentLibImpl spConsentLibImpl) {
        this.kind = 1;
        this.view = view;
        this.consentLib = spConsentLibImpl;
    }

    /**
     * Passing the library first gives kind 0, which runs c; both routines receive the view before
     * the library.
     */
    public SpJsReceiverTask(SpConsentLibImpl spConsentLibImpl, View view) {
        this.kind = 0;
        this.consentLib = spConsentLibImpl;
        this.view = view;
    }

    @Override // ut.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SpConsentLibImpl.JSReceiverDelegate.c(this.view, this.consentLib);
            default:
                return SpConsentLibImpl.JSReceiverDelegate.a(this.view, this.consentLib);
        }
    }
}
